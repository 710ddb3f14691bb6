/*
 * Tests the match-info tab: series, dates, venue, toss, team names and the two expandable squad
 * grids with their badges. Setup opens completed fixture 0 and waits until the team section is
 * visible, meaning the data is bound. The remaining tests rebind a recycled squad cell and check
 * an upcoming match with no toss winner. Further tests rebuild the view after a detach and restore
 * the screen after a simulated process end. That last test resets the fragment's static match data
 * by hand.
 */
package com.dradevo.livecrkttv.fragments;

import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.model.MatchesModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MatchInfoFragmentTest {
    /**
     * The controller is kept so the restore test can drive the lifecycle and reuse the same
     * intent.
     */
    private ActivityController<MatchInfoActivity> controller;
    private MatchInfoFragment info;

    @Before
    public void setUp() throws Exception {
        MatchesModel fixtures = MatchScreen.fixtures();
        controller = MatchScreen.open(fixtures.getCompletedFixtures(), 0, "xyz");
        MatchInfoActivity activity = controller.get();
        info = tab(activity, 0);
        TestSupport.idleUntil(() -> info.ll_team.getVisibility() == View.VISIBLE);
    }

    private static String day(String dateTime) {
        // Only the first ten characters, the ISO date part, are parsed, so the time and any zone
        // suffix are ignored.
        return LocalDate.parse(dateTime.substring(0, 10)).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US));
    }

    /** The badge text of the player cells, "" where the badge is hidden. */
    private static String badges(RecyclerView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Each cell gives its name, then ":" plus the badge only when the badge is visible,
            // then ";". A hidden badge adds nothing.
            s.append(text(cell, R.id.tctname)).append(cell.findViewById(R.id.iscap).getVisibility() == View.VISIBLE ? ":" + text(cell, R.id.iscap) : "").append(';');
        }
        return s.toString();
    }

    @Test
    public void infoTabShowsTheMatchAndEachSquadOnATap() {
        View view = info.requireView();
        MatchesModel.Datas match = MatchInfoFragment.mdatasArrayList.get(0);
        assertEquals("Premier T20 League", text(view, R.id.tv_series));
        // The end date is read through the field directly, while the start date uses its getter.
        assertEquals(day(match.getCompetition().getStartDateTime()) + " - " + day(match.getCompetition().endDateTime), text(view, R.id.tv_date));
        assertEquals("Jaipur", text(view, R.id.tv_vanue));
        assertEquals("Pink City Oval, Jaipur", text(view, R.id.tv_stadium));
        assertEquals("Match 3", text(view, R.id.tv_match_details));
        assertEquals("Lucknow Supergiants won the toss and elected to bowl", text(view, R.id.tv_toss));
        assertEquals("Rajasthan Royals", text(view, R.id.teamName));
        assertEquals("Lucknow Supergiants", text(view, R.id.teamName2));
        // Only the second team carries the toss-winner mark, matching the toss text above.
        assertEquals(View.GONE, view.findViewById(R.id.iswinnertoss).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iswinnertoss2).getVisibility());

        assertEquals(View.GONE, info.expandable1.secondLayout.getVisibility());
        info.expandable1.parentLayout.performClick();
        // Expanding fills the grid asynchronously, so the test waits for all seven cells before
        // reading them.
        TestSupport.idleUntil(() -> info.rvteam1.getChildCount() == 7);
        assertEquals(View.VISIBLE, info.expandable1.secondLayout.getVisibility());
        assertEquals("Devansh Mishra:C;Oliver Brantley;Siddhant Luthra:W;Arnav Hegde;Vikram Wadhwa;Lucas Fairbanks;Siddhant Trivedi;", badges(info.rvteam1));
        // A second tap on the same header collapses it again.
        info.expandable1.parentLayout.performClick();
        assertEquals(View.GONE, info.expandable1.secondLayout.getVisibility());

        info.expandable2.parentLayout.performClick();
        TestSupport.idleUntil(() -> info.rvteam2.getChildCount() == 7);
        assertEquals("Reyansh Sandhu:C;Lakshay Saxena;Ayaan Mishra:W;Gaurav Ghoshal;Kabir Bhatnagar;Arnav Pandey;Omkar Nair;", badges(info.rvteam2));
    }

    @Test
    public void recycledCellShowsOnlyItsOwnPlayersBadge() {
        MatchInfoFragment.Team_Adapter adapter = new MatchInfoFragment.Team_Adapter(info.requireContext(), info.arrayList);
        // A plain FrameLayout is enough as the parent for inflating one cell outside any list.
        MatchInfoFragment.Team_Adapter.TeamViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(info.requireContext()), 0);
        adapter.onBindViewHolder(cell, 0);
        assertEquals("C", cell.iscap.getText().toString());
        assertEquals(View.VISIBLE, cell.iscap.getVisibility());
        // Player 0 is the captain and player 1 has no badge. Rebinding the same holder must hide
        // the badge that player 0 left visible.
        adapter.onBindViewHolder(cell, 1);
        assertEquals(View.GONE, cell.iscap.getVisibility());
    }

    @Test
    public void upcomingMatchMarksNoSideAsTossWinner() throws Exception {
        MatchInfoFragment upcoming = tab(MatchScreen.open(MatchScreen.fixtures().getUpcomingFixtures(), 0, "pqr").get(), 0);
        TestSupport.idleUntil(() -> upcoming.getView() != null);
        assertEquals("Delhi Capitals", upcoming.teamName.getText().toString());
        assertEquals(View.GONE, upcoming.iswinnertoss.getVisibility());
        assertEquals(View.GONE, upcoming.iswinnertoss2.getVisibility());
    }

    @Test
    public void viewMadeAgainListsEachPlayerOnce() {
        // The squad sizes are recorded before the view is rebuilt, to catch lists that are
        // appended to twice.
        int home = info.arrayList.size(), away = info.arrayList2.size();
        FragmentManager manager = info.getParentFragmentManager();
        // A detach destroys the view and an attach makes it again, running the view setup a second
        // time.
        manager.beginTransaction().detach(info).commitNow();
        // Clearing fixture_data lets the wait below detect that the data was loaded again.
        info.fixture_data = null;
        manager.beginTransaction().attach(info).commitNow();
        TestSupport.idleUntil(() -> info.fixture_data != null);
        assertEquals(home, info.arrayList.size());
        assertEquals(away, info.arrayList2.size());
    }

    @Test
    public void restoredAfterTheProcessEnded_showsTheTabWithoutTheMatch() {
        Bundle saved = new Bundle();
        // This is a full teardown with state saved, as when the system ends the process.
        controller.pause().stop().saveInstanceState(saved).destroy();
        // A new process has the match data as the class first loads it; the screen sets it again only after its views.
        MatchInfoFragment.smatchdata = null;
        MatchInfoFragment.mdatasArrayList = new ArrayList<>();
        // The same intent and saved bundle rebuild the activity, and Robolectric restores the
        // fragment from the bundle.
        MatchInfoActivity restored = Robolectric.buildActivity(MatchInfoActivity.class, controller.getIntent()).setup(saved).get();
        MatchInfoFragment again = (MatchInfoFragment) restored.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatchInfoFragment).findFirst().get();
        // With no match data, the team name stays empty instead of the screen failing.
        assertEquals("", again.teamName.getText().toString());
    }
}
