/*
 * Shows a cricket match's innings summary and its over-by-over commentary, and keeps them current
 * by polling. A caller first passes the match JSON, the match list and a position to the static
 * getInstance. onViewCreated then reads them to fill the header, sets up swipe-to-refresh, calls
 * getCommentry once and schedules a Runnable on a Handler every 20 seconds; onPause and onDestroy
 * cancel it and onResume starts it again. getCommentry sends one Retrofit request per innings and
 * merges the replies into the shared static list updatelistiem in innings order. Once that list
 * has entries, a scroll listener pages in more overs through LoadMoreDataList, which appends to
 * the same list; the flags isFetching and isLoading keep a reload or a page load from starting
 * while one is already out.
 */
package com.dradevo.livecrkttv.fragments;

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
import com.dradevo.livecrkttv.adapter.OverCommentaryAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.CommentaryModel;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OversInfoFragment extends Fragment {


    /**
     * Match JSON string set by getInstance, from which onViewCreated reads the Competition,
     * HomeTeam, AwayTeam, Venue and Innings keys. Because it is static, every instance of this
     * fragment sees the value given last.
     */
    public static String smatchdata;
    public RecyclerView rv_commentry;
    public JSONObject compjsonObject, homejsonObject, awayjsonObject, vanuejsonObject;
    /**
     * Innings array from the match JSON. Its length chooses the header layout and sets how many
     * commentary requests getCommentry sends, one per element.
     */
    public JSONArray inningjsonArray;
    public TextView tv_inning1, tv_inning2, tv_inning3, tv_inning4;
    public TextView tv_runrate, tv_rqrunrate, tv_score, tv_country_inning1,
            tv_country_name, tv_result;
    public int pageidd = 2;
    public ProgressBar mypb;
    /**
     * Created in the constructor, so posts run on the looper of the thread that built the
     * fragment. It carries only the polling Runnable.
     */
    public final Handler handler;
    /**
     * Milliseconds between polls: 20000 ms means a full reload every 20 seconds while the fragment
     * is resumed.
     */
    public final int delay = 20000;
    /**
     * Built in onViewCreated. Each run reloads and then posts itself again, so once started it
     * repeats until removeCallbacks stops it.
     */
    public Runnable runnable;
    /**
     * True from the start of a getCommentry batch until the last innings has answered, whether it
     * succeeded or failed. While it is true, getCommentry sends nothing.
     */
    public boolean isFetching = false;
    /**
     * Set when a page load starts from the end of the list and cleared when it is applied or
     * fails. Scroll events in between therefore send no further requests.
     */
    public boolean isLoading = false;
    /**
     * Overs of the latest load-more page, which are copied onto the end of updatelistiem.
     */
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public TextView tv_no_records;
    public LinearLayoutManager linearLayoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Match list, with mposition as this match's index in it, both set by getInstance. That entry
     * supplies the id sent with every request, the result text and the game status.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public static int mposition;

    public OverCommentaryAdapter matchAdapter;

    /**
     * Only builds the Handler; the match data arrives through the static getInstance, not through
     * fragment arguments.
     */
    public OversInfoFragment() {
        handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout; the views are bound in onViewCreated, which the framework calls
     * after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_live_info, container, false);

        return root;
    }

    @Override
    public void onDestroy() {
        // Ends the polling chain so that no reload fires after the fragment is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the refresh that onPause stopped; the first poll comes one delay later.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onPause() {
        // Cancels the pending poll. With the Runnable's own repost removed, nothing reloads until
        // onResume posts again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_commentry = view.findViewById(R.id.rv_commentry);
        tv_inning1 = view.findViewById(R.id.tv_inning1);
        tv_country_inning1 = view.findViewById(R.id.tv_country_inning1);
        tv_country_name = view.findViewById(R.id.tv_country_name);
        tv_inning2 = view.findViewById(R.id.tv_inning2);
        tv_inning3 = view.findViewById(R.id.tv_inning3);
        tv_inning4 = view.findViewById(R.id.tv_inning4);
        tv_score = view.findViewById(R.id.tv_score);
        tv_runrate = view.findViewById(R.id.tv_runrate);
        tv_rqrunrate = view.findViewById(R.id.tv_rqrunrate);
        tv_result = view.findViewById(R.id.tv_result);
        mypb = view.findViewById(R.id.mypb);
        tv_no_records = view.findViewById(R.id.tv_no_records);

        // Kept in a field because the load-more listener asks it for the last visible position.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_commentry.setLayoutManager(linearLayoutManager);

        // Fills the score header from the match JSON. A failure here, such as a missing key or a
        // position outside mdatasArrayList, jumps to the catch and leaves the rest of the header
        // unfilled, while the setup below still runs.
        try {
            tv_result.setText(mdatasArrayList.get(mposition).getResultText());
            // Each lookup parses smatchdata anew; getJSONObject and getJSONArray throw when the
            // key is missing.
            compjsonObject = new JSONObject(smatchdata).getJSONObject("Competition");
            homejsonObject = new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject = new JSONObject(smatchdata).getJSONObject("Venue");
            inningjsonArray = new JSONObject(smatchdata).getJSONArray("Innings");
            // One innings: only the batting side's short name is shown, home in tv_country_inning1
            // or away in tv_country_name. The other name is hidden, and the 1st-innings label
            // stands where a score would go.
            if (inningjsonArray.length() == 1) {
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(0);

                // The batting team is found by comparing the innings' BattingTeamId with each
                // team's Id. If it matches neither, nothing is written for that innings.
                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setVisibility(View.GONE);
                    tv_country_inning1.setTextColor(Color.BLACK);
                    tv_inning1.setText(R.string._1st_inn);

                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_inning1.setVisibility(View.GONE);
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(R.string._1st_inn);
                }

            } else if (inningjsonArray.length() == 2) {
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(0);

                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"),
                            jsonObject1.getInt("OversBowled")));
                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"),
                            jsonObject1.getInt("OversBowled")));
                }

                // These overwrite both names written just above. The team batting second therefore
                // ends up in tv_country_name, drawn in black, and the other team in
                // tv_country_inning1.
                JSONObject jsonObject2 = inningjsonArray.getJSONObject(1);
                if (jsonObject2.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(R.string._2nd_in);
                } else if (jsonObject2.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(R.string._2nd_in);
                }
            } else if (inningjsonArray.length() == 3) {
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(0);
                JSONObject jsonObject2 = inningjsonArray.getJSONObject(1);
                JSONObject jsonObject3 = inningjsonArray.getJSONObject(2);
                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"),
                            jsonObject1.getInt("OversBowled")));
                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"),
                            jsonObject1.getInt("OversBowled")));
                }

                if (jsonObject2.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject2.getInt("RunsScored"), jsonObject2.getInt("NumberOfWicketsFallen"), jsonObject2.getInt("OversBowled")));
                } else if (jsonObject2.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject2.getInt("RunsScored"), jsonObject2.getInt("NumberOfWicketsFallen"), jsonObject2.getInt("OversBowled")));
                }

                // Both branches write the same text, so the third innings is shown whenever its
                // BattingTeamId matches either team.
                if (jsonObject3.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject3.getInt("RunsScored"),
                            jsonObject3.getInt("NumberOfWicketsFallen"),
                            jsonObject3.getInt("OversBowled")));
                } else if (jsonObject3.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject3.getInt("RunsScored"),
                            jsonObject3.getInt("NumberOfWicketsFallen"),
                            jsonObject3.getInt("OversBowled")));
                }

            } else if (inningjsonArray.length() == 4) {
                JSONObject jsonObject1 = inningjsonArray.getJSONObject(0);
                JSONObject jsonObject2 = inningjsonArray.getJSONObject(1);
                JSONObject jsonObject3 = inningjsonArray.getJSONObject(2);
                JSONObject jsonObject4 = inningjsonArray.getJSONObject(3);
                // Four innings: tv_score is hidden, and all four totals are shown from the match
                // JSON, the fourth in tv_inning4 in the same form as the third.
                tv_score.setVisibility(View.GONE);
                if (jsonObject1.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"),
                            jsonObject1.getInt("OversBowled")));
                } else if (jsonObject1.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_inning1.setText(String.format("%s-%s (%s)", jsonObject1.getInt("RunsScored"),
                            jsonObject1.getInt("NumberOfWicketsFallen"),
                            jsonObject1.getInt("OversBowled")));
                }

                if (jsonObject2.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_country_name.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_inning1.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject2.getInt("RunsScored"),
                            jsonObject2.getInt("NumberOfWicketsFallen"),
                            jsonObject2.getInt("OversBowled")));
                } else if (jsonObject2.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_country_inning1.setText(String.format("%s", homejsonObject.getString("ShortName")));
                    tv_country_name.setText(String.format("%s", awayjsonObject.getString("ShortName")));
                    tv_country_name.setTextColor(Color.BLACK);
                    tv_inning2.setText(String.format("%s-%s (%s)", jsonObject2.getInt("RunsScored"),
                            jsonObject2.getInt("NumberOfWicketsFallen"),
                            jsonObject2.getInt("OversBowled")));
                }

                if (jsonObject3.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject3.getInt("RunsScored"),
                            jsonObject3.getInt("NumberOfWicketsFallen"),
                            jsonObject3.getInt("OversBowled")));
                } else if (jsonObject3.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_inning3.setText(String.format(" & %s-%s (%s)", jsonObject3.getInt("RunsScored"),
                            jsonObject3.getInt("NumberOfWicketsFallen"),
                            jsonObject3.getInt("OversBowled")));
                }
                if (jsonObject4.getInt("BattingTeamId") == homejsonObject.getInt("Id")) {
                    tv_inning4.setText(String.format(" & %s-%s (%s)", jsonObject4.getInt("RunsScored"),
                            jsonObject4.getInt("NumberOfWicketsFallen"),
                            jsonObject4.getInt("OversBowled")));

                } else if (jsonObject4.getInt("BattingTeamId") == awayjsonObject.getInt("Id")) {
                    tv_inning4.setText(String.format(" & %s-%s (%s)", jsonObject4.getInt("RunsScored"),
                            jsonObject4.getInt("NumberOfWicketsFallen"),
                            jsonObject4.getInt("OversBowled")));
                }
            }

            // Runs after whichever innings layout applied; a Prematch game hides the result and
            // both names. With zero or more than four innings, no branch above runs, so only this
            // step and the result text take effect.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                tv_result.setVisibility(View.GONE);
                tv_country_inning1.setVisibility(View.GONE);
                tv_country_name.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // A pull repeats the Prematch check and then starts a full reload. getCommentry sends
        // nothing if an earlier batch is still out.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            try {

                if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                    tv_result.setVisibility(View.GONE);
                    tv_country_inning1.setVisibility(View.GONE);
                    tv_country_name.setVisibility(View.GONE);
                    tv_no_records.setVisibility(View.VISIBLE);
                    tv_no_records.setText(R.string.no_started);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //getting new data in background and adding to  list
            try {
                getCommentry();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // getCommentry only enqueues its requests, so the swipe spinner stops at once; mypb,
            // shown by getCommentry, marks the pending requests.
            swipeRefreshLayout.setRefreshing(false);
        });

        // Lets a pull start only at the top of the list. Refresh is enabled while the topmost
        // shown row is not scrolled past the top edge, or when no rows are shown.
        // initScrollListener replaces this listener once commentary has loaded.
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowVerticalPosition =
                        recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        // The same Prematch check as the pull handler, so the not-started message appears before
        // the first load.
        try {

            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                tv_result.setVisibility(View.GONE);
                tv_country_inning1.setVisibility(View.GONE);
                tv_country_name.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText(R.string.no_started);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // First load. If the header parsing failed before inningjsonArray was set, the exception
        // from getCommentry ends up in this catch.
        try {
            getCommentry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reloads and then reposts, so the next run is scheduled only after this run's requests
        // are enqueued. It continues every delay ms until onPause or onDestroy removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    getCommentry();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.postDelayed(runnable, delay);
            }
        };
        // The first poll comes one delay after the view is made; onResume, which follows, replaces
        // this post.
        handler.postDelayed(runnable, delay);
    }

    /**
     * Commentary shown by the adapter, in innings order. Being static, it is one list for all
     * instances of this fragment. getCommentry clears and refills it, and LoadMoreDataList appends
     * to its end.
     */
    public static final ArrayList<CommentaryModel.Innings.Overs> updatelistiem = new ArrayList<>();

    //bind data to adapter
    private void getCommentry() {
        // Reloads all commentary with one request per innings and merges the replies into
        // updatelistiem. The progress bar is shown before the isFetching check, so a call made
        // while a batch is out shows it without sending anything.
        mypb.setVisibility(View.VISIBLE);
        if (!isFetching) {

            isFetching = true;
            // A new Retrofit client is built on every call, with Gson turning each body into a
            // CommentaryModel.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // prepare call in Retrofit 2.0
            APIService apiInterface = retrofit.create(APIService.class);
            if (inningjsonArray.length() > 0) {

                // The list is cleared once, before any request starts. Each innings' response then
                // adds to it rather than replacing it, after the overs of the earlier innings;
                // sizes counts each innings' overs for that.
                updatelistiem.clear();
                // Tells an existing adapter that the list is now empty, so it doesn't bind
                // positions that the clear removed.
                if (matchAdapter != null) matchAdapter.notifyDataSetChanged();
                // sizes holds each innings' over count once it has answered, and zero until then.
                // answers is a one-element array so the anonymous callbacks, which can only
                // capture effectively final locals, can still count replies in it.
                int[] sizes = new int[inningjsonArray.length()];
                int[] answers = {0};

                for (int i = 0; i < inningjsonArray.length(); i++) {
                    // Every request carries this match's id and asks with 10. The innings number
                    // sent is i + 1, so innings are numbered from 1.
                    Call<CommentaryModel> call = apiInterface.getComments(mdatasArrayList.get(mposition).getId(),
                            "eccn:true", 10, "", true,
                            i + 1, "");


                    //requesting api
                    int finalI = i;
                    // Callbacks for the different innings can arrive in any order; the entries
                    // still stand in innings order.
                    call.enqueue(new Callback<CommentaryModel>() {

                        @Override
                        public void onFailure(Call<CommentaryModel> call, Throwable t) {
                            // A failure hides the list and shows a message, and the error text
                            // chooses between the no-connection and the no-record message.
                            // String.valueOf turns a null message into "null", so the contains
                            // checks don't throw.
                            mypb.setVisibility(View.GONE);
                            tv_no_records.setVisibility(View.VISIBLE);
                            rv_commentry.setVisibility(View.GONE);
                            if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect")) {
                                tv_no_records.setText(R.string.no_internet_connection);
                            } else {
                                tv_no_records.setText(R.string.no_record);
                            }
                            // A failed innings still counts as an answer, so the batch can finish.
                            // With three innings, the third reply of any kind sets isFetching to
                            // false because 3 < 3 is false.
                            isFetching = ++answers[0] < sizes.length;
                        }

                        @Override
                        public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {

                            mypb.setVisibility(View.GONE);
                            try {

                                // The last innings to answer clears isFetching, so no new batch
                                // clears the list while this one is still adding to it.
                                isFetching = ++answers[0] < sizes.length;
                                // A null body, which Retrofit gives for a non-success status, adds
                                // nothing; it has already been counted above.
                                if (!(response.body() == null)) {

                                    sizes[finalI] = response.body().getInnings().getOvers().size();
                                    // Entries go after every earlier innings that has answered.
                                    // For example, innings 2 answers first with 7 overs and goes
                                    // in at 0; innings 1 then answers with 10, also goes in at 0,
                                    // and pushes innings 2 to indices 10 to 16.
                                    int at = Arrays.stream(sizes, 0, finalI).sum();
                                    updatelistiem.addAll(at, response.body().getInnings().getOvers());
                                    // If the last innings came back empty, get(at) is past the end
                                    // of the list, and the catch leaves the score unchanged.
                                    try {
                                        // The score line is the current innings' newest over: the
                                        // first entry of the last innings, as on the Live tab.
                                        if (finalI == inningjsonArray.length() - 1)
                                            tv_score.setText(String.format("%s-%s (%s)", updatelistiem.get(at).getTotalInningRuns(),
                                                    updatelistiem.get(at).getTotalInningWickets(),
                                                    updatelistiem.get(at).getOverNumber()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    rv_commentry.setVisibility(View.VISIBLE);
                                    try {
                                        // A new adapter over the same list is set on every reply,
                                        // so each partial merge is shown as soon as it arrives.
                                        matchAdapter = new OverCommentaryAdapter(getContext(), updatelistiem);
                                        rv_commentry.setAdapter(matchAdapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    pageidd = 2;

                                    // Load-more continues the innings that ends the list: the
                                    // last one with overs. For example, with innings 2 still
                                    // empty, the next page asks innings 1 for the overs below its
                                    // last entry.
                                    if (updatelistiem.size() != 0) {
                                        // Innings that have not answered yet also count as 0, so
                                        // each later reply computes this again and may move
                                        // load-more to a later innings.
                                        int inning = sizes.length;
                                        while (inning > 1 && sizes[inning - 1] == 0) inning--;
                                        initScrollListener(inning);
                                    }

                                    // An empty list after this reply shows the no-record message,
                                    // even if other innings have not answered yet.
                                    if (updatelistiem.size() == 0) {
                                        tv_no_records.setVisibility(View.VISIBLE);
                                        tv_no_records.setText(R.string.no_record);
                                    } else {
                                        tv_no_records.setVisibility(View.GONE);
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }
            } else {
                mypb.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Must be called before the view is created, since onViewCreated and every request read these
     * three static fields. It returns nothing and changes the data seen by every instance,
     * including one already on screen.
     */
    public static void getInstance(String matchdata, ArrayList<MatchesModel.Datas> datasArrayList, int position) {
        try {
            smatchdata = matchdata;
            mdatasArrayList = datasArrayList;
            mposition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up load-more for the given innings number, which is passed on to LoadMoreDataList with
     * each page.
     */
    private void initScrollListener(int inning) {
        // Replaces the listeners set before, whose innings may be out of date. This one does their
        // swipe check as well.
        rv_commentry.clearOnScrollListeners();
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowVerticalPosition =
                        recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);


                // Fires when the last adapter position is on screen and asks for the overs after
                // the list's last entry, by its over number. isLoading is set right after, so this
                // fires only once until that page is applied or fails.
                if (!isLoading) {
                    if (linearLayoutManager != null && !updatelistiem.isEmpty() && linearLayoutManager.findLastVisibleItemPosition() == updatelistiem.size() - 1) {
                        loadMore(updatelistiem.get(updatelistiem.size() - 1).getOverNumber(), inning);
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Passes its arguments unchanged to LoadMoreDataList.
     */
    private void loadMore(int lastoverS, int inning) {
        LoadMoreDataList(lastoverS, inning);
    }

    /**
     * Fetches one more page of the given innings, asking with 5 and with the last shown over
     * number as text, and appends it after a 2-second pause.
     */
    private void LoadMoreDataList(int lastoverS, int inning) {

        try {

            mypb.setVisibility(View.VISIBLE);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // prepare call in Retrofit 2.0
            APIService apiInterface = retrofit.create(APIService.class);
            final Call<CommentaryModel> call = apiInterface.getComments(mdatasArrayList.get(mposition).getId(),
                    "eccn:true", 5, "" + lastoverS, true,
                    inning, "");

            //requesting api
            call.enqueue(new Callback<CommentaryModel>() {

                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
                    // On failure, the list is hidden behind a message and isLoading is cleared, so
                    // a later scroll to the end can try again.
                    mypb.setVisibility(View.GONE);
                    isLoading = false;
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect")) {
                        tv_no_records.setText(R.string.no_internet_connection);
                    } else {
                        tv_no_records.setText(R.string.no_record);
                    }
                }

                @Override
                public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {

                    try {
                        // Applies the page 2000 ms later through a Handler on the callback's
                        // thread, which for Retrofit on Android is the main thread.
                        new Handler().postDelayed(() -> {
                            try {
                                rv_commentry.setVisibility(View.VISIBLE);
                                isFetching = false;
                                if (!(response.body() == null)) {
                                    oversArrayList = response.body().getInnings().getOvers();

                                    // New overs go at the end of the list, and each insert is
                                    // announced to the adapter. For example, with 17 shown and 5
                                    // returned, items 17 to 21 are added. matchAdapter is already
                                    // set, since load-more is only set up after a reply that
                                    // created it.
                                    int start = updatelistiem.size();
                                    int end = start + oversArrayList.size();
                                    int inputindex = 0;
                                    for (int i = start; i < end; i++) {
                                        updatelistiem.add(oversArrayList.get(inputindex++));
                                        matchAdapter.notifyItemInserted(i);
                                    }
                                }
                                mypb.setVisibility(View.GONE);
                                // A page applied, empty or failed lets the next scroll to the end
                                // load again.
                                isLoading = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
