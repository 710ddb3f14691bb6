/*
 * Shows the fours, sixes or wickets of one innings of a match, chosen with two spinners. Before
 * the view is built, the static getInstance stores the match JSON, the match list and a position.
 * onViewCreated reads the innings count from that JSON, fills the spinners, fetches a first page
 * through getCommentry and starts a repeating 20-second poll. Swipe refresh also calls
 * getCommentry. Each first-page response replaces the static updatelistiem and builds a new
 * adapter, and may install a scroll listener that appends more overs through LoadMoreDataList.
 * isFetching and isLoading keep first-page fetches and appends from overlapping.
 */
package com.dradevo.livecrkttv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HighlightsFragment extends Fragment {

    /**
     * These statics are shared by every instance and are set only by getInstance.
     * mdatasArrayList.get(mposition) supplies the match id and status.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public static int mposition;
    public static String smatchdata;

    public RecyclerView rv_commentry;
    public TextView tv_no_records;
    public ProgressBar mypb;
    public LinearLayout ll_spinner;
    public Spinner spinner_country, spinner_highlights;
    /**
     * Holds the current highlight key, always one of the hightlights1 values. The poll, refresh
     * and load-more all reuse it.
     */
    public static String highlightss;
    /**
     * The 1-based innings number sent to the API. The innings spinner sets it by parsing its
     * label.
     */
    public static int inning;
    public JSONArray inningjsonArray;


    public JSONObject compjsonObject;
    public JSONObject homejsonObject;
    public JSONObject awayjsonObject;
    public JSONObject vanuejsonObject;

    public LinearLayoutManager linearLayoutManager;

    public final int delay = 20000; // 20 seconds

    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These two arrays run in parallel: a spinner position picks the label from hightlights and
     * the API value from hightlights1, so their orders must match.
     */
    public final String[] hightlights = {"Four", "Sixes", "Wickets"};
    public final String[] hightlights1 = {"four", "six", "wicket"};
    /**
     * Set when getCommentry enqueues a call and cleared in its callbacks. While it is true,
     * further getCommentry calls only show the progress bar.
     */
    public boolean isFetching = false;
    public boolean isLoading = false;


    /**
     * The static list behind the adapter. It is cleared and refilled on each first-page response
     * and grows on each load-more, and every instance shares it.
     */
    public static final ArrayList<CommentaryModel.Innings.Overs> updatelistiem = new ArrayList<>();
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public CommentaryAdapter matchAdapter;
    public final ArrayList<String> innings = new ArrayList<>();
    public final Handler handler = new Handler();
    public Runnable runnable;


    /**
     * Despite its name this method returns nothing; it only sets the statics. It must run before
     * onViewCreated, which parses smatchdata.
     */
    public static void getInstance(String smatchdata1, ArrayList<MatchesModel.Datas> mdatasArrayList1, int pos) {

        try {
            smatchdata = smatchdata1;
            mdatasArrayList = mdatasArrayList1;
            mposition = pos;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_highlights_info, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Find by id
        ll_spinner = view.findViewById(R.id.ll_spinner);
        rv_commentry = view.findViewById(R.id.rv_commentry);
        spinner_country = view.findViewById(R.id.spinner_country);
        spinner_highlights = view.findViewById(R.id.spinner_highlights);
        mypb = view.findViewById(R.id.mypb);
        tv_no_records = view.findViewById(R.id.tv_no_records);
        //Set Highlight Data...
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, hightlights);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_highlights.setAdapter(adapter);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_commentry.setLayoutManager(linearLayoutManager);

        try {
            // Each line parses smatchdata again. If it is null, or lacks any of these four keys,
            // the exception is caught before the innings are read, so the innings spinner stays
            // empty and inning keeps its old value.
            compjsonObject = new JSONObject(smatchdata).getJSONObject("Competition");
            homejsonObject = new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject = new JSONObject(smatchdata).getJSONObject("Venue");

            inningjsonArray = new JSONObject(smatchdata).getJSONArray("Innings");


            if (inningjsonArray.length() != 0) {

                // Three innings give inning 2 and spinner position 1 ("Inning 2"). One innings
                // gives inning 1 and position 0.
                if (inningjsonArray.length() > 1) {
                    inning = inningjsonArray.length() - 1;
                } else {
                    inning = inningjsonArray.length();
                }


                highlightss = "four";

                innings.clear();
                for (int i = 0; i < inningjsonArray.length(); i++) {
                    // The labels read "Inning 1" to "Inning n". The innings listener gets the
                    // number back by stripping the "Inning " prefix, so both places need the same
                    // format.
                    innings.add("Inning " + (i + 1));

                }

                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, innings);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_country.setAdapter(adapter1);
                // Shows the default innings, so the spinner's first selection keeps it.
                spinner_country.setSelection(inning - 1);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // For example, "Inning 3" becomes 3. A Spinner also reports its first selection
                // after layout, so this fetch runs once without any user action.
                inning = Integer.parseInt(innings.get(position).replace("Inning ", ""));
                getCommentry(highlightss, inning);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_highlights.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The key is stored before the fetch, so later polls and load-mores ask for the
                // same highlight kind.
                highlightss = hightlights1[position];
                getCommentry(hightlights1[position], inning);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // This first fetch sets isFetching. The spinner callbacks that fire while it is in flight
        // then only show the progress bar and request nothing.
        getCommentry(highlightss, inning);

        //Prematch
        try {
            // A match whose status is "Prematch" hides the list and the spinners and shows the
            // not-started text. The fetch above is already enqueued by then.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                rv_commentry.setVisibility(View.GONE);
                ll_spinner.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText(R.string.no_started);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Swipe to Refresh
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshCommentary());

        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe refresh is enabled only while the first visible row's top is at or below
                // the list's top edge. A first row whose top sits at -40 pixels, scrolled partly
                // out of view, disables it. An empty list counts as position 0.
                int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

        });


        //Handler
        runnable = new Runnable() {
            // The runnable posts itself again after each run, so polling repeats every delay until
            // the handler's callbacks are removed.
            public void run() {
                getCommentry(highlightss, inning);
                handler.postDelayed(this, delay);
            }
        };

        handler.postDelayed(runnable, delay);
    }


    /**
     * At the end of the list, loads the chosen highlights of the chosen innings below the oldest
     * over the list shows, its last row.
     */
    private void initScrollListener() {
        // Replaces the listeners set before, so they do not pile up with each load. This one does
        // their swipe check as well.
        rv_commentry.clearOnScrollListeners();
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                if (!isLoading) {
                    // isLoading blocks further loads until LoadMoreDataList's page is applied or
                    // fails. It is set after loadMore starts the call, which is still early enough because
                    // the response is delivered later on the main thread.
                    if (linearLayoutManager != null && !updatelistiem.isEmpty() && linearLayoutManager.findLastVisibleItemPosition() == updatelistiem.size() - 1) {
                        loadMore(updatelistiem.get(updatelistiem.size() - 1).getOverNumber(), highlightss, inning);
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Runs the same Prematch check as onViewCreated and then fetches again. The swipe indicator is
     * turned off right away, not when the response arrives; mypb shows the load instead.
     */
    private void refreshCommentary() {
        //Prematch
        try {
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                rv_commentry.setVisibility(View.GONE);
                ll_spinner.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText(R.string.no_started);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        getCommentry(highlightss, inning);

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each call builds its own Retrofit against MyApplication.get_cricApi() instead of using
     * ApiClient. It passes 5 and an empty string where LoadMoreDataList passes 10 and the last
     * over number.
     */
    private void getCommentry(String highlights, int innings) {

        mypb.setVisibility(View.VISIBLE);

        if (!isFetching) {
            isFetching = true;

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create()).build();

            APIService apiService = retrofit.create(APIService.class);
            Call<CommentaryModel> call = apiService.getComments(mdatasArrayList.get(mposition).getId(), "eccn:true", 5, "", true, innings, highlights);
            call.enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);

                    mypb.setVisibility(View.GONE);
                    isFetching = false;
                    // String.valueOf turns a null message into "null", so a failure without a
                    // message gets the no-record text rather than a crash.
                    if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect")) {
                        tv_no_records.setText(R.string.no_internet_connection);
                    } else {
                        tv_no_records.setText(R.string.no_record);
                    }

                }

                @Override
                public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {
                    mypb.setVisibility(View.GONE);

                    try {

                        // The old rows are cleared and the adapter is notified before the body is
                        // checked. A null body therefore leaves an empty list and does not change
                        // the message.
                        updatelistiem.clear();
                        if (matchAdapter != null) matchAdapter.notifyDataSetChanged();
                        if (oversArrayList != null) {
                            // This clears the previous page's list object. updatelistiem still
                            // holds its own references to those overs and was already cleared
                            // above.
                            oversArrayList.clear();
                        }
                        isFetching = false;
                        if (response.body() != null) {
                            // A body without innings throws here. The catch swallows it, and
                            // isFetching has already been reset.
                            oversArrayList = response.body().getInnings().getOvers();
                            if (oversArrayList.size() != 0) {

                                rv_commentry.setVisibility(View.VISIBLE);

                                updatelistiem.addAll(oversArrayList);


                                // A new adapter is built on updatelistiem for each first page, so
                                // load-more inserts go to whichever adapter is current.
                                matchAdapter = new CommentaryAdapter(getContext(), updatelistiem, 2);
                                rv_commentry.setAdapter(matchAdapter);

                                final int lastiteam = oversArrayList.get(oversArrayList.size() - 1).getOverNumber();

                                // For example, an oldest over of 5 installs the load-more
                                // listener. An oldest over of 1 skips it, and any listeners
                                // already on the list stay in place.
                                if (lastiteam > 1) {
                                    initScrollListener();
                                }

                                tv_no_records.setVisibility(View.GONE);
                            } else {

                                rv_commentry.setVisibility(View.GONE);
                                tv_no_records.setVisibility(View.VISIBLE);
                                tv_no_records.setText(R.string.no_record);
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Passes its arguments straight to LoadMoreDataList.
     */
    private void loadMore(final int lastover, String highlights, int innings) {
        LoadMoreDataList(lastover, highlights, innings);
    }

    private void LoadMoreDataList(final int lastover, String highlights, final int innings) {
        try {

            mypb.setVisibility(View.VISIBLE);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create()).build();

            APIService apiService = retrofit.create(APIService.class);
            // Asks for 10 entries after lastover, which is sent as a string, for the same innings
            // and highlight kind.
            Call<CommentaryModel> call = apiService.getComments(mdatasArrayList.get(mposition).getId(), "eccn:true", 10, "" + lastover, true, innings, highlights);
            call.enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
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
                public void onResponse(Call<CommentaryModel> call, final Response<CommentaryModel> response) {
                    try {
                        rv_commentry.setVisibility(View.VISIBLE);

                        // The page is applied 2000 ms after the response. isLoading stays true for
                        // that time, so scrolling cannot start another load.
                        new Handler().postDelayed(() -> {
                            isFetching = false;
                            if (response.body() != null) {

                                oversArrayList = response.body().getInnings().getOvers();

                                // Worked example: 5 rows and a page of 10 give newArraySize 15.
                                // Then i runs from 5 to 14 while j runs from 0 to 9, and each row
                                // is announced at its own position.
                                final int newDatas = updatelistiem.size();
                                final int newArraySize = oversArrayList.size() + newDatas;

                                int j = 0;

                                for (int i = updatelistiem.size(); i < newArraySize; i++) {
                                    updatelistiem.add(oversArrayList.get(j));
                                    matchAdapter.notifyItemInserted(i);
                                    j++;
                                }

                            }
                            mypb.setVisibility(View.GONE);
                            // Reset even when the body is null, so the next scroll to the end can
                            // try again.
                            isLoading = false;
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

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the refresh that onPause stopped; the first poll comes one delay later.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onPause() {
        // Stops the poll while the fragment is not in the foreground. onResume posts it again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes any poll still pending, so no fetch runs after the fragment is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


}
