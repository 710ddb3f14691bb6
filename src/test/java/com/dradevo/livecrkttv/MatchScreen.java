package com.dradevo.livecrkttv;

import static android.os.Looper.getMainLooper;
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

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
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
     * answer), and returns the ids of the rows the list then holds.
     */
    public static List<Integer> scrollToTheEndThrice(RecyclerView list, List<CommentaryModel.Innings.Overs> rows, BooleanSupplier loading) {
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestSupport.idleUntil(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return !loading.getAsBoolean();
            });
        }
        return ids(rows);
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
