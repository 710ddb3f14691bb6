/*
 * Forwards a click to one of two static handlers on the live cricket activity, giving each the
 * stored activity and the clicked view.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class LiveCricketClickListener implements View.OnClickListener {
    // picks which handler of the owner runs
    public final int selector;
    public final LiveCricketActivity owner;

    public LiveCricketClickListener(LiveCricketActivity owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                LiveCricketActivity.onQurekaClick(this.owner, view);
                return;
            // Any selector other than 0 runs the back handler.
            default:
                LiveCricketActivity.onBackClick(this.owner, view);
                return;
        }
    }
}
