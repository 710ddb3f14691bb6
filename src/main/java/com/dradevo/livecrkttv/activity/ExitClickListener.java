/*
 * Forwards a click to one of two static handlers on the exit activity, passing the stored activity
 * and the clicked view.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    // picks which handler of the owner runs
    public final int selector;
    public final ExitActivity owner;

    public ExitClickListener(ExitActivity owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ExitActivity.handleFirstClick(this.owner, view);
                return;
            // Every selector except 0 lands here, not only 1.
            default:
                ExitActivity.handleSecondClick(this.owner, view);
                return;
        }
    }
}
