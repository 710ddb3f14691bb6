/*
 * Robolectric tests of the schedule screen backed by the local server. Each test builds the
 * activity and usually lays the whole list out at once with rows(). The tests check the league
 * match rows and their order, the ad rows placed among them, and the promo link and back button.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchedulesActivityTest {
    @Before
    public void setUp() {
        LocalBackend.start();
    }

    /** Lays the whole list out at once and returns its rows in order. */
    static List<View> rows(RecyclerView list) {
        // An exact 1080 by 100000 pixel size lets every row lay out at once, so each position has
        // a view holder. A list taller than this would leave later holders null, and the loop
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheLeagueMatchesInOrderWithTeamsDateAndVenue() {
        // The ad interval is set before the activity is built. Match rows are then picked out by
        // their card_list view, so ad rows do not shift the match indices.
        MyApplication.set_AdsInt(3);
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        List<View> matches = new ArrayList<>();
        for (View row : rows(activity.findViewById(R.id.recyclerview))) {
            if (row.findViewById(R.id.card_list) != null) {
                matches.add(row);
            }
        }
        // The 70 league matches must appear in order, numbered "Match 1" to "Match 70".
        assertEquals(70, matches.size());
        for (int i = 0; i < 70; i++) {
            assertEquals("Match " + (i + 1), text(matches.get(i), R.id.Match_no));
        }
        View first = matches.get(0);
        assertEquals("CSK vs KKR", text(first, R.id.Match_title));
        assertEquals("Chennai Super Kings", text(first, R.id.Match_team_one));
        assertEquals("Kolkata Knight Riders", text(first, R.id.Match_team_two));
        assertEquals(R.drawable.cskicon, shadowOf(((ImageView) first.findViewById(R.id.Match_one_picture)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.kkricon, shadowOf(((ImageView) first.findViewById(R.id.Match_two_picture)).getDrawable()).getCreatedFromResId());
        assertEquals("Sat, 26 Mar 2022, 7:30 PM IST", text(first, R.id.Match_date_time));
        assertEquals("Wankhede Stadium, Mumbai", text(first, R.id.Match_venue));
        View last = matches.get(69);
        assertEquals("Sunrisers Hyderabad", text(last, R.id.Match_team_one));
        assertEquals("Punjab Kings", text(last, R.id.Match_team_two));
        assertEquals("Sun, 22 May 2022, 7:30 PM IST", text(last, R.id.Match_date_time));
    }

    @Test
    public void anAdRowFollowsEveryAdsIntMatchesAndHidesItsCardOnNoFill() {
        MyApplication.set_AdsInt(3);
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        List<View> rows = rows(activity.findViewById(R.id.recyclerview));
        // With an interval of 3, an ad row follows every third match: 70 / 3 = 23 ads, giving 93
        // rows. No ad follows match 70, because 70 = 23 × 3 + 1.
        assertEquals(70 + 23, rows.size());
        // Waits until the first ad row has hidden its card, which marks the end of its ad request
        // with no fill.
        TestSupport.idleUntil(() -> rows.get(3).findViewById(R.id.native_card).getVisibility() == View.GONE);
        for (int i = 0; i < rows.size(); i++) {
            View card = rows.get(i).findViewById(R.id.native_card);
            // Ad rows sit at indices 3, 7, 11 … 91, that is, wherever i % 4 == 3. Every other row
            // must lack native_card.
            assertEquals("row " + i, i % 4 == 3, card != null);
            if (card != null) {
                assertEquals(View.GONE, card.getVisibility());
                assertEquals(View.GONE, rows.get(i).findViewById(R.id.text_ads_banner).getVisibility());
            }
        }
    }

    @Test
    public void promoOpensItsLinkAndBackFinishes() {
        // Registers a browser package able to handle custom tabs before the activity starts.
        TestSupport.installCustomTabsBrowser(RuntimeEnvironment.getApplication());
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        // The promo becomes visible only after its data loads, so the test waits before tapping
        // it.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.qurekaads).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.qureka).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The link must go to the registered browser package, with the URL the local server
        // supplies.
        assertEquals(TestSupport.BROWSER, opened.getPackage());
        assertEquals("https://quiz.example/play", opened.getDataString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
