/*
 * Tests the highlights tab of the match screen, which lists overs filtered by innings and by kind
 * of ball. Each expected first ball is fetched straight from the same API the fragment uses. The
 * test then waits until the nested ball list shows that ball, so no fixed delays are used.
 * Changing either spinner must reload the list, paging must add older overs once each, and a
 * failed page or refresh must keep the list consistent. The default innings must survive the
 * periodic refresh.
 */
package com.dradevo.livecrkttv.fragments;

import static android.os.Looper.getMainLooper;
import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.MatchesModel;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A fixed screen size keeps the number of laid-out rows the same on every run, which the row and
 * child counts below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HighlightsFragmentTest {
    private MatchesModel fixtures;

    @Before
    public void setUp() throws Exception {
        fixtures = MatchScreen.fixtures();
    }

    /** The first ball the stand-in gives for these highlights. */
    private static String firstBall(int fixture, int inning, String type) throws Exception {
        // The call is synchronous through execute(), and the arguments match the first page the
        // fragment requests for this innings and kind. The expected value is therefore the message
        // of the first comment of the first ball of the first over.
        CommentaryModel.Innings.Overs over = MatchScreen.api().getComments(fixture, "eccn:true", 5, "", true, inning, type).execute().body().getInnings().getOvers().get(0);
        return over.getBalls().get(0).getComments().get(0).getMessage();
    }

    /** The first ball shown, once the list shows the given highlights. */
    private static void waitForFirstBall(RecyclerView list, String message) {
        TestSupport.idleUntil(() -> {
            // Returning false keeps idleUntil looping while the outer list is still empty.
            if (list.getChildCount() == 0) return false;
            // Each over row holds its own recycler of balls, and the first over's first ball is
            // the one compared.
            RecyclerView balls = list.getChildAt(0).findViewById(R.id.rv_commentry);
            return balls.getChildCount() > 0 && text(balls.getChildAt(0), R.id.tv_commentry).equals(message);
        });
    }

    @Test
    public void highlightsShowTheChosenKindOfTheChosenInnings() throws Exception {
        // Fixture index 0 of the completed matches is used throughout, and tab index 4 is the
        // highlights fragment.
        MatchInfoActivity activity = MatchScreen.open(fixtures.getCompletedFixtures(), 0, "xyz").get();
        HighlightsFragment highlights = tab(activity, 4);
        int id = fixtures.getCompletedFixtures().get(0).getId();
        waitForFirstBall(highlights.rv_commentry, firstBall(id, 1, "four"));
        // The defaults are innings 1 and fours, as the first wait above already assumed.
        assertEquals("Inning 1", highlights.spinner_country.getSelectedItem());
        assertEquals("Four", highlights.spinner_highlights.getSelectedItem());
        // Spinner positions map to kinds in order: 0 four, 1 six, 2 wicket. The innings spinner
        // maps position 1 to innings 2.
        highlights.spinner_highlights.setSelection(1);
        waitForFirstBall(highlights.rv_commentry, firstBall(id, 1, "six"));
        highlights.spinner_country.setSelection(1);
        waitForFirstBall(highlights.rv_commentry, firstBall(id, 2, "six"));
        highlights.spinner_highlights.setSelection(2);
        waitForFirstBall(highlights.rv_commentry, firstBall(id, 2, "wicket"));
    }

    @Test
    public void loadMoreAddsEachOlderHighlightOnce() throws Exception {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getCompletedFixtures(), 0, "xyz").get();
        HighlightsFragment highlights = tab(activity, 4);
        // Waiting for both rows and an idle fetch means scrolling starts from a settled first
        // page, not from one still loading.
        TestSupport.idleUntil(() -> highlights.rv_commentry.getChildCount() > 0 && !highlights.isFetching);
        // The overs with a four in innings 1: 5 shown, then pages of 10 below the last one, then nothing older is left.
        assertEquals(MatchScreen.overIds(fixtures.getCompletedFixtures().get(0).getId(), 1, "four"),
                MatchScreen.scrollToTheEndThrice(highlights.rv_commentry, HighlightsFragment.updatelistiem, () -> highlights.isLoading));
    }

    @Test
    public void aFailedPageOrRefreshLeavesTheListInStep() throws Exception {
        // A one-slot array lets the lambda below set the fragment while still being effectively
        // final.
        HighlightsFragment[] highlights = {null};
        // The first pattern matches a later page, where lastOverNumber carries a digit. The second
        // matches a refresh of the first page of fours, where lastOverNumber is empty.
        MatchScreen.failAPageThenARefresh(".*OverLimit=10&lastOverNumber=\\d.*", ".*lastOverNumber=&.*CommentType=four",
                () -> (highlights[0] = tab(MatchScreen.open(fixtures.getCompletedFixtures(), 0, "xyz").get(), 4)).rv_commentry,
                HighlightsFragment.updatelistiem, 10, () -> highlights[0].isFetching);
    }

    @Test
    public void defaultInningsStaysChosen() throws Exception {
        // With a third innings appended, the default selection becomes innings 2, as the assertion
        // below checks.
        MatchInfoActivity activity = MatchScreen.open(MatchScreen.withThirdInnings(fixtures.getCompletedFixtures(), 0), 0, "xyz").get();
        HighlightsFragment highlights = tab(activity, 4);
        int id = fixtures.getCompletedFixtures().get(0).getId();
        waitForFirstBall(highlights.rv_commentry, firstBall(id, 2, "four"));
        assertEquals("Inning 2", highlights.spinner_country.getSelectedItem());
        // Twenty seconds of main-looper time passes the periodic refresh. The checks after it show
        // the refresh kept innings 2 and did not fall back to innings 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestSupport.idleUntil(() -> !highlights.isFetching);
        waitForFirstBall(highlights.rv_commentry, firstBall(id, 2, "four"));
        assertEquals("Inning 2", highlights.spinner_country.getSelectedItem());
    }
}
