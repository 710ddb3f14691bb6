/*
 * Tests of the team list screen. Each of the ten team cards must open SquadsListActivity for its
 * own team. The promo must open in a custom-tabs browser when online, stay hidden offline, and the
 * back button must finish the screen.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamListActivityTest {
    @Before
    public void setUp() {
        LocalBackend.start();
    }

    @Test
    public void eachCardOpensTheSquadOfItsTeam() {
        TeamListActivity activity = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        // cards and teams are parallel arrays, so index i in both must describe the same team;
        // reordering one without the other breaks the test.
        int[] cards = {R.id.card_mi, R.id.card_cks, R.id.card_rcb, R.id.card_kkr, R.id.card_rr,
                R.id.card_lsb, R.id.card_srh, R.id.card_pbks, R.id.card_dc, R.id.card_gt};
        String[][] teams = {{"MI", "Mumbai Indians"}, {"CSK", "Chennai Super Kings"}, {"RCB", "Royal Challengers Bangalore"},
                {"KKR", "Kolkata Knight Riders"}, {"RR", "Rajasthan Royals"}, {"LSG", "Lucknow Supergiants"},
                {"SRH", "Sunrisers Hyderabad"}, {"PBKS", "Punjab Kings"}, {"DC", "Delhi Capitals"}, {"GT", "Gujarat Titans"}};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // The intent is taken right after each tap so the next card's intent is not confused
            // with this one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SquadsListActivity.class.getName(), started.getComponent().getClassName());
            // The squad screen is built from the exact intent the card started, so the team extra
            // it carries is what gets checked.
            SquadsListActivity squads = Robolectric.buildActivity(SquadsListActivity.class, started).setup().get();
            assertEquals(teams[i][0], ((TextView) squads.findViewById(R.id.title_toolbar)).getText().toString());
            assertEquals(teams[i][1], ((TextView) squads.findViewById(R.id.teamname)).getText().toString());
        }
        // Opening squads must not finish the list.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void promoOpensItsLinkInACustomTab() {
        TestSupport.installCustomTabsBrowser(RuntimeEnvironment.getApplication());
        TeamListActivity activity = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        View promo = activity.findViewById(R.id.qurekaads);
        // The test waits for the promo to become visible before tapping it.
        TestSupport.idleUntil(() -> promo.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.qureka).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(TestSupport.BROWSER, opened.getPackage());
        assertEquals("https://quiz.example/play", opened.getDataString());
    }

    @Test
    public void offlineThePromoStaysHiddenAndItsTapOpensNothing() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestSupport.installCustomTabsBrowser(app);
        TeamListActivity activity = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        // One idle pass runs pending main-thread work; the promo must still be hidden afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.qurekaads).getVisibility());
        activity.findViewById(R.id.qureka).performClick();
        // Offline, a tap on the promo must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFinishesTheScreen() {
        TeamListActivity activity = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
