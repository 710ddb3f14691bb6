/*
 * Tests the live tab of the match screen: its score header, its newest-first over list with nested
 * ball rows, paging and pull to refresh. Other tests cover rebinding a recycled ball row, the
 * start-time text of a match not yet begun, and the header when the away side batted first.
 * Matches are opened through shared helpers, and tabs are read by index, with 1 as the live tab.
 * Waits use idleUntil on view or adapter state instead of fixed sleeps.
 */
package com.dradevo.livecrkttv.fragments;

import static android.os.Looper.getMainLooper;
import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.adapter.CommentaryDetailsAdapter;
import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.MatchesModel;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveInfoFragmentTest {
    private MatchesModel fixtures;

    @Before
    public void setUp() throws Exception {
        fixtures = MatchScreen.fixtures();
    }

    private static String over(RecyclerView list, int position) {
        // Scrolling first is needed because a holder exists only for a position that has been laid
        // out.
        list.scrollToPosition(position);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_overs_runs);
    }

    /**
     * Drags a finger down the list, as a pull to refresh. Robolectric draws no frames, so the framework never calls
     * View.onAnimationEnd on the spinner once its move ends; that call is made here as the next frame would.
     */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Every event shares one timestamp. The finger goes down at y 5 and moves in 25 px steps
        // to 1200, far enough past the refresh trigger distance.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 1200; y += 25) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1200, 0));
        // One second of looper time lets the spinner's move toward its resting place run before it
        // is ended by hand.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is protected in View, so it is reached by reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // The list child is skipped, so only the refresh indicator gets the end call.
            if (!(swipe.getChildAt(i) instanceof RecyclerView)) {
                end.invoke(swipe.getChildAt(i));
            }
        }
    }

    @Test
    public void aRecycledBallRowShowsNoBadgeForABallWithoutOne() {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        LiveInfoFragment live = tab(activity, 1);
        TestSupport.idleUntil(() -> live.rv_commentry.getChildCount() > 0);
        // The first over row's nested recycler of balls supplies a real holder to rebind.
        RecyclerView balls = live.rv_commentry.getChildAt(0).findViewById(R.id.rv_commentry);
        CommentaryDetailsAdapter.MyViewHolder row = (CommentaryDetailsAdapter.MyViewHolder) balls.getChildViewHolder(balls.getChildAt(0));
        // A four, then a ball with no run bound to the same row, as when the list recycles it.
        ArrayList<CommentaryModel.Innings.Overs.Balls> shown = new ArrayList<>();
        for (String said : new String[] {"FOUR!", "no run."}) {
            // Each phrase picks the first loaded ball whose first comment contains it. get()
            // throws if no such ball has loaded yet.
            shown.add(LiveInfoFragment.updatelistiem.stream().flatMap(over -> over.getBalls().stream())
                    .filter(ball -> ball.getComments().get(0).getMessage().contains(said)).findFirst().get());
        }
        CommentaryDetailsAdapter adapter = new CommentaryDetailsAdapter(activity, shown, 12);
        // Binding the four fills the badge with "4". Rebinding the no-run ball to the same holder
        // must then clear both its text and its background.
        adapter.onBindViewHolder(row, 0);
        assertEquals("4", row.tv_extra.getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertTrue(row.tv_commentry.getText().toString().endsWith("no run. Defended back down the pitch."));
        assertEquals("", row.tv_extra.getText().toString());
        assertNull(row.tv_extra.getBackground());
    }

    @Test
    public void liveTabShowsTheScoreAndTheCommentaryNewestFirst() throws Exception {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        LiveInfoFragment live = tab(activity, 1);
        View view = live.requireView();
        RecyclerView list = live.rv_commentry;
        TestSupport.idleUntil(() -> list.getChildCount() > 0);
        assertEquals("SRH", text(view, R.id.tv_country_inning1));
        assertEquals("149-5 (20)", text(view, R.id.tv_inning1));
        assertEquals("PBKS", text(view, R.id.tv_country_name));
        assertEquals("2nd inn", text(view, R.id.tv_inning2));
        assertEquals("106-5 (13)", text(view, R.id.tv_score));
        // The first page holds five overs, and position 0 is the newest one, over 13.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("13 OVERS    4 Runs", over(list, 0));
        assertEquals("106 - 5", text(list.getChildAt(0), R.id.tv_total_run));
        assertEquals("CRR 8.59", text(list.getChildAt(0), R.id.tv_run_rate));
        assertEquals(2, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_commentry)).getChildCount());

        // Scrolling to the last row starts a load of more overs. Each check idles 100 ms until the
        // list grows from 5 to 10.
        list.scrollToPosition(4);
        TestSupport.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 10;
        });
        // Position 5 is the first row of the second page. After overs 13 to 9 comes over 8.
        assertTrue(over(list, 5).startsWith("8 OVERS "));

        // A refresh installs a new adapter, so the old reference is kept to detect when that
        // happens.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // Going back to the top matters because SwipeRefreshLayout starts a pull only when its
        // child cannot scroll further up.
        over(list, 0);
        pull(live.swipeRefreshLayout);
        TestSupport.idleUntil(() -> list.getAdapter() != shown);
        // After the refresh, only the first page of five overs is shown again.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAddsEachOlderOverOnce() throws Exception {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        LiveInfoFragment live = tab(activity, 1);
        TestSupport.idleUntil(() -> live.rv_commentry.getChildCount() > 0);
        // 13 overs bowled in the second innings: 13-9 shown, 8-4 and 3-1 loaded, then nothing older is left.
        assertEquals(MatchScreen.overIds(fixtures.getInProgressFixtures().get(0).getId(), 2, ""),
                MatchScreen.scrollToTheEndThrice(live.rv_commentry, LiveInfoFragment.updatelistiem, () -> live.isLoading));
    }

    @Test
    public void aFailedPageOrRefreshLeavesTheListInStep() throws Exception {
        LiveInfoFragment[] live = {null};
        // Here the page size is 5, and the refresh pattern matches the first page with an empty
        // lastOverNumber.
        MatchScreen.failAPageThenARefresh(".*OverLimit=5&lastOverNumber=\\d.*CommentType=", ".*OverLimit=5&lastOverNumber=&.*CommentType=",
                () -> (live[0] = tab(MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get(), 1)).rv_commentry,
                LiveInfoFragment.updatelistiem, 10, () -> live[0].isFetching);
    }

    @Test
    public void liveTabOfAMatchNotStartedShowsWhenItStarts() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed for the expected 07:30 PM and is restored in finally so
        // later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            MatchInfoActivity activity = MatchScreen.open(fixtures.getUpcomingFixtures(), 0, "pqr").get();
            View view = ((LiveInfoFragment) tab(activity, 1)).requireView();
            assertEquals(View.GONE, view.findViewById(R.id.ll1).getVisibility());
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The fixture time is parsed as UTC, then formatted in the +05:30 default zone. A
            // start late in the UTC day can therefore land on the next date, just as on screen.
            String day = new SimpleDateFormat("EEE, MMM d", Locale.US).format(utc.parse(fixtures.getUpcomingFixtures().get(0).getStartDateTime()));
            assertEquals("Starts on " + day + " 07:30 PM\n\nMatch yet to begin", text(view, R.id.tv_upcoming_status));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void headersKeepTheFirstInningsWhenTheAwaySideBattedFirst() {
        // Completed fixture 2 is the match where the away side batted first, and its first innings
        // lasted 20 overs.
        MatchesModel.Innings innings = fixtures.getCompletedFixtures().get(2).getInnings().get(0);
        String first = innings.getRunsScored() + "-" + innings.getNumberOfWicketsFallen() + " (20)";
        MatchInfoActivity activity = MatchScreen.open(fixtures.getCompletedFixtures(), 2, "xyz").get();
        // Tabs 1 and 3 share this header, so both must show the first innings on the left.
        for (int i : new int[] {1, 3}) {
            View view = ((Fragment) tab(activity, i)).requireView();
            assertEquals("MI " + first + " / CSK 2nd inn", text(view, R.id.tv_country_inning1) + " " + text(view, R.id.tv_inning1) + " / "
                    + text(view, R.id.tv_country_name) + " " + text(view, R.id.tv_inning2));
        }
    }
}
