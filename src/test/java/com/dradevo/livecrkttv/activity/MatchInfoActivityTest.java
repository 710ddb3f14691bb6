/*
 * Opens MatchInfoActivity through MatchScreen with a fixture list, a position and a tab tag. It
 * then checks the title, the score header, the app-bar gradient, the upcoming-time panel and the
 * data tabs. Fixtures are read afresh before each test. The time tests switch the default zone and
 * restore it in finally. The failure and refresh tests reach the pager's fragments by index
 * through MatchScreen.tab.
 */
package com.dradevo.livecrkttv.activity;

import static android.os.Looper.getMainLooper;
import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.fragments.HighlightsFragment;
import com.dradevo.livecrkttv.fragments.LiveInfoFragment;
import com.dradevo.livecrkttv.fragments.OversInfoFragment;
import com.dradevo.livecrkttv.fragments.ScorecardFragment;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MatchInfoActivityTest {
    /**
     * Reassigned in setUp, so no test sees another's changes to the fixtures.
     */
    private MatchesModel fixtures;

    @Before
    public void setUp() throws Exception {
        fixtures = MatchScreen.fixtures();
    }

    /**
     * The app bar's background is a GradientDrawable; its colours are compared as a start and end
     * pair.
     */
    private static int[] barColors(MatchInfoActivity activity) {
        return ((GradientDrawable) activity.findViewById(R.id.appBarLayout).getBackground()).getColors();
    }

    /**
     * Team logos load asynchronously, so this waits until both ImageViews have a drawable.
     */
    private static void waitForLogos(MatchInfoActivity activity, int first, int second) {
        TestSupport.idleUntil(() -> ((ImageView) activity.findViewById(first)).getDrawable() != null
                && ((ImageView) activity.findViewById(second)).getDrawable() != null);
    }

    @Test
    public void liveMatchShowsBothInningsInTheBattingSideColour() {
        // Position 0 of the in-progress list is match 104, opened with the live tag abc.
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        View header = activity.findViewById(R.id.clupandrecent);
        assertEquals("SRH v PBKS", activity.getSupportActionBar().getTitle());
        assertEquals("SRH", text(header, R.id.tv_country_inning1));
        assertEquals("149-5", text(header, R.id.tv_inning1));
        assertEquals("PBKS", text(header, R.id.tv_country_name));
        assertEquals("106-5", text(header, R.id.tv_inning2));
        // A first innings of 149 sets 150 to win; with 106 scored, 44 runs remain.
        assertEquals("Punjab Kings need 44 runs from 46 balls", text(header, R.id.tv_result));
        // The first colour follows the batting side, PBKS here; the second is a fixed translucent
        // black with alpha 0xC8.
        assertArrayEquals(new int[] {Color.parseColor("#F26522"), 0xC8000000}, barColors(activity));
        waitForLogos(activity, R.id.img_team1, R.id.img_team2);
        // Five pages, and the screen opens on page 1 rather than the first.
        assertEquals(5, MatchScreen.pager(activity).getAdapter().getCount());
        assertEquals(1, MatchScreen.pager(activity).getCurrentItem());
    }

    @Test
    public void recentMatchShowsTheResultInTheWinnersColour() {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getCompletedFixtures(), 0, "xyz").get();
        View header = activity.findViewById(R.id.clupandrecent);
        assertEquals("RR v LSG", activity.getSupportActionBar().getTitle());
        assertEquals("RR", text(header, R.id.tv_country_inning1));
        assertEquals("LSG", text(header, R.id.tv_country_name));
        assertEquals("158-4", text(header, R.id.tv_inning1));
        assertEquals("159-3", text(header, R.id.tv_inning2));
        assertEquals("Lucknow Supergiants won by 3 wickets", text(header, R.id.tv_result));
        // Here the colour follows the winning side, LSG.
        assertArrayEquals(new int[] {Color.parseColor("#1B9AAA"), 0xC8000000}, barColors(activity));
        waitForLogos(activity, R.id.img_team1, R.id.img_team2);
    }

    @Test
    public void upcomingMatchShowsWhenItStarts() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A fixed zone makes the 14:00 UTC start show as 19:30.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            MatchesModel.Datas match = fixtures.getUpcomingFixtures().get(0);
            MatchInfoActivity activity = MatchScreen.open(fixtures.getUpcomingFixtures(), 0, "pqr").get();
            assertEquals("DC v GT", activity.getSupportActionBar().getTitle());
            // An upcoming match hides the score header and shows the time panel instead.
            assertEquals(View.GONE, activity.findViewById(R.id.clupandrecent).getVisibility());
            View upcoming = activity.findViewById(R.id.timeforupcoming);
            assertEquals(View.VISIBLE, upcoming.getVisibility());
            assertEquals("DC", text(upcoming, R.id.team1));
            assertEquals("GT", text(upcoming, R.id.team2));
            // Parses the fixture's start as UTC; the date formatter below uses the default zone,
            // GMT+05:30, just as the screen does.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            assertEquals(new SimpleDateFormat("EEE MMM dd", Locale.US).format(utc.parse(match.getStartDateTime())), text(upcoming, R.id.date));
            // 14:00 UTC plus 5:30 is 19:30, shown as 07:30 PM.
            assertEquals("07:30 PM", text(upcoming, R.id.time));
            waitForLogos(activity, R.id.image_team1, R.id.image_team2);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void upcomingMatchShowsWhenItStartsInAnotherZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Dubai, UTC+04:00, moves the same start to 18:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        try {
            MatchInfoActivity activity = MatchScreen.open(fixtures.getUpcomingFixtures(), 0, "pqr").get();
            View upcoming = activity.findViewById(R.id.timeforupcoming);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The expected date uses a formatter created after the zone change, so it follows
            // Dubai too.
            assertEquals(new SimpleDateFormat("EEE MMM dd", Locale.US).format(utc.parse(fixtures.getUpcomingFixtures().get(0).getStartDateTime())),
                    text(upcoming, R.id.date));
            // 14:00 UTC is 18:00 on a device in Dubai.
            assertEquals("06:00 PM", text(upcoming, R.id.time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aFailureWithoutAMessageShowsNoRecordOnEachDataTab() throws Exception {
        // A chunked answer that ends before its first chunk fails with an EOFException, which has no message.
        MyApplication.set_cricApi(TestSupport.rawFeed("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nTransfer-Encoding: chunked\r\n\r\n"));
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        // Tabs 1 to 4 each fetch data on their own; each must show the no-record text.
        for (int i : new int[] {1, 2, 3, 4}) {
            // tab returns the fragment at that pager index; the cast to Fragment reaches its view.
            View view = ((Fragment) tab(activity, i)).requireView();
            TestSupport.idleUntil(() -> view.findViewById(R.id.tv_no_records).getVisibility() == View.VISIBLE);
            assertEquals("No Record Found", text(view, R.id.tv_no_records));
        }
    }

    @Test
    public void everyTabRefreshesAgainAfterAPause() {
        // The controller is kept so the test can pause and resume the activity.
        ActivityController<MatchInfoActivity> controller = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc");
        MatchInfoActivity activity = controller.get();
        LiveInfoFragment live = tab(activity, 1);
        ScorecardFragment scorecard = tab(activity, 2);
        OversInfoFragment overs = tab(activity, 3);
        HighlightsFragment highlights = tab(activity, 4);
        // One list from each of the four data tabs.
        RecyclerView[] lists = {live.rv_commentry, scorecard.rv_team_details, overs.rv_commentry, highlights.rv_commentry};
        // Waits until every list has its first adapter, which means each tab's first load has
        // finished.
        TestSupport.idleUntil(() -> {
            for (RecyclerView list : lists) {
                if (list.getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
        // Pause and resume must start every tab's periodic refresh again.
        controller.pause().resume();
        RecyclerView.Adapter<?>[] before = new RecyclerView.Adapter<?>[lists.length];
        for (int i = 0; i < lists.length; i++) {
            before[i] = lists[i].getAdapter();
        }
        // 20 s on the paused looper fires each tab's scheduled refresh.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = lists[i];
            RecyclerView.Adapter<?> old = before[i];
            // A new adapter on each list marks that its tab has reloaded.
            TestSupport.idleUntil(() -> list.getAdapter() != old);
        }
    }

    @Test
    public void withoutMatchDataTheHeaderIsBuiltAsLaidOut() {
        // only the activity's own onCreate: its pager's fragments need the match data too
        MatchInfoActivity activity = Robolectric.buildActivity(MatchInfoActivity.class).create().get();
        // With no intent extras, the action bar keeps the title "Live Cricket".
        assertEquals("Live Cricket", activity.getSupportActionBar().getTitle());
    }
}
