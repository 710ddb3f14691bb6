/*
 * Shows one cricket match: a header built from the match JSON, and a list of over-by-over
 * commentary fetched with Retrofit. A caller stores the match JSON, the match list and the
 * selected index through getInstance before the view is created, and onViewCreated reads those
 * static fields to fill team names, innings scores and, for a match not yet started, its start
 * time. onViewCreated then runs a first commentary fetch and a Handler loop that repeats it every
 * delay milliseconds until onPause or onDestroy removes it; a swipe also triggers it. Each full
 * fetch refills the static updatelistiem and installs a scroll listener that, at the last row,
 * pages in the overs after that row through LoadMoreDataList. isFetching and isLoading stop a
 * second full fetch or load-more from starting while one is pending.
 */
package com.dradevo.livecrkttv.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.adapter.CommentaryAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("deprecation")
public class LiveInfoFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares this list and mposition; getInstance sets
     * both, and onViewCreated, getCommentry and LoadMoreDataList read entry mposition for the
     * match id, status and texts.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public static int mposition;
    /**
     * Raw match JSON, set by getInstance and parsed in onViewCreated for its Competition,
     * HomeTeam, AwayTeam, Venue and Innings members.
     */
    public static String smatchdata;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, and the
     * refresh runnable posted to it writes to views.
     */
    public final Handler handler = new Handler();
    /**
     * 20000 ms, so the commentary is polled every 20 seconds.
     */
    public final int delay = 20000; //milliseconds
    public TextView tv_rqrunrate, tv_no_records, tv_country_inning1, tv_country_name, tv_inning1, tv_inning2,
            tv_inning3, tv_inning4, tv_score, tv_runrate, tv_result, tv_upcoming_status;
    /**
     * Filled in onViewCreated. The length of inningjsonArray is also sent with every commentary
     * request, so it must be set before getCommentry or LoadMoreDataList runs.
     */
    public JSONObject compjsonObject, homejsonObject, awayjsonObject, vanuejsonObject;
    public JSONArray inningjsonArray;
    public RecyclerView rv_commentry;
    public LinearLayoutManager linearLayoutManager;
    public CommentaryAdapter matchAdapter;
    public ProgressBar mypb;
    /**
     * The overs of the latest response. getCommentry clears this list before it takes the next
     * response's list.
     */
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * isFetching guards getCommentry and isLoading guards the load-more. Both are set before a
     * request goes out and cleared when it ends.
     */
    public boolean isFetching = false, isLoading = false;
    /**
     * The final reference never changes; only its contents are cleared and refilled. Being static,
     * it is shared by all instances, and its row 0 supplies the live score after a load-more.
     */
    public static final ArrayList<CommentaryModel.Innings.Overs> updatelistiem = new ArrayList<>();
    /**
     * Assigned in onViewCreated, so onResume, onPause and onDestroy depend on that having already
     * run.
     */
    public Runnable runnable;

    public LiveInfoFragment() {
    }

    /**
     * Returns nothing and creates no fragment; it only stores the three values in static fields.
     * It must be called before the view is created, since onViewCreated reads them.
     */
    public static void getInstance(String matchdata, ArrayList<MatchesModel.Datas> matchlist, int position) {
        try {
            LiveInfoFragment.smatchdata = matchdata;
            LiveInfoFragment.mdatasArrayList = matchlist;
            LiveInfoFragment.mposition = position;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // onViewCreated
    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        // Every view is bound before the header parse and the first fetch, since both of them
        // write to these fields.
        super.onViewCreated(v, savedInstanceState);
        tv_no_records = v.findViewById(R.id.tv_no_records);
        rv_commentry = v.findViewById(R.id.rv_commentry);
        tv_inning1 = v.findViewById(R.id.tv_inning1);
        tv_country_inning1 = v.findViewById(R.id.tv_country_inning1);
        tv_country_name = v.findViewById(R.id.tv_country_name);
        tv_inning2 = v.findViewById(R.id.tv_inning2);
        tv_inning3 = v.findViewById(R.id.tv_inning3);
        tv_inning4 = v.findViewById(R.id.tv_inning4);
        tv_score = v.findViewById(R.id.tv_score);
        tv_runrate = v.findViewById(R.id.tv_runrate);
        tv_rqrunrate = v.findViewById(R.id.tv_rqrunrate);
        tv_result = v.findViewById(R.id.tv_result);
        tv_upcoming_status = v.findViewById(R.id.tv_upcoming_status);
        mypb = v.findViewById(R.id.mypb);

        // Kept in a field because the load-more scroll listener asks it for the last visible
        // position.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_commentry.setLayoutManager(linearLayoutManager);
        // Any JSONException (missing key, wrong type) or bad index jumps to the catch below, which
        // leaves the remaining header steps undone, the Prematch block among them.
        try {
            tv_result.setText(mdatasArrayList.get(mposition).getResultText());
            compjsonObject = new JSONObject(smatchdata).getJSONObject("Competition");
            homejsonObject = new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject = new JSONObject(smatchdata).getJSONObject("Venue");
            // The innings count picks one of four layouts. A count of 0 or above 4 leaves the
            // header texts as the layout defines them.
            inningjsonArray = new JSONObject(smatchdata).getJSONArray("Innings");

            // One innings: only the batting team's name is shown, the other name view is hidden,
            // and the first-innings label is set, with no score. A batting id that matches neither
            // team changes nothing.
            if (inningjsonArray.length() == 1) {
                JSONObject jsonObject = inningjsonArray.getJSONObject(0);

                if (jsonObject.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {


                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setVisibility(View.GONE);
                    tv_country_inning1.setTextColor(Color.BLACK);
                    tv_inning1.setText(R.string._1st_inn);

                } else if (jsonObject.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {


                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_inning1.setVisibility(View.GONE);
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(R.string._1st_inn);

                }
            } else if (inningjsonArray.length() == 2) {
                // Two or more innings: each innings block rewrites both name views from that
                // innings' batting team, so the last block decides where they end up. Example:
                // home bats first and away second; the first block puts home in tv_country_name
                // and away in tv_country_inning1, then the second block swaps them.
                JSONObject jsonObject = inningjsonArray.getJSONObject(0);

                if (jsonObject.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    // Runs, wickets and overs, so RunsScored 145, NumberOfWicketsFallen 3 and
                    // OversBowled 20 give "145-3 (20)".
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject.getInt("RunsScored"),
                            jsonObject.getInt("NumberOfWicketsFallen"), jsonObject.getInt("OversBowled")));
                } else if (jsonObject.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject.getInt("RunsScored"),
                            jsonObject.getInt("NumberOfWicketsFallen"), jsonObject.getInt("OversBowled")));
                }

                // The second innings gets only the second-innings label in tv_inning2, not its
                // score.
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(1);

                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(R.string._2nd_in);

                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(R.string._2nd_in);

                }

            } else if (inningjsonArray.length() == 3) {
                // Three innings: the first two scores go to tv_inning1 and tv_inning2. The third
                // innings changes no names; it only colours the batting team's name black.
                JSONObject jsonObject = inningjsonArray.getJSONObject(0);
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(1);
                JSONObject jsonObject2 = inningjsonArray.getJSONObject(2);

                if (jsonObject.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject.getInt("RunsScored"),
                            jsonObject.getInt("NumberOfWicketsFallen"), jsonObject.getInt("OversBowled")));
                } else if (jsonObject.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject.getInt("RunsScored"),
                            jsonObject.getInt("NumberOfWicketsFallen"), jsonObject.getInt("OversBowled")));
                }

                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_inning1.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"), jsonObject1.getInt("OversBowled")));
                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"), jsonObject1.getInt("OversBowled")));

                }

                if (jsonObject2.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_inning1.setTextColor(Color.BLACK);
                    // The leading " & " lets the text follow an earlier score, so 98 runs, 10
                    // wickets and 31 overs give " & 98-10 (31)".
                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject2.getInt("RunsScored"),
                            jsonObject2.getInt("NumberOfWicketsFallen"), jsonObject2.getInt("OversBowled")));
                } else if (jsonObject2.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject2.getInt("RunsScored"),
                            jsonObject2.getInt("NumberOfWicketsFallen"), jsonObject2.getInt("OversBowled")));
                }
            } else if (inningjsonArray.length() == 4) {

                JSONObject jsonObject = inningjsonArray.getJSONObject(0);
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(1);
                JSONObject jsonObject2 = inningjsonArray.getJSONObject(2);
                JSONObject jsonObject3 = inningjsonArray.getJSONObject(3);
                // Four innings: tv_score is hidden first and shown again only for an InPlay match.
                // In that case tv_inning4 stays unset and tv_score, which the commentary fetch
                // fills, shows the running innings instead.
                tv_score.setVisibility(View.GONE);

                if (jsonObject.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject.getInt("RunsScored"),
                            jsonObject.getInt("NumberOfWicketsFallen"), jsonObject.getInt("OversBowled")));
                } else if (jsonObject.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject.getInt("RunsScored"),
                            jsonObject.getInt("NumberOfWicketsFallen"), jsonObject.getInt("OversBowled")));
                }

                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"), jsonObject1.getInt("OversBowled")));
                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"), jsonObject1.getInt("OversBowled")));
                }

                if (jsonObject2.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject2.getInt("RunsScored"),
                            jsonObject2.getInt("NumberOfWicketsFallen"), jsonObject2.getInt("OversBowled")));
                } else if (jsonObject2.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject2.getInt("RunsScored"),
                            jsonObject2.getInt("NumberOfWicketsFallen"), jsonObject2.getInt("OversBowled")));
                }

                // A null status makes equals throw, which the outer catch takes, so the fourth
                // innings stays unwritten.
                if (!mdatasArrayList.get(mposition).getGameStatusId().equals("InPlay")) {
                    if (jsonObject3.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {

                        tv_inning4.setText(String.format(" & %s-%s (%s)", jsonObject3.getInt("RunsScored"),
                                jsonObject3.getInt("NumberOfWicketsFallen"), jsonObject3.getInt("OversBowled")));
                    } else if (jsonObject3.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {

                        tv_inning4.setText(String.format(" & %s-%s (%s)", jsonObject3.getInt("RunsScored"),
                                jsonObject3.getInt("NumberOfWicketsFallen"), jsonObject3.getInt("OversBowled")));
                    }
                } else
                    tv_score.setVisibility(View.VISIBLE);
            }

            // Runs after the innings layouts. It hides the score row, the result and both names,
            // and shows "Starts on", the formatted time, a blank line and the result text.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                v.findViewById(R.id.ll1).setVisibility(View.GONE);
                tv_result.setVisibility(View.GONE);
                tv_country_inning1.setVisibility(View.GONE);
                tv_country_name.setVisibility(View.GONE);
                tv_upcoming_status.setText(String.format("Starts on %s\n\n%s",
                        parseDateToddMMyyyy(mdatasArrayList.get(mposition).getStartDateTime()),
                        mdatasArrayList.get(mposition).getResultText()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // getCommentry writes to views, so it is posted to the main thread with runOnUiThread. The
        // 300 ms sleep comes after the post and does not delay the fetch.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    requireActivity().runOnUiThread(() -> getCommentry());
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();

        // refresh the commentary periodically
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                getCommentry();
                // Posting itself again keeps the loop going, and the first run comes one delay
                // after view creation. removeCallbacks in onPause and onDestroy stops it.
                handler.postDelayed(runnable, delay);
            }
        }, delay);

        // A pull gesture calls refreshData.
        swipeRefreshLayout = v.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // This first listener only gates the swipe. The gesture is enabled only while the first
        // attached row's top is at or below the list top, and an empty list counts as the top.
        // initScrollListener removes this listener after the first successful fetch.
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = (recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_live_info, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Called after every successful full fetch. When the end of the list is reached, the listener
     * loads the overs below the oldest one the list shows, its last row.
     */
    private void initScrollListener() {
        // Replaces the listeners set before, so they do not pile up with each fetch. This one does
        // their swipe check as well.
        rv_commentry.clearOnScrollListeners();
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = (recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);


                // A load-more starts only when no other one is running and the last visible row is
                // the last index of updatelistiem. isLoading is set right after the request is
                // queued. It goes back to false once the page has been applied or has failed.
                if (!isLoading && linearLayoutManager != null && !updatelistiem.isEmpty() && linearLayoutManager.findLastVisibleItemPosition() == updatelistiem.size() - 1) {
                    // The last row's over number marks where the next page starts. If the last row
                    // is over 15, loadMore(15) sends "15" with the request.
                    loadMore(updatelistiem.get(updatelistiem.size() - 1).getOverNumber());
                    isLoading = true;
                }

            }
        });


    }

    /**
     * The swipe spinner stops at once, before the response arrives, and mypb shows the pending
     * fetch instead. If a fetch is already running, getCommentry only shows mypb and sends
     * nothing.
     */
    private void refreshData() {
        getCommentry();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadMore(int last_over) {
        LoadMoreDataList(last_over);

    }

    /**
     * Builds a new Retrofit client for each call and sends the same request as getCommentry,
     * except that the over value is the last row's over number.
     */
    private void LoadMoreDataList(int last_over) {
        try {
            mypb.setVisibility(View.VISIBLE);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // prepare call in Retrofit 2.0
            APIService comment = retrofit.create(APIService.class);
            Call<CommentaryModel> call1 = comment.getComments(mdatasArrayList.get(mposition).getId(),
                    "eccn:true", 5, last_over + "", true, inningjsonArray.length(), "");
            call1.enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onResponse(@NonNull Call<CommentaryModel> call, @NonNull Response<CommentaryModel> response) {
                    try {
                        rv_commentry.setVisibility(View.VISIBLE);
                        // The page is applied 2000 ms after the response, on a Handler of the
                        // thread that runs onResponse, which Retrofit on Android makes the main
                        // thread. isLoading stays true for that time, so scrolling cannot start
                        // another page.
                        new Handler().postDelayed(() -> {
                            // This also clears the full-fetch flag, so a getCommentry call can
                            // start even if one is still pending.
                            isFetching = false;
                            // Retrofit gives a null body for a non-2xx response. In that case
                            // nothing is added, but the spinner is still hidden and isLoading
                            // cleared.
                            if (response.body() != null) {
                                oversArrayList = response.body().getInnings().getOvers();
                                int currentsize = updatelistiem.size();
                                int newlitsize = currentsize + oversArrayList.size();
                                int i, j;
                                // Appends the new page after the current rows. i walks the adapter
                                // positions and j walks the page, so 10 existing rows plus a page
                                // of 5 fill positions 10 to 14.
                                for (i = updatelistiem.size(), j = 0; i < newlitsize; i++, j++) {
                                    updatelistiem.add(oversArrayList.get(j));
                                    matchAdapter.notifyItemInserted(i);
                                }
                                try {
                                    // The score comes from row 0, which was there before this
                                    // page, not from the appended rows. The catch lets the spinner
                                    // and isLoading still be reset when the list is empty.
                                    tv_score.setText(String.format("%s-%s (%s)", updatelistiem.get(0).getTotalInningRuns(),
                                            updatelistiem.get(0).getTotalInningWickets(), updatelistiem.get(0).getOverNumber()));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mypb.setVisibility(View.GONE);
                            isLoading = false;
                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommentaryModel> call, @NonNull Throwable t) {
                    // The whole list is hidden, rows already loaded included, and the message is
                    // chosen as in getCommentry. A null message becomes "null", matches neither
                    // text, and shows no_record.
                    mypb.setVisibility(View.GONE);
                    isLoading = false;
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect"))
                        tv_no_records.setText(R.string.no_internet_connection);
                    else
                        tv_no_records.setText(R.string.no_record);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String parseDateToddMMyyyy(String date) {
        try {
            // The Z is a quoted literal, not a zone pattern, so the zone must be set to UTC
            // explicitly for the hours to be read as UTC.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = inputFormat.parse(date);
            // Formats in the device's default time zone and locale with an AM/PM marker, so 14:30
            // UTC on a device set to UTC shows "02:30 PM".
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM d hh:mm aaa");
            date = parsed != null ? outputFormat.format(parsed) : null;
        } catch (ParseException ignored) {
        }

        return date;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the refresh that onPause stopped; the first poll comes one delay later.
        handler.removeCallbacks(runnable);
        // onViewCreated has already queued one copy before the first onResume, and removing it
        // before this post leaves exactly one pending.
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(runnable); // stop periodic refresh
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable); // stop periodic refresh
        super.onDestroy();
    }

    private void getCommentry() {
        // The spinner is shown even when the guard below skips the request. It then stays visible
        // until the pending fetch's callback hides it.
        mypb.setVisibility(View.VISIBLE);
        if (!isFetching) {
            isFetching = true;
            // A new client is built for every fetch, with the base URL from
            // MyApplication.get_cricApi.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // prepare call in Retrofit 2.0
            APIService comment = retrofit.create(APIService.class);
            // An empty over value here, where LoadMoreDataList passes the last row's over number.
            // 5 and the innings count are the same in both requests.
            Call<CommentaryModel> call1 = comment.getComments(mdatasArrayList.get(mposition).getId(), "eccn:true", 5,
                    "", true, inningjsonArray.length(), "");
            call1.enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onResponse(@NonNull Call<CommentaryModel> call, @NonNull Response<CommentaryModel> response) {
                    mypb.setVisibility(View.GONE);
                    try {
                        // Clearing happens before the body check, so a null body leaves an empty
                        // list. The old adapter is notified so its rows vanish, while the
                        // no-records text stays hidden.
                        updatelistiem.clear();
                        if (matchAdapter != null) matchAdapter.notifyDataSetChanged();
                        if (oversArrayList != null) {
                            // Empties the previous response's list before the field is pointed at
                            // the new one.
                            oversArrayList.clear();
                        }
                        isFetching = false;
                        if (response.body() != null) {
                            oversArrayList = response.body().getInnings().getOvers();
                            try {
                                // The score comes from the first over of the response. With an
                                // empty list, get(0) throws IndexOutOfBoundsException, which is
                                // caught here so the rows are still set up.
                                tv_score.setText(String.format("%s-%s (%s)", oversArrayList.get(0).getTotalInningRuns(),
                                        oversArrayList.get(0).getTotalInningWickets(), oversArrayList.get(0).getOverNumber()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            updatelistiem.addAll(oversArrayList);
                            rv_commentry.setVisibility(View.VISIBLE);
                            tv_no_records.setVisibility(View.GONE);
                            // A new adapter is built on each full fetch from updatelistiem, which
                            // now holds only this response's overs.
                            matchAdapter = new CommentaryAdapter(getContext(), updatelistiem, 1);
                            rv_commentry.setAdapter(matchAdapter);

                            // Installed after the rows exist, so the load-more check compares
                            // against the new list size.
                            initScrollListener();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CommentaryModel> call, @NonNull Throwable t) {
                    mypb.setVisibility(View.GONE);
                    isFetching = false;
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    // A failure without a message shows the no-record text.
                    String message = String.valueOf(t.getMessage());
                    if (message.contains("Unable to resolve host") || message.contains("failed to connect"))
                        tv_no_records.setText(R.string.no_internet_connection);
                    else
                        tv_no_records.setText(R.string.no_record);
                }
            });
        }
    }
}
