/*
 * Sends clicks on WinnerActivity views to one of two static handlers on the activity, chosen by
 * the kind fixed at construction.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class WinnerClickListener implements View.OnClickListener {
    public final int kind;
    public final WinnerActivity activity;

    public WinnerClickListener(WinnerActivity winnerActivity, int i) {
        this.kind = i;
        this.activity = winnerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches handlePrimaryClick; every other kind, negative ones included, goes to
        // handleSecondaryClick.
        switch (this.kind) {
            case 0:
                WinnerActivity.handlePrimaryClick(this.activity, view);
                return;
            default:
                WinnerActivity.handleSecondaryClick(this.activity, view);
                return;
        }
    }
}
