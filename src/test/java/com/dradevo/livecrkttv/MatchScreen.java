package com.dradevo.livecrkttv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.fragments.LiveMatchFragment;
import com.dradevo.livecrkttv.fragments.RecentFragment;
import com.dradevo.livecrkttv.fragments.UpcomingFragment;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Opens the match screen as a row of the live ("abc"), recent ("xyz") or upcoming ("pqr") list does. */
public final class MatchScreen {
    private MatchScreen() {
    }

    /** The app's APIService on the backend stand-in (the stored cricket feed setting points at it). */
    public static APIService api() {
        MyApplication.set_cricApi(LocalBackend.start());
        return new Retrofit.Builder().baseUrl(MyApplication.get_cricApi()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(APIService.class);
    }

    /** The backend stand-in's fixtures, fetched as the lists fetch them. */
    public static MatchesModel fixtures() throws IOException {
        return api().getCategories(12, 12, 12).execute().body();
    }

    /** The ids of the overs rows, in their order. */
    public static List<Integer> ids(List<CommentaryModel.Innings.Overs> rows) {
        return rows.stream().map(CommentaryModel.Innings.Overs::getId).collect(Collectors.toList());
    }

    /** The ids of every over of the innings the stand-in has (only those with a four, six or wicket when type asks), newest first. */
    public static List<Integer> overIds(int fixture, int inning, String type) throws IOException {
        return ids(api().getComments(fixture, "eccn:true", 99, "", true, inning, type).execute().body().getInnings().getOvers());
    }

    /**
     * Scrolls to the last row three times, each time until the load-more it starts has been applied (2 s after its
     * answer), checks that the adapter was told of each row added as inserted, and returns the ids of the rows the
     * list then holds.
     */
    public static List<Integer> scrollToTheEndThrice(RecyclerView list, List<CommentaryModel.Innings.Overs> rows, BooleanSupplier loading) {
        AtomicInteger inserted = new AtomicInteger();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.addAndGet(itemCount);
            }
        });
        int before = rows.size();
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestSupport.idleUntil(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return !loading.getAsBoolean();
            });
        }
        assertEquals("rows told as inserted", rows.size() - before, inserted.get());
        return ids(rows);
    }

    /** Answers the exchange with the stand-in's answer to the same request. */
    public static void forward(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = new URL(LocalBackend.start() + ex.getRequestURI().toString().substring("/api/".length())).openStream()) {
            body = in.readAllBytes();
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The requests, by their query, that the proxy of {@link #proxyFailing()} answers with a server error; how many it did. */
    public static volatile Predicate<String> failing = query -> false;
    public static final AtomicInteger failed = new AtomicInteger();

    /** Points the app's cricket feed at a proxy of the stand-in that answers the requests {@link #failing} names with 500 and no body. */
    public static HttpServer proxyFailing() throws IOException {
        failed.set(0);
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/api/", ex -> {
            if (failing.test(String.valueOf(ex.getRequestURI().getRawQuery()))) {
                failed.incrementAndGet();
                ex.sendResponseHeaders(500, -1);
                ex.close();
            } else {
                forward(ex);
            }
        });
        proxy.start();
        MyApplication.set_cricApi("http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/");
        return proxy;
    }

    /** The match with a third innings begun by the side that batted first (the stand-in plays T20s, two innings). */
    public static ArrayList<MatchesModel.Datas> withThirdInnings(ArrayList<MatchesModel.Datas> list, int position) {
        MatchesModel.Innings third = new MatchesModel.Innings();
        third.battingTeamId = list.get(position).getInnings().get(0).getBattingTeamId();
        third.runsScored = 87;
        third.numberOfWicketsFallen = 3;
        third.oversBowled = "21.4";
        list.get(position).getInnings().add(third);
        return list;
    }

    /**
     * Opens the list behind a proxy that fails the first page below it (queries matching page): after the next 20 s
     * refresh the end of the list loads the older overs, all rows in all. Then the proxy fails a refresh (queries
     * matching refresh): the list it empties shows no row.
     */
    public static void failAPageThenARefresh(String page, String refresh, Supplier<RecyclerView> open, List<?> rows, int all, BooleanSupplier fetching)
            throws IOException {
        failing = query -> query.matches(page);
        HttpServer proxy = proxyFailing();
        try {
            RecyclerView list = open.get();
            TestSupport.idleUntil(() -> list.getChildCount() > 0 && !fetching.getAsBoolean());
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestSupport.idleUntil(() -> failed.get() == 1);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            failing = query -> false;
            RecyclerView.Adapter<?> shown = list.getAdapter();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
            TestSupport.idleUntil(() -> list.getAdapter() != shown);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestSupport.idleUntil(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return rows.size() == all;
            });
            failing = query -> query.matches(refresh);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
            TestSupport.idleUntil(() -> failed.get() == 2 && !fetching.getAsBoolean());
            assertEquals(0, list.getChildCount());
        } finally {
            failing = query -> false;
            proxy.stop(0);
        }
    }

    /** Fills the list's static list, then starts the screen with the extras that list puts and waits for the tabs. */
    public static ActivityController<MatchInfoActivity> open(ArrayList<MatchesModel.Datas> list, int position, String abc) {
        if (abc.equals("abc")) {
            LiveMatchFragment.arrayList = list;
        } else if (abc.equals("xyz")) {
            RecentFragment.arrayList = list;
        } else {
            UpcomingFragment.arrayList = list;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class);
        intent.putParcelableArrayListExtra("MATCHDETAILS", list);
        intent.putExtra("POSITION", position);
        intent.putExtra("MATCHDATA", new Gson().toJson(list.get(position)));
        intent.putExtra("abc", abc);
        intent.putExtra("homecolor", list.get(position).getHomeTeam().getTeamColor());
        intent.putExtra("awaycolor", list.get(position).getAwayTeam().getTeamColor());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ActivityController<MatchInfoActivity> controller = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup();
        TestSupport.idleUntil(() -> pager(controller.get()).getAdapter() != null);
        return controller;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static ViewPager pager(MatchInfoActivity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    /** The fragment of tab i: 0 Info, 1 Live, 2 Scorecard, 3 Overs, 4 Highlights. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MatchInfoActivity activity, int i) {
        return (T) ((androidx.fragment.app.FragmentPagerAdapter) pager(activity).getAdapter()).getItem(i);
    }
}
