/*
 * Exercises LiveCricketActivity's three tab pages of match lists, both against the local backend
 * and against small hand-built feeds that give empty, refused, erroring or cut-off answers.
 * Helpers reach each tab's fragment view through the view pager adapter, wait for a row's view
 * holder, and fake taps and pull-to-refresh with raw touch events. setUp points MyApplication at
 * the backend, resets the static click counter and fixes the default zone to GMT+05:30 so that
 * times are predictable. tearDown restores the zone and takes the activity down, so every test
 * must call start().
 */
package com.dradevo.livecrkttv.activity;

import static android.os.Looper.getMainLooper;
import static com.dradevo.livecrkttv.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.adapter.MatchAdapter;
import com.dradevo.livecrkttv.fragments.LiveMatchFragment;
import com.dradevo.livecrkttv.fragments.RecentFragment;
import com.dradevo.livecrkttv.fragments.UpcomingFragment;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The match lists (Live, Upcoming, Recent tabs) against the backend stand-in: fixtures 104 in play, 105-106 upcoming, 103-101 completed. */
@RunWith(RobolectricTestRunner.class)
public class LiveCricketActivityTest {
    /**
     * Tab indices in the order the pager adapter holds its pages: live, upcoming, recent.
     */
    private static final int LIVE = 0, UPCOMING = 1, RECENT = 2;
    private static final int[] TABS = {LIVE, UPCOMING, RECENT};
    /**
     * Captured when JUnit builds the test instance, before setUp changes the zone, so tearDown can
     * put the original back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<LiveCricketActivity> controller;
    private LiveCricketActivity activity;

    @Before
    public void setUp() {
        MyApplication.set_cricApi(LocalBackend.start());
        // click is a static counter that carries over between tests; the tap test relies on it
        // starting at 0.
        LiveCricketActivity.click = 0;
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // Relies on start() having run; controller is set nowhere else.
        controller.pause().stop().destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(LiveCricketActivity.class).setup();
        activity = controller.get();
    }

    private View page(int tab) {
        // getItem returns the fragment the adapter holds; requireView throws if that fragment has
        // no view yet.
        return ((LiveCricketActivity.ViewPagerAdapter) activity.vp.getAdapter()).getItem(tab).requireView();
    }

    private RecyclerView list(int tab) {
        return page(tab).findViewById(R.id.rv_match);
    }

    private View row(int tab, int position) {
        // A holder exists only once the adapter is set and the row laid out, which waits on the
        // network answer.
        idleUntil(() -> list(tab).findViewHolderForAdapterPosition(position) != null);
        return list(tab).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void tap(View row) {
        // The events go to the list rather than the row, so RecyclerView's own touch handling
        // decides which row was hit.
        RecyclerView list = (RecyclerView) row.getParent();
        // Five pixels inside the row's top-left corner lands within the row whatever its size.
        touch(list, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5);
        touch(list, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5);
    }

    /** Drags the tab's list down and lets go, as a user pulls to refresh. */
    private void pull(int tab) throws Exception {
        SwipeRefreshLayout swipe = page(tab).findViewById(R.id.swipeToRefresh);
        // Starts 10 px down, then moves in 40 px steps from 50 to 650, 16 moves in all, a 640 px
        // drag.
        touch(swipe, MotionEvent.ACTION_DOWN, 50, 10);
        for (int y = 50; y <= 650; y += 40) {
            touch(swipe, MotionEvent.ACTION_MOVE, 50, y);
        }
        touch(swipe, MotionEvent.ACTION_UP, 50, 650);
        assertTrue(swipe.isRefreshing());
        // The spinner calls the refresh listener when its view animation ends, which a drawn frame tells the
        // view; Robolectric draws no frame, so the test tells it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // The spinner is whichever child of the layout is not the list, at index 1 or 0 depending
        // on the order the children were added.
        animationEnd.invoke(swipe.getChildAt(swipe.getChildAt(0) == list(tab) ? 1 : 0));
        assertFalse(swipe.isRefreshing());
    }

    private Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void liveTab_listsFixturesInPlay() {
        start();
        View row = row(LIVE, 0);
        // The fixture data has exactly one match in play, id 104.
        assertEquals(1, list(LIVE).getAdapter().getItemCount());
        MatchesModel.Datas match = LiveMatchFragment.arrayList.get(0);
        assertEquals(104, match.getId());
        assertEquals("Live Matches", text(page(LIVE), R.id.tv_matches));
        assertEquals("SRH", text(row, R.id.country1_name));
        assertEquals("PBKS", text(row, R.id.country2_name));
        MatchesModel.Innings first = match.getInnings().get(0), second = match.getInnings().get(1);
        // Scores read runs-wickets for each innings; for example, 149 runs and 5 wickets give
        // "149-5".
        assertEquals(first.getRunsScored() + "-" + first.getNumberOfWicketsFallen(), text(row, R.id.country1_score1));
        assertEquals(second.getRunsScored() + "-" + second.getNumberOfWicketsFallen(), text(row, R.id.country2_score1));
        assertEquals("Live", text(row, R.id.gamestatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.islive).getVisibility());
        ImageView home = row.findViewById(R.id.country1_flag), away = row.findViewById(R.id.country2_flag);
        // Flags load through Glide off the main thread; the test only passes once both drawables
        // are set.
        idleUntil(() -> home.getDrawable() != null && away.getDrawable() != null);
    }

    @Test
    public void liveTab_noFixtureInPlay_showsNoLiveMatch() throws Exception {
        // A feed answer with no fixture at all (the stand-in's data always has one in play).
        byte[] none = "{\"InProgressFixtures\":[],\"CompletedFixtures\":[],\"UpcomingFixtures\":[]}".getBytes(StandardCharsets.UTF_8);
        // Port 0 binds a free port, and only the fixtures path is given the empty answer.
        HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/api/views/fixtures", ex -> {
            ex.sendResponseHeaders(200, none.length);
            ex.getResponseBody().write(none);
            ex.close();
        });
        feed.start();
        try {
            // The base URL ends in /api/, so the app's fixtures path resolves to the context
            // registered above.
            MyApplication.set_cricApi("http://127.0.0.1:" + feed.getAddress().getPort() + "/api/");
            start();
            idleUntil(() -> page(LIVE).findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.no_live_match), text(page(LIVE), R.id.tv_no_data));
            assertEquals(View.GONE, list(LIVE).getVisibility());
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            feed.stop(0);
        }
    }

    @Test
    public void liveTab_failedConnection_showsNoWifi_tryAgainLoads() {
        // Tests resolve no host name (pom: jdk.net.hosts.file), as a device without network: "Unable to resolve host".
        MyApplication.set_cricApi("http://offline.invalid/api/");
        start();
        // Looked up once; the same view is checked again after the retry.
        View noWifi = page(LIVE).findViewById(R.id.ll_no_wifi);
        idleUntil(() -> noWifi.getVisibility() == View.VISIBLE);
        // Points the app at the backend before the retry, so that try again loads and the no-wifi
        // panel hides.
        MyApplication.set_cricApi(LocalBackend.start());
        page(LIVE).findViewById(R.id.btn_try_again).performClick();
        assertEquals("SRH", text(row(LIVE, 0), R.id.country1_name));
        assertEquals(View.GONE, noWifi.getVisibility());
    }

    @Test
    public void errorStatus_showsSomethingWentWrongOnEveryTab() throws Exception {
        // rawFeed answers every connection with the same 500, so each tab's own request gets the
        // error status.
        MyApplication.set_cricApi(TestSupport.rawFeed("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"));
        start();
        for (int tab : TABS) {
            idleUntil(() -> "Something went wrong".equals(text(page(tab), R.id.tv_no_data)));
            assertEquals(View.VISIBLE, page(tab).findViewById(R.id.tv_no_data).getVisibility());
            // The loading shimmer is gone as well, so no tab stays in its loading state.
            assertEquals(View.GONE, page(tab).findViewById(R.id.shimmer_view_container).getVisibility());
            assertEquals(View.GONE, list(tab).getVisibility());
        }
    }

    @Test
    public void failureWithoutMessage_hidesTheListOnEveryTab() throws Exception {
        // A chunked answer that ends before its first chunk fails with an EOFException, which has no message.
        MyApplication.set_cricApi(TestSupport.rawFeed("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nTransfer-Encoding: chunked\r\n\r\n"));
        start();
        for (int tab : TABS) {
            // With the shimmer gone the load has ended; with no message, neither a list nor the
            // no-wifi panel is shown.
            idleUntil(() -> page(tab).findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
            assertEquals(View.GONE, list(tab).getVisibility());
            assertEquals(View.GONE, page(tab).findViewById(R.id.ll_no_wifi).getVisibility());
        }
    }

    @Test
    public void liveTab_pullToRefresh_loadsAgain() throws Exception {
        start();
        row(LIVE, 0);
        // The adapter showing now is kept: a fresh adapter instance is the sign that the pull
        // loaded again.
        RecyclerView.Adapter<?> shown = list(LIVE).getAdapter();
        pull(LIVE);
        idleUntil(() -> list(LIVE).getAdapter() != shown);
        assertEquals("SRH", text(row(LIVE, 0), R.id.country1_name));
    }

    @Test
    public void upcomingTab_listsFixturesWithDateAnd12HourTime() {
        start();
        View row = row(UPCOMING, 0);
        // The two upcoming fixtures, 105 and 106.
        assertEquals(2, list(UPCOMING).getAdapter().getItemCount());
        assertEquals("DC", text(row, R.id.country1_name));
        assertEquals("GT", text(row, R.id.country2_name));
        // 14:00 UTC is 19:30 on a device in GMT+05:30.
        Instant start = Instant.parse(UpcomingFragment.arrayList.get(0).getStartDateTime());
        // The expected date comes from the fixture itself, so only the zone conversion and the
        // format are checked.
        assertEquals(DateTimeFormatter.ofPattern("EEE MMM dd", Locale.US).format(start.atZone(ZoneId.of("+05:30"))), text(row, R.id.time_cont));
        // Twelve-hour clock with a zero-padded hour: 19:30 becomes "07:30 PM".
        assertEquals("07:30 PM", text(row, R.id.time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llupcoming).getVisibility());
    }

    @Test
    public void upcomingTab_showsTheDateAnd12HourTimeInAnotherZone() {
        // Dubai is UTC+04:00 with no daylight saving, so the expected time holds all year.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        start();
        View row = row(UPCOMING, 0);
        // 14:00 UTC is 18:00 on a device in Dubai.
        Instant start = Instant.parse(UpcomingFragment.arrayList.get(0).getStartDateTime());
        assertEquals(DateTimeFormatter.ofPattern("EEE MMM dd", Locale.US).format(start.atZone(ZoneId.of("+04:00"))), text(row, R.id.time_cont));
        assertEquals("06:00 PM", text(row, R.id.time));
    }

    @Test
    public void recentTab_listsCompletedFixturesWithResult() {
        start();
        View row = row(RECENT, 0);
        // Three completed fixtures, newest id first: 103, 102, 101.
        assertEquals(3, list(RECENT).getAdapter().getItemCount());
        assertEquals(103, RecentFragment.arrayList.get(0).getId());
        assertEquals("RR", text(row, R.id.country1_name));
        assertEquals(RecentFragment.arrayList.get(0).getResultText(), text(row, R.id.match_result));
        // The actual text is the failure message; the pattern takes run or wicket wins, singular
        // or plural, e.g. "won by 3 wickets".
        assertTrue(text(row, R.id.match_result), text(row, R.id.match_result).matches(".+ won by \\d+ (run|wicket)s?"));
    }

    @Test
    public void tapOnRow_opensMatchInfo_atOnceOrAfter4s() {
        start();
        // Live: the counter (0) is not counted up here, so the match opens at once.
        tap(row(LIVE, 0));
        Intent intent = opened();
        MatchesModel.Datas live = LiveMatchFragment.arrayList.get(0);
        assertEquals(MatchInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The whole list travels as a parcelable list, with POSITION naming the tapped row.
        assertEquals(104, intent.<MatchesModel.Datas>getParcelableArrayListExtra("MATCHDETAILS").get(0).getId());
        assertEquals(0, intent.getIntExtra("POSITION", -1));
        assertEquals(new Gson().toJson(live), intent.getStringExtra("MATCHDATA"));
        assertEquals(live.getHomeTeam().getTeamColor(), intent.getStringExtra("homecolor"));
        assertEquals(live.getAwayTeam().getTeamColor(), intent.getStringExtra("awaycolor"));
        // The tag string differs by tab: abc for live, pqr for upcoming, xyz for recent.
        assertEquals("abc", intent.getStringExtra("abc"));
        // Upcoming: the first counted tap (1) opens after 4 s.
        tap(row(UPCOMING, 1));
        assertNull(opened());
        // Advancing the paused looper's clock by 4 s runs the delayed start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        intent = opened();
        assertEquals(1, intent.getIntExtra("POSITION", -1));
        assertEquals("pqr", intent.getStringExtra("abc"));
        // Recent: the second (2) opens at once; the fifth goes back to 1 and waits 4 s.
        tap(row(RECENT, 1));
        intent = opened();
        assertEquals("xyz", intent.getStringExtra("abc"));
        // The match JSON from the recent tab's row 1 decodes to fixture 102, the second completed
        // match.
        assertEquals(102, new Gson().fromJson(intent.getStringExtra("MATCHDATA"), MatchesModel.Datas.class).getId());
        // Set directly instead of tapping three more times, so the next tap is the fifth.
        LiveCricketActivity.click = 4;
        tap(row(RECENT, 0));
        assertEquals(1, LiveCricketActivity.click);
        assertNull(opened());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("xyz", opened().getStringExtra("abc"));
    }

    @Test
    public void promo_showsImageAndOpensLink_backFinishes() {
        start();
        // Installed once the screen is up; only the later click needs the browser.
        TestSupport.installCustomTabsBrowser(activity);
        ImageView image = activity.findViewById(R.id.img);
        // The promo panel and its image both arrive asynchronously, so both are waited on before
        // clicking.
        idleUntil(() -> activity.findViewById(R.id.qurekaads).getVisibility() == View.VISIBLE && image.getDrawable() != null);
        activity.findViewById(R.id.qureka).performClick();
        Intent link = opened();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://quiz.example/play", link.getDataString());
        assertEquals(TestSupport.BROWSER, link.getPackage());
        activity.findViewById(R.id.back_btn).performClick();
        // mInterstitialAd is null here, and back still finishes the screen.
        assertNull(activity.mInterstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedUrl_showsSomethingWentWrongOnEveryTab() throws Exception {
        start();
        for (int tab : TABS) {
            // All three lists are filled first, so the failed reload below has to hide a list that
            // was showing.
            row(tab, 0);
        }
        // From here on, every load gets an empty base URL.
        MyApplication.set_cricApi("");
        // Each load's worker runs after the screen is laid out again, as on a busy device; a view it touches
        // throws there.
        List<Runnable> workers = new ArrayList<>();
        // Queues each AsyncTask's background work instead of running it, so the test picks when
        // and on which thread it runs.
        ShadowPausedAsyncTask.overrideExecutor(workers::add);
        for (int tab : TABS) {
            pull(tab);
            // Idling lets the pull's layout pass finish before the queued work runs.
            shadowOf(getMainLooper()).idle();
            // Takes the one worker the pull queued and runs it on its own thread; join waits for
            // it before the looper is pumped.
            Thread worker = new Thread(workers.remove(0));
            worker.start();
            worker.join();
            idleUntil(() -> "Something went wrong".equals(text(page(tab), R.id.tv_no_data)));
            assertEquals(View.GONE, list(tab).getVisibility());
        }
    }

    @Test
    public void liveTab_reloadsEvery20s_againAfterPause() {
        start();
        row(LIVE, 0);
        // Pause and resume come first, so the reload being timed is the one started again on
        // resume.
        controller.pause().resume();
        RecyclerView.Adapter<?> shown = list(LIVE).getAdapter();
        // Jumping the looper clock 20 s fires the scheduled reload, and a new adapter marks it as
        // done.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        idleUntil(() -> list(LIVE).getAdapter() != shown);
    }

    @Test
    public void matchAdapter_recycledRow_showsLiveAgain() {
        start();
        MatchAdapter.MyViewHolder holder = (MatchAdapter.MyViewHolder) list(LIVE).getChildViewHolder(row(LIVE, 0));
        MatchesModel.Datas live = LiveMatchFragment.arrayList.get(0);
        // A Gson round trip gives an independent copy, so blanking its gameStatus leaves the live
        // fixture untouched.
        MatchesModel.Datas blank = new Gson().fromJson(new Gson().toJson(live), MatchesModel.Datas.class);
        blank.gameStatus = "";
        // One adapter holds both matches, so the same holder is bound first to the blank row and
        // then to the live one, as happens when a row is recycled.
        MatchAdapter adapter = new MatchAdapter(activity, new ArrayList<>(Arrays.asList(blank, live)), "", 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.gamestatus.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.gamestatus.getVisibility());
        assertEquals("Live", holder.gamestatus.getText().toString());
    }

    @Test
    public void matchAdapter_recycledRow_showsOnlyItsOwnScores() throws Exception {
        start();
        MatchAdapter.MyViewHolder holder = (MatchAdapter.MyViewHolder) list(LIVE).getChildViewHolder(row(LIVE, 0));
        MatchesModel fixtures = MatchScreen.fixtures();
        // A match with a third innings, then one not begun, bound to the same row.
        ArrayList<MatchesModel.Datas> matches = MatchScreen.withThirdInnings(fixtures.getCompletedFixtures(), 0);
        // The upcoming match goes first, which puts the third-innings match at position 1.
        matches.add(0, fixtures.getUpcomingFixtures().get(0));
        MatchAdapter adapter = new MatchAdapter(activity, matches, "", 2);
        adapter.onBindViewHolder(holder, 1);
        // The home side shows both innings, 158-4 and then 87-3; the away side shows 159-3.
        assertEquals("158-4 87-3 159-3", text(holder.itemView, R.id.country1_score1) + " " + text(holder.itemView, R.id.country1_score2) + " "
                + text(holder.itemView, R.id.country2_score1));
        assertEquals(View.VISIBLE, holder.country1_score2.getVisibility());
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the unbegun match must clear every score the earlier bind wrote.
        assertEquals("", text(holder.itemView, R.id.country1_score1) + text(holder.itemView, R.id.country2_score1));
        assertEquals(View.GONE, holder.country1_score2.getVisibility());
    }
}
