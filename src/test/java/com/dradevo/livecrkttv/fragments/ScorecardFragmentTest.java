/*
 * Robolectric tests of the scorecard tab on the match-info screen. Each test opens the screen on a
 * fixture from MatchScreen and waits until the RecyclerView of innings cards has laid out a row.
 * It then checks a card's totals, extras, run rate and its batting, bowling and fall-of-wicket
 * rows. Tapping a row starts PlayerInfoActivity, which tapFirstRow builds from the started intent
 * and checks. Other tests check the run rate of a part-finished over, and check that the cards
 * return after the screen is restored from saved state with the static list emptied.
 */
package com.dradevo.livecrkttv.fragments;

import static android.os.Looper.getMainLooper;
import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.activity.PlayerInfoActivity;
import com.dradevo.livecrkttv.model.MatchesModel;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The qualifiers fix the screen at 411 by 891 dp. The row counts below read attached children, so
 * they depend on how much of each card the layout shows at this size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScorecardFragmentTest {

    /** Taps the first row of a card's list and opens the player screen the tap asks for. */
    private static PlayerInfoActivity tapFirstRow(MatchInfoActivity activity, View card, int list, String name) {
        // Child 0 is the first row laid out. The bowler and fall-of-wicket rows are read through
        // the same tv_batsman id, for the bowler's name and the dismissed batter's name.
        View row = ((RecyclerView) card.findViewById(list)).getChildAt(0);
        assertEquals(name, text(row, R.id.tv_batsman));
        row.performClick();
        // Robolectric records started activities instead of launching them, so the next started
        // intent is the one the click sent. Building PlayerInfoActivity from that same intent runs
        // the screen the app would have opened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerInfoActivity.class.getName(), intent.getComponent().getClassName());
        PlayerInfoActivity player = Robolectric.buildActivity(PlayerInfoActivity.class, intent).setup().get();
        assertEquals(name, text(player.getWindow().getDecorView(), R.id.player_name));
        assertEquals("Player Details", player.getSupportActionBar().getTitle());
        return player;
    }

    @Test
    public void scorecardShowsACardPerInningsAndOpensThePlayers() throws Exception {
        MatchesModel fixtures = MatchScreen.fixtures();
        MatchInfoActivity activity = MatchScreen.open(fixtures.getCompletedFixtures(), 0, "xyz").get();
        ScorecardFragment scorecard = tab(activity, 2);
        RecyclerView cards = scorecard.rv_team_details;
        // Card rows exist only after the adapter has data and a layout pass has run. Reading them
        // before this condition holds would find no child.
        TestSupport.idleUntil(() -> cards.getChildCount() > 0);
        // One card per innings of the completed fixture, so two.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(fixtures.getCompletedFixtures().get(0).getResultText(), scorecard.tv_status.getText().toString());
        View card = cards.getChildAt(0);
        assertEquals("Rajasthan Royals", text(card, R.id.tv_country));
        // The innings is 158 runs off 20 overs, which is 120 balls. That gives 158 * 6 / 120 =
        // 7.9, the figure the CRR check expects.
        assertEquals("158-4 (20)", text(card, R.id.tv_score));
        // The total is the sum of the itemised extras: 1 bye + 0 + 1 wide + 0 + 0 = 2.
        assertEquals("2", text(card, R.id.tv_total_extras));
        assertEquals("b 1, lb 0, w 1, nb 0, p 0", text(card, R.id.tv_extras));
        assertEquals("158-4", text(card, R.id.tv_total_score));
        assertEquals("CRR 7.9", text(card, R.id.tv_crr));
        // getChildCount counts attached rows, not adapter items.
        assertEquals(6, ((RecyclerView) card.findViewById(R.id.rv_players_scores)).getChildCount());
        assertEquals(5, ((RecyclerView) card.findViewById(R.id.rv_bowlers)).getChildCount());
        assertEquals(4, ((RecyclerView) card.findViewById(R.id.rv_fall_wicket)).getChildCount());
        View batter = ((RecyclerView) card.findViewById(R.id.rv_players_scores)).getChildAt(0);
        // The strike rate is runs * 100 / balls: 8 * 100 / 10 = 80.0.
        assertEquals("c Omkar Nair b Arnav Pandey 8 10 2 0 80.0", text(batter, R.id.tv_out_details) + " " + text(batter, R.id.tv_run) + " "
                + text(batter, R.id.tv_balls) + " " + text(batter, R.id.tv_fours) + " " + text(batter, R.id.tv_sixs) + " " + text(batter, R.id.tv_srate));
        View bowler = ((RecyclerView) card.findViewById(R.id.rv_bowlers)).getChildAt(0);
        // The bowler row reuses the batter row's view ids for overs, maidens, runs, wickets and
        // economy. An economy of 6.5 is 26 runs over 4 overs.
        assertEquals("4 0 26 1 6.5", text(bowler, R.id.tv_run) + " " + text(bowler, R.id.tv_balls) + " " + text(bowler, R.id.tv_fours) + " "
                + text(bowler, R.id.tv_sixs) + " " + text(bowler, R.id.tv_srate));
        View wicket = ((RecyclerView) card.findViewById(R.id.rv_fall_wicket)).getChildAt(0);
        // The fall-of-wicket row joins the score and wicket number with the over text as the data
        // gives it.
        assertEquals("9-1 1.6", text(wicket, R.id.tv_score) + " " + text(wicket, R.id.tv_overs));

        // The 8 runs in the player's did-you-know line match this batter's row on the card.
        View player = tapFirstRow(activity, card, R.id.rv_players_scores, "Devansh Mishra").getWindow().getDecorView();
        assertEquals("1999-01-04 Pune 186 cm Batter Right-hand bat", text(player, R.id.birth_date) + " " + text(player, R.id.birth_place) + " "
                + text(player, R.id.tv_height) + " " + text(player, R.id.tv_role) + " " + text(player, R.id.batting_style));
        assertEquals("Batter for Rajasthan Royals and the side's captain, born in Pune.", text(player, R.id.tv_bio));
        assertEquals("Devansh Mishra has 8 runs and 0 wickets in this Premier T20 League so far.", text(player, R.id.didyouKnow));
        // Each call takes the next started intent, so each tap is checked against the screen it
        // asked for.
        tapFirstRow(activity, card, R.id.rv_bowlers, "Omkar Nair");
        tapFirstRow(activity, card, R.id.rv_fall_wicket, "Devansh Mishra");

        // findViewHolderForAdapterPosition gives null until position 1 is laid out, so the test
        // scrolls first and then waits for that holder.
        cards.scrollToPosition(1);
        TestSupport.idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Lucknow Supergiants", text(cards.findViewHolderForAdapterPosition(1).itemView, R.id.tv_country));
    }

    @Test
    public void runRateCountsTheBallsOfAPartOver() throws Exception {
        MatchInfoActivity activity = MatchScreen.open(MatchScreen.fixtures().getInProgressFixtures(), 0, "abc").get();
        // Tab index 2 is the same scorecard tab the first test reads.
        RecyclerView cards = ((ScorecardFragment) tab(activity, 2)).rv_team_details;
        TestSupport.idleUntil(() -> cards.getChildCount() > 0);
        // The card checked is at adapter position 1, the second innings of the first in-progress
        // fixture.
        cards.scrollToPosition(1);
        TestSupport.idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        View card = cards.findViewHolderForAdapterPosition(1).itemView;
        // 12 overs and 2 balls are 74 balls.
        assertEquals("106-5 (12.2)", text(card, R.id.tv_score));
        // The arithmetic binds before the string join, so the text expected is 636 / 74.0, about
        // 8.59, as an unrounded double. A rate taken over 12 whole overs would give 636 / 72,
        // about 8.83, and fail.
        assertEquals("CRR " + 106 * 6 / 74.0, text(card, R.id.tv_crr));
    }

    @Test
    public void restoredAfterTheProcessEnded_fetchesOnTheNextPoll() throws Exception {
        ActivityController<MatchInfoActivity> first = MatchScreen.open(MatchScreen.fixtures().getCompletedFixtures(), 0, "xyz");
        Bundle saved = new Bundle();
        // Pause, stop, save and destroy run in the order the system uses when it ends an activity,
        // so the bundle holds the fragment state a later process would get.
        first.pause().stop().saveInstanceState(saved).destroy();
        // A new process has the list as the class first loads it; the screen sets it again only after its views.
        ScorecardFragment.mdatasArrayList = new ArrayList<>();
        // setup(saved) hands the bundle to the new activity, so its fragment manager recreates the
        // saved fragments. The ScorecardFragment is therefore looked up among them rather than
        // through tab.
        MatchInfoActivity restored = Robolectric.buildActivity(MatchInfoActivity.class, first.getIntent()).setup(saved).get();
        ScorecardFragment scorecard = (ScorecardFragment) restored.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScorecardFragment).findFirst().get();
        // Twenty seconds of main-looper time run any delayed tasks that fall due within that span,
        // so a refresh posted with a delay up to that long runs before the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestSupport.idleUntil(() -> scorecard.rv_team_details.getChildCount() > 0);
        // Both innings cards are back, though the list began this run empty.
        assertEquals(2, scorecard.rv_team_details.getAdapter().getItemCount());
    }
}
