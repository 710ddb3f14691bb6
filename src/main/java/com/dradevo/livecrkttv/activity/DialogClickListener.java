/*
 * Sends a click on a dialog's view to one of three static handlers, chosen by the selector the
 * caller passes in; each handler receives the stored dialog and the clicked view.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

import com.dradevo.livecrkttv.adapter.SquadsAdapter;

public final class DialogClickListener implements View.OnClickListener {
    // picks which handler runs for the dialog
    public final int selector;
    public final android.app.Dialog owner;

    public DialogClickListener(android.app.Dialog owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                PointsTableActivity.handleDialogClick(this.owner, view);
                return;
            case 1:
                SettingActivity.handleDialogClick(this.owner, view);
                return;
            // Any selector other than 0 or 1, negative values included, reaches this branch.
            default:
                SquadsAdapter.dismissDialog(this.owner, view);
                return;
        }
    }
}
