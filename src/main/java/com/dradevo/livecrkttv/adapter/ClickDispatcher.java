/*
 * Wraps one of four target objects and forwards each click to a matching static handler. The
 * constructor used picks the kind code (0 to 3) and stores the target. onClick switches on that
 * code and casts the target back to its type.
 */
package com.dradevo.livecrkttv.adapter;

import android.view.View;

import com.dradevo.livecrkttv.fragments.LiveMatchFragment;
import com.dradevo.livecrkttv.fragments.RecentFragment;
import com.dradevo.livecrkttv.fragments.UpcomingFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(ScorecardAdapter.MyViewHolder myViewHolder) { kind = 0; this.target = myViewHolder; }
    public ClickDispatcher(LiveMatchFragment liveMatchFragment)        { kind = 1; this.target = liveMatchFragment; }
    public ClickDispatcher(RecentFragment recentFragment)              { kind = 2; this.target = recentFragment; }
    public ClickDispatcher(UpcomingFragment upcomingFragment)          { kind = 3; this.target = upcomingFragment; }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0, 1 or 2 falls to the default branch. Only the UpcomingFragment
        // constructor sets 3, so the cast there matches.
        switch (kind) {
            case 0:  ScorecardAdapter.toggleCountry((ScorecardAdapter.MyViewHolder) target, v); break;
            case 1:  LiveMatchFragment.onRetryClick((LiveMatchFragment) target, v); break;
            case 2:  RecentFragment.onRetryClick((RecentFragment) target, v); break;
            default: UpcomingFragment.onTryAgainClick((UpcomingFragment) target, v); break;
        }
    }
}
