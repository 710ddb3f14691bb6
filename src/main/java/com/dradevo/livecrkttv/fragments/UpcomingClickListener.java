/*
 * Turns a tap on an upcoming-match row into a launch of MatchInfoActivity, passing the whole
 * static list, the index, the row as JSON and both team colours. A static tap counter on
 * LiveCricketActivity decides whether the launch happens at once or is queued for 4000 ms on the
 * fragment's handler through DelayedUpcomingClick, which calls back into the two static helpers
 * here. Only the delayed paths add to the fragment's countUpcoming.
 */
package com.dradevo.livecrkttv.fragments;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.dradevo.livecrkttv.activity.LiveCricketActivity;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.utils.RecyclerTouchListener;

class UpcomingClickListener implements RecyclerTouchListener.ClickListener {

    /**
     * Supplies the activity for intents, the handler for delays and the counter. The row data
     * itself is read from the static UpcomingFragment.arrayList.
     */
    public final UpcomingFragment fragment;

    public UpcomingClickListener(UpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, final int position) {
        try {
            // The counter is static, so the count carries across every screen that uses this
            // listener.
            LiveCricketActivity.click++;
            Gson mgson = new Gson();
            // Serialized before the branch so a delayed launch carries the row as it was at tap
            // time. A position out of range throws here and the catch drops the tap, after the
            // counter has already been raised.
            String gamData = mgson.toJson(UpcomingFragment.arrayList.get(position));
            // The first click and every fifth click open the match only after a delay
            if (LiveCricketActivity.click == 1) {
                fragment.handlerint.postDelayed(new DelayedUpcomingClick(this, position, gamData, 0), 4000);

            } else if (LiveCricketActivity.click == 5) {
                // Worked trace: the counter runs 1, 2, 3, 4, 5. At 5 it resets to 1, so the next
                // tap makes it 2 and the next delayed launch comes four taps later, giving delays
                // on taps 1, 5, 9 and so on.
                LiveCricketActivity.click = 1;
                fragment.handlerint.postDelayed(new DelayedUpcomingClick(this, position, gamData, 1), 4000);
            } else {
                // The immediate path sends the same extras as the delayed helpers, but does not
                // raise countUpcoming.
                Intent intent = new Intent(fragment.requireActivity(), MatchInfoActivity.class);
                intent.putParcelableArrayListExtra("MATCHDETAILS", UpcomingFragment.arrayList);
                intent.putExtra("POSITION", position);
                intent.putExtra("abc", "pqr");
                intent.putExtra("homecolor", UpcomingFragment.arrayList.get(position).getHomeTeam().getTeamColor());
                intent.putExtra("awaycolor", UpcomingFragment.arrayList.get(position).getAwayTeam().getTeamColor());
                intent.putExtra("MATCHDATA", gamData);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                fragment.requireActivity().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridges that let DelayedUpcomingClick reach the private launch methods.
     */
    public static void openMatchInfo(UpcomingClickListener listener, int position, String gamData) {
        listener.startMatchInfo(position, gamData);
    }

    public static void openMatchInfoAlt(UpcomingClickListener listener, int position, String gamData) {
        listener.startMatchInfoAlt(position, gamData);
    }

    /**
     * Runs on the handler 4000 ms after the tap, when the fragment may already be detached.
     * requireActivity then throws IllegalStateException, and the catch swallows it, so the launch
     * is dropped and the counter is not raised.
     */
    private void startMatchInfo(int position, String gamData) {
        try {
            Intent intent = new Intent(fragment.requireActivity(), MatchInfoActivity.class);
            intent.putParcelableArrayListExtra("MATCHDETAILS", UpcomingFragment.arrayList);
            intent.putExtra("POSITION", position);
            intent.putExtra("abc", "pqr");
            intent.putExtra("MATCHDATA", gamData);
            intent.putExtra("homecolor", UpcomingFragment.arrayList.get(position).getHomeTeam().getTeamColor());
            intent.putExtra("awaycolor", UpcomingFragment.arrayList.get(position).getAwayTeam().getTeamColor());
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            fragment.requireActivity().startActivity(intent);
            fragment.countUpcoming += 1;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same extras and counter step as startMatchInfo and is reached from the path where
     * the counter hits 5.
     */
    private void startMatchInfoAlt(int position, String gamData) {
        try {
            Intent intent = new Intent(fragment.requireActivity(), MatchInfoActivity.class);
            intent.putParcelableArrayListExtra("MATCHDETAILS", UpcomingFragment.arrayList);
            intent.putExtra("POSITION", position);
            intent.putExtra("abc", "pqr");
            intent.putExtra("homecolor", UpcomingFragment.arrayList.get(position).getHomeTeam().getTeamColor());
            intent.putExtra("awaycolor", UpcomingFragment.arrayList.get(position).getAwayTeam().getTeamColor());
            intent.putExtra("MATCHDATA", gamData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            fragment.requireActivity().startActivity(intent);
            fragment.countUpcoming += 1;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }
}
