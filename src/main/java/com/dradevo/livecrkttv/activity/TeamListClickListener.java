/*
 * Routes clicks from TeamListActivity views to one of twelve static handlers on that activity,
 * picked by the int given at construction. One listener class serves the back button, the card
 * handlers and one more handler, so each view gets its own instance carrying its own code.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class TeamListClickListener implements View.OnClickListener {
    public final int kind;
    public final TeamListActivity activity;

    public TeamListClickListener(TeamListActivity teamListActivity, int i) {
        this.kind = i;
        // The switch has only a default branch, so the activity is stored whatever the kind.
        switch (i) {
            default:
                this.activity = teamListActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 10 each map to one handler; any other value, such as 11 or -1, reaches
        // onRrCardClick, so a new code needs its own case placed before the default.
        switch (this.kind) {
            case 0:
                TeamListActivity.onBackClick(this.activity, view);
                return;
            case 1:
                TeamListActivity.onGtCardClick(this.activity, view);
                return;
            case 2:
                TeamListActivity.onLsgCardClick(this.activity, view);
                return;
            case 3:
                TeamListActivity.onQurekaClick(this.activity, view);
                return;
            case 4:
                TeamListActivity.onCskCardClick(this.activity, view);
                return;
            case 5:
                TeamListActivity.onMiCardClick(this.activity, view);
                return;
            case 6:
                TeamListActivity.onKkrCardClick(this.activity, view);
                return;
            case 7:
                TeamListActivity.onSrhCardClick(this.activity, view);
                return;
            case 8:
                TeamListActivity.onRcbCardClick(this.activity, view);
                return;
            case 9:
                TeamListActivity.onDcCardClick(this.activity, view);
                return;
            case 10:
                TeamListActivity.onPbksCardClick(this.activity, view);
                return;
            default:
                TeamListActivity.onRrCardClick(this.activity, view);
                return;
        }
    }
}
