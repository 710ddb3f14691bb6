/*
 * Routes clicks on SquadsListActivity views to one of two static handlers on that activity,
 * passing the activity and the clicked view along.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class SquadsClickListener implements View.OnClickListener {
    /**
     * Zero picks handleBackClick; every other value falls to the second handler, so only 0 is
     * special.
     */
    public final int kind;
    public final SquadsListActivity activity;

    public SquadsClickListener(SquadsListActivity squadsListActivity, int i) {
        this.kind = i;
        this.activity = squadsListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SquadsListActivity.handleBackClick(this.activity, view);
                return;
            default:
                SquadsListActivity.handleQurekaClick(this.activity, view);
                return;
        }
    }
}
