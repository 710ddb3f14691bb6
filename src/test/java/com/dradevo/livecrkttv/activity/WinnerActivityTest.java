/*
 * Checks the season-winners screen against the local backend. One test reads every season row in
 * the recycler list and checks its year, its result names and its team image. The other test waits
 * for the promo banner, taps it to open a link in a custom-tabs browser, then taps back.
 */
package com.dradevo.livecrkttv.activity;

import static com.dradevo.livecrkttv.activity.SchedulesActivityTest.rows;
import static com.dradevo.livecrkttv.activity.SchedulesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WinnerActivityTest {
    @Before
    public void setUp() {
        // Runs before each test, so the backend is up before any activity is built.
        LocalBackend.start();
    }

    @Test
    public void listShowsEachSeasonWithItsWinnerAndAwards() {
        WinnerActivity activity = Robolectric.buildActivity(WinnerActivity.class).setup().get();
        List<View> seasons = new ArrayList<>();
        for (View row : rows(activity.findViewById(R.id.recyclerview))) {
            // Only rows holding a season card are counted, so any other kind of row in the list is
            // left out and index i stays season i.
            if (row.findViewById(R.id.winnerlist_cardView) != null) {
                seasons.add(row);
            }
        }
        // Fifteen seasons: index i must show year 2008 + i, so index 0 is 2008 and index 14 is
        // 2022.
        assertEquals(15, seasons.size());
        for (int i = 0; i < 15; i++) {
            assertEquals(String.valueOf(2008 + i), text(seasons.get(i), R.id.yearID));
        }
        View last = seasons.get(14);
        assertEquals("Gujarat Titans", text(last, R.id.winnerID));
        assertEquals("Rajasthan Royals", text(last, R.id.runnerUpID));
        assertEquals("Jos Buttler", text(last, R.id.orangecapID));
        assertEquals("Yuzvendra Chahal", text(last, R.id.purplecapID));
        assertEquals("Hardik Pandya", text(last, R.id.manofthematchID));
        assertEquals("Jos Buttler", text(last, R.id.playerofthematchID));
        // Robolectric's drawable shadow records the resource the image was inflated from, so this
        // compares resource ids rather than bitmaps.
        assertEquals(R.drawable.gticon, shadowOf(((ImageView) last.findViewById(R.id.WinnerTeamPic)).getDrawable()).getCreatedFromResId());
        assertEquals("Rajasthan Royals", text(seasons.get(0), R.id.winnerID));
    }

    @Test
    public void promoOpensItsLinkAndBackFinishes() {
        // The browser has to be installed before the activity is built, so the tap can resolve to
        // its package.
        TestSupport.installCustomTabsBrowser(RuntimeEnvironment.getApplication());
        WinnerActivity activity = Robolectric.buildActivity(WinnerActivity.class).setup().get();
        // The promo becomes visible only after asynchronous loading, so the looper is idled until
        // it shows.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.qurekaads).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.qureka).performClick();
        // Robolectric records the started intent instead of launching it, so its package and data
        // can be read here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestSupport.BROWSER, opened.getPackage());
        assertEquals("https://quiz.example/play", opened.getDataString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
