/*
 * Shows one match's scorecard. A static setter stores the shared match list and the selected index
 * before the fragment is shown, and each fetch reads that pair to request the scorecard by match
 * id over Retrofit. Fetches run on view creation, every 20 seconds from a Handler loop, and on
 * pull-to-refresh. Each successful response replaces the innings list and installs a new adapter.
 * onPause and onDestroy remove the pending poll and onResume posts it again. The pull gesture is
 * enabled only while the first laid-out row sits at or below the list's top.
 */
package com.dradevo.livecrkttv.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.adapter.ScorecardAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.model.Scorecard;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScorecardFragment extends Fragment {
    /**
     * Static, like mposition, so every instance of this fragment reads the same list and index set
     * by getInstance.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<MatchesModel.Datas>();
    public RecyclerView rv_team_details;
    /**
     * Replaced wholesale by each successful response and shared by all instances because it is
     * static.
     */
    public static ArrayList<Scorecard.Fixture.Innings> inningsArrayList = new ArrayList<Scorecard.Fixture.Innings>();
    public TextView tv_status, tv_no_records;
    public ScorecardAdapter matchAdapter;
    public LinearLayoutManager linearLayoutManager;
    public ProgressBar mypb;
    /**
     * The no-argument constructor binds it to the looper of the thread that creates the fragment,
     * so poll runs happen on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * The single polling task. removeCallbacks in onPause, onResume and onDestroy only stops it
     * because they pass this exact reference.
     */
    public Runnable runnable;
    /**
     * Poll interval in milliseconds, which is 20 seconds.
     */
    public final int delay = 20000;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static int mposition;

    /**
     * Must be called before the view is created, because onViewCreated and every fetch index this
     * list with this position. Only the reference is stored, so the list is not copied and later
     * changes by the caller show through.
     */
    public static void getInstance(ArrayList<MatchesModel.Datas> data, int position) {
        try {
            mdatasArrayList = data;
            mposition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scorecard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mypb = view.findViewById(R.id.mypb);
        tv_status = view.findViewById(R.id.tv_status);
        rv_team_details = view.findViewById(R.id.rv_team_details);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_team_details.setLayoutManager(linearLayoutManager);
        tv_no_records = view.findViewById(R.id.tv_no_records);

        // Each run fetches and then posts itself again, forming a loop every delay ms until
        // removeCallbacks is called with this same runnable. The assignment inside the call keeps
        // that reference.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                getCommentry();
                handler.postDelayed(this, delay);
            }
        }, delay);

        try {
            // A Prematch match hides the status and the list and shows the not-started text. An
            // index out of range or a null status throws into the catch and leaves the views as
            // they were inflated.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {

                tv_status.setVisibility(View.GONE);
                rv_team_details.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText(R.string.no_started);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetches once right away so the first data does not wait for the 20 s tick.
        // A list restored empty after the process was restarted throws here, and the poll
        // fetches once the screen has set the list again.
        try {
            getCommentry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull runs refreshScorecard, which enqueues a fetch and clears the spinner right away,
        // without waiting for the response.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshScorecard());

        rv_team_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first laid-out child view, or 0 when there are no children, so
                // an empty list still allows a pull. For example, a top of -30 px means that row
                // is partly scrolled off and disables the pull, while 0 enables it.
                int topRowVerticalPosition =
                        (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the poll loop so that no queued run fires after the fragment is destroyed.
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
        // Removes the pending poll only. A request that is already enqueued still delivers its
        // callback.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    /**
     * Builds a new Retrofit client on each call from MyApplication's base URL and enqueues the
     * scorecard request for the match at mposition, with a fixed partner value. The progress bar
     * is shown first and hidden in both callbacks. An index out of range throws at the list lookup
     * before anything is enqueued, and the progress bar then stays visible.
     */
    private void getCommentry() {

        mypb.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.get_cricApi())
                .addConverterFactory(GsonConverterFactory.create()).build();

        APIService service = retrofit.create(APIService.class);
        String partnerVal = "eccn:true";

        Call<Scorecard> mCall = service.getScorecard(mdatasArrayList.get(mposition).getId(), partnerVal);
        mCall.enqueue(new Callback<Scorecard>() {
            @Override
            public void onResponse(Call<Scorecard> call, Response<Scorecard> response) {
                mypb.setVisibility(View.GONE);
                try {
                    if (response.body() != null) {

                        // A null fixture throws here and a null innings list throws at the size
                        // check below. Either way the catch runs and the previous adapter stays in
                        // place.
                        inningsArrayList = response.body().getFixture().getInnings();
                        Gson mgson = new Gson();
                        // The whole response is serialized back to JSON and given to the adapter
                        // along with the innings.
                        String gamData = mgson.toJson(response.body());

                        tv_status.setText(response.body().getFixture().getResultText());

                        // An empty innings list shows the no-record text, yet the list view is
                        // still made visible below it.
                        // A Prematch match keeps its not-started text.
                        if (inningsArrayList.size() == 0) {
                            tv_no_records.setVisibility(View.VISIBLE);
                            tv_no_records.setText(mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch") ? R.string.no_started : R.string.no_record);
                        } else {
                            tv_no_records.setVisibility(View.GONE);
                        }
                        rv_team_details.setVisibility(View.VISIBLE);

                        // Each response builds a fresh adapter rather than updating the existing
                        // one.
                        matchAdapter = new ScorecardAdapter(getContext(), inningsArrayList, gamData);
                        rv_team_details.setAdapter(matchAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Scorecard> call, Throwable t) {
                mypb.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                rv_team_details.setVisibility(View.GONE);
                // String.valueOf turns a null message into the text "null", so a failure without a
                // message falls to the no-record text instead of throwing. A DNS lookup or connect
                // failure matches one of the substrings and shows the no-connection text.
                if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect")) {
                    tv_no_records.setText(R.string.no_internet_connection);
                } else {
                    tv_no_records.setText(R.string.no_record);
                }
            }
        });
    }

    /**
     * Applies the Prematch layout again and then fetches. The spinner is cleared right after the
     * request is enqueued, not when the response arrives. Unlike the call in onViewCreated,
     * getCommentry is not wrapped in a try here.
     */
    private void refreshScorecard() {

        try {
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                tv_status.setVisibility(View.GONE);
                rv_team_details.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText(R.string.no_started);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getCommentry();

        swipeRefreshLayout.setRefreshing(false);
    }
}
