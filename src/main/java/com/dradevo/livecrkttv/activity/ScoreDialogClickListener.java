/*
 * Routes a click to one of two static handlers, picked by the constructor used: one pairs a
 * points-table activity with a dialog, the other pairs the batsman score adapter with a batsman
 * record. Owner and extra are stored as Object and cast back in onClick; the casts hold only
 * because each constructor sets the selector to match its argument types.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

import com.dradevo.livecrkttv.adapter.BatsmanScoreAdapter;
import com.dradevo.livecrkttv.model.Scorecard;

public final class ScoreDialogClickListener implements View.OnClickListener {
    public final Object extra;
    // 0 for the points table dialog, 1 for a batsman row
    public final int selector;
    public final Object owner;

    public ScoreDialogClickListener(PointsTableActivity owner, android.app.Dialog extra) {
        this.selector = 0;
        this.owner = owner;
        this.extra = extra;
    }

    public ScoreDialogClickListener(BatsmanScoreAdapter owner, Scorecard.Fixture.Innings.Batsman extra) {
        this.selector = 1;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                PointsTableActivity.handleFirstDialogButtonClick((PointsTableActivity) this.owner, (android.app.Dialog) this.extra, view);
                return;
            default:
                BatsmanScoreAdapter.openPlayerInfo((BatsmanScoreAdapter) this.owner, (Scorecard.Fixture.Innings.Batsman) this.extra, view);
                return;
        }
    }
}
