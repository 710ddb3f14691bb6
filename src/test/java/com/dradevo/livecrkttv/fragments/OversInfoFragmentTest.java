/*
 * Tests the overs tab, which shows the newest ten overs of each innings in innings order, with
 * chips for each ball. One test rebinds a recycled row. Another runs a local HTTP proxy that
 * delays one innings' first page, so replies arrive out of order; the list must still keep innings
 * 1 before innings 2. Paging must add older overs only for the last innings that has overs. The
 * three-innings header is checked last.
 */
package com.dradevo.livecrkttv.fragments;

import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.adapter.OverCommentaryAdapter;
import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OversInfoFragmentTest {
    private MatchesModel fixtures;

    @Before
    public void setUp() throws Exception {
        fixtures = MatchScreen.fixtures();
    }

    @Test
    public void aRecycledOverRowShowsItsOwnCommentWithoutAPeriod() {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        // Tab index 3 is the overs fragment.
        RecyclerView list = ((OversInfoFragment) tab(activity, 3)).rv_commentry;
        // Twenty rows are ten overs from each of the two innings.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        OverCommentaryAdapter.MyViewHolder row = (OverCommentaryAdapter.MyViewHolder) list.getChildViewHolder(list.getChildAt(0));
        // Another over, whose last ball is told without a closing period, bound to the same row as when the list recycles it.
        CommentaryModel.Innings.Overs over = new Gson().fromJson(new Gson().toJson(OversInfoFragment.updatelistiem.get(1)), CommentaryModel.Innings.Overs.class);
        List<CommentaryModel.Innings.Overs.Balls> balls = over.getBalls();
        balls.get(balls.size() - 1).getComments().get(0).message = "Edged and dropped at slip, no run";
        // A fresh adapter over just the edited over is bound to the holder that already shows over
        // 0.
        new OverCommentaryAdapter(activity, new ArrayList<>(Collections.singletonList(over))).onBindViewHolder(row, 0);
        assertEquals("Edged and dropped at slip, no run", text(row.itemView, R.id.tv_comment));
    }

    @Test
    public void oversTabShowsEveryOverOfEachInnings() {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        OversInfoFragment overs = tab(activity, 3);
        RecyclerView list = overs.rv_commentry;
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        // One row per over, the newest ten of each innings.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int position = i;
            list.scrollToPosition(position);
            TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            RecyclerView chips = row.findViewById(R.id.rv_commentry);
            // The over cell's two lines are joined with a space, so each row compares as one
            // string.
            StringBuilder s = new StringBuilder(text(row, R.id.tv_overs_runs).replace("\n\n", " ") + " | " + text(row, R.id.tv_comment) + " |");
            for (int c = 0; c < chips.getChildCount(); c++) {
                s.append(' ').append(text(chips.getChildAt(c), R.id.tv_balls));
            }
            rows.add(s.toString());
        }
        assertTrue(rows.toString(), rows.contains("Ov 13 4 runs | Aarav Bhatnagar to Sameer Trivedi, FOUR! Driven hard to the boundary | W0 4"));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Ov 20 3 runs | ") && r.endsWith(", no run | 1 1 1 0 0 0")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Ov 4 ")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Ov 11 ")));
    }

    /** The innings whose overs the proxy answers only after the other innings' overs; how many overs it was asked for. */
    private static volatile int held;
    /**
     * Counts the first-page overs requests of every innings that reach the proxy.
     */
    private static final AtomicInteger asked = new AtomicInteger();

    /** Points the app's cricket feed at a proxy of the stand-in that holds back innings {@link #held}, as a slow network may. */
    private static HttpServer proxyHoldingOneInnings() throws IOException {
        // Starts with no permits, so a held request waits until another innings' request has been
        // answered, or for five seconds.
        Semaphore answered = new Semaphore(0);
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/api/", ex -> {
            String query = String.valueOf(ex.getRequestURI().getRawQuery());
            // An empty lastOverNumber with a limit of 10 marks a first page.
            boolean overs = query.contains("OverLimit=10&lastOverNumber=&"); // the Overs tab's first page of an innings
            boolean hold = overs && query.contains("InningNumber=" + held + "&");
            if (overs) asked.incrementAndGet();
            try {
                // tryAcquire gives up after five seconds, and the request is then forwarded
                // anyway.
                if (hold) answered.tryAcquire(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            MatchScreen.forward(ex);
            // The permit is released only after forwarding, so the held innings is always answered
            // second.
            if (overs && !hold) answered.release();
        });
        proxy.start();
        // The app's API base is switched to the proxy, so every later request passes through it.
        MyApplication.set_cricApi("http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/");
        return proxy;
    }

    @Test
    public void inningsStayInOrderAndTheScoreIsTheCurrentInnings() throws Exception {
        int id = fixtures.getInProgressFixtures().get(0).getId();
        // The expected order is innings 1's newest ten, then innings 2's newest ten, whichever
        // reply arrives first.
        List<Integer> expected = new ArrayList<>(MatchScreen.overIds(id, 1, "").subList(0, 10));
        expected.addAll(MatchScreen.overIds(id, 2, "").subList(0, 10));
        // Holding innings 1 makes innings 2's first page answer first when the screen opens.
        held = 1;
        asked.set(0);
        HttpServer proxy = proxyHoldingOneInnings();
        try {
            OversInfoFragment overs = tab(MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get(), 3);
            // Innings 2 answers first on opening, innings 1 first on the 20 s refresh.
            for (int round = 1; round <= 2; round++) {
                if (round == 2) {
                    held = 2;
                    // Twenty seconds of looper time starts the refresh, this time with innings 2
                    // held.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
                }
                // Each round adds one request per innings: 2 after opening, 4 after the refresh.
                int requests = 2 * round;
                TestSupport.idleUntil(() -> asked.get() == requests && OversInfoFragment.updatelistiem.size() == 20);
                assertEquals(expected, MatchScreen.ids(OversInfoFragment.updatelistiem));
                // The score must stay that of the current innings, 2, even when its reply comes
                // last.
                assertEquals("106-5 (13)", text(overs.requireView(), R.id.tv_score));
            }
        } finally {
            // Stopping with no delay frees the port whether or not the assertions passed.
            proxy.stop(0);
        }
    }

    @Test
    public void loadMoreAddsEachOlderOverOfTheLastInningsOnce() throws Exception {
        int id = fixtures.getInProgressFixtures().get(0).getId();
        List<Integer> expected = new ArrayList<>(MatchScreen.overIds(id, 1, "").subList(0, 10));
        // Paging covers only innings 2, so all 13 of its overs follow innings 1's ten.
        expected.addAll(MatchScreen.overIds(id, 2, ""));
        OversInfoFragment overs = tab(MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get(), 3);
        TestSupport.idleUntil(() -> OversInfoFragment.updatelistiem.size() == 20 && overs.rv_commentry.getChildCount() > 0);
        // Innings 2 (13 overs) ends the list: 13-4 shown, 3-1 loaded, then nothing older is left.
        assertEquals(expected, MatchScreen.scrollToTheEndThrice(overs.rv_commentry, OversInfoFragment.updatelistiem, () -> overs.isLoading));
    }

    @Test
    public void loadMoreGoesOnWithTheLastInningsThatHasOvers() throws Exception {
        int id = fixtures.getCompletedFixtures().get(0).getId();
        List<Integer> expected = new ArrayList<>(MatchScreen.overIds(id, 1, "").subList(0, 10));
        expected.addAll(MatchScreen.overIds(id, 2, ""));
        // A third innings not yet begun: the stand-in has no overs for it, so innings 2 ends the list.
        OversInfoFragment overs = tab(MatchScreen.open(MatchScreen.withThirdInnings(fixtures.getCompletedFixtures(), 0), 0, "xyz").get(), 3);
        TestSupport.idleUntil(() -> OversInfoFragment.updatelistiem.size() == 20 && !overs.isFetching);
        assertEquals(expected, MatchScreen.scrollToTheEndThrice(overs.rv_commentry, OversInfoFragment.updatelistiem, () -> overs.isLoading));
    }

    @Test
    public void threeInningsHeaderShowsTheSecondInningsScore() {
        MatchInfoActivity activity = MatchScreen.open(MatchScreen.withThirdInnings(fixtures.getCompletedFixtures(), 0), 0, "xyz").get();
        View view = ((OversInfoFragment) tab(activity, 3)).requireView();
        // With three innings, the first side shows its first and third innings joined by " & ",
        // and the second side shows its one innings.
        assertEquals("RR 158-4 (20) & 87-3 (21) / LSG 159-3 (17)", text(view, R.id.tv_country_inning1) + " " + text(view, R.id.tv_inning1)
                + text(view, R.id.tv_inning3) + " / " + text(view, R.id.tv_country_name) + " " + text(view, R.id.tv_inning2));
    }
}
