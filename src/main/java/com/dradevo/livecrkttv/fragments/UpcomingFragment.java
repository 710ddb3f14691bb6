/*
 * Loads upcoming fixtures and shows them in a one-column list. loadData starts an AsyncTask whose
 * background step calls getLiveMatchData, which either enqueues a Retrofit request or, when
 * get_cricApi returns an empty string, posts the error text to the main thread. The response
 * callback replaces the static arrayList and installs a new MatchAdapter. Failures hide the list
 * and show the retry panel only for host or connection errors. The try-again button and
 * pull-to-refresh both run loadData again, and the handler made in onCreate is used by the click
 * listener for delayed launches.
 */
package com.dradevo.livecrkttv.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.adapter.MatchAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.RecyclerTouchListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists upcoming matches from the API. Taps are handled by UpcomingClickListener, which reads the
 * static arrayList by position.
 */
public class UpcomingFragment extends Fragment {
    public RecyclerView rv_matches;
    /**
     * Static and replaced by every successful load. The click listener and any launched screen
     * read it by index, so a reload changes what a given position refers to.
     */
    public static ArrayList<MatchesModel.Datas> arrayList = new ArrayList<MatchesModel.Datas>();
    public TextView tv_no_data;
    public ShimmerFrameLayout shimmer_view_container;
    public ProgressBar mypb;
    /**
     * Retry panel, hidden at the start of each load and shown only for host-resolution or connect
     * failures.
     */
    public LinearLayout ll_no_wifi;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Emptied and hidden when no fixtures come back. Nothing in this class makes it visible again.
     */
    private LinearLayout nativeAdContainer;
    /**
     * Counts matches opened through the two delayed paths in UpcomingClickListener.
     */
    public int countUpcoming;
    /**
     * Created in onCreate, before onViewCreated attaches the click listener that posts delayed
     * launches to it.
     */
    public Handler handlerint;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        rv_matches = view.findViewById(R.id.rv_match);
        mypb = view.findViewById(R.id.mypb);
        ll_no_wifi = view.findViewById(R.id.ll_no_wifi);
        TextView tv_matches = view.findViewById(R.id.tv_matches);
        tv_matches.setText(R.string.upcomingm);

        View btn_try_again = view.findViewById(R.id.btn_try_again);
        // reloadOnTryAgain ignores the view it receives and runs loadData again.
        btn_try_again.setOnClickListener(this::reloadOnTryAgain);

        // A grid with one span, which lays out rows like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 1);
        rv_matches.setLayoutManager(gridLayoutManager);
        // The first load starts before swipeRefreshLayout is looked up. The load path never reads
        // that field, so this order is fine.
        loadData();

        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this::reloadAndStopRefresh);

        rv_matches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The pull stays enabled only while the first laid-out child's top is at or below
                // the list's top edge. For example, a top of -12 px disables it, and an empty list
                // counts as 0 and allows it.
                int topRowVerticalPosition =
                        (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);


        // UpcomingClickListener needs this fragment for its handler, activity and counter.
        rv_matches.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), rv_matches, new UpcomingClickListener(this)));
    }

    /**
     * Called from doInBackground, so it runs on a worker thread. The Retrofit call is only
     * enqueued here. Retrofit delivers its callbacks on the Android main thread, which is why they
     * change views directly.
     */
    @SuppressLint("SetTextI18n")
    private void getLiveMatchData() {

        if (!(MyApplication.get_cricApi().equals(""))) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create()).build();
            APIService service = retrofit.create(APIService.class);
            int mnum = 12;
            Call<MatchesModel> mCall = service.getCategories(mnum, mnum, mnum);
            mCall.enqueue(new Callback<MatchesModel>() {
                @Override
                public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
                    try {
                        if (response.body() != null) {
                            arrayList = response.body().getUpcomingFixtures();
                            // A null list counts as empty.
                            if (arrayList == null) arrayList = new ArrayList<>();
                            Gson mgson = new Gson();
                            // The full response, not just the fixtures, is serialized and given to
                            // the adapter as JSON.
                            String gamData = mgson.toJson(response.body());
                            if (arrayList.size() == 0) {
                                // An empty list clears and hides the ad container. The adapter
                                // below is still installed, just with no rows.
                                nativeAdContainer.removeAllViews();
                                nativeAdContainer.setVisibility(View.GONE);
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText(R.string.no_upcoming);
                                rv_matches.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                                rv_matches.setVisibility(View.VISIBLE);
                            }
                            shimmer_view_container.stopShimmer();
                            shimmer_view_container.setVisibility(View.GONE);

                            MatchAdapter matchAdapter = new MatchAdapter(getContext(), arrayList, gamData, 3);
                            rv_matches.setAdapter(matchAdapter);

                        } else {
                            // An error status gives no body, so the error text is shown.
                            shimmer_view_container.stopShimmer();
                            shimmer_view_container.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("Something went wrong");
                            rv_matches.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the body only stops the shimmer. The
                        // no-data text and the list keep whatever state they had.
                        shimmer_view_container.stopShimmer();
                        shimmer_view_container.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MatchesModel> call, Throwable t) {
                    shimmer_view_container.stopShimmer();
                    shimmer_view_container.setVisibility(View.GONE);
                    mypb.setVisibility(View.GONE);
                    rv_matches.setVisibility(View.GONE);
                    // String.valueOf guards against a null message, which becomes the text "null"
                    // and so shows no panel. Only DNS or connect failures reveal the retry panel,
                    // and tv_no_data is left unchanged on this path.
                    if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect")) {
                        ll_no_wifi.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_wifi.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // This path makes no request, so only the shimmer is hidden and the fixed text is
            // shown.
            // This runs on the AsyncTask's worker, so the views are changed on the main thread.
            tv_no_data.post(() -> {
            shimmer_view_container.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("Something went wrong");
            rv_matches.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Takes a View only to fit the click-listener method reference. The view is not used.
     */
    private void reloadOnTryAgain(View view) {
        loadData();
    }

    /**
     * Static entry for callers that hold only the fragment. It forwards to the private reload.
     */
    public static void onTryAgainClick(UpcomingFragment fragment, View view) {
        fragment.reloadOnTryAgain(view);
    }

    /**
     * The refresh spinner is cleared as soon as the load starts, not when data arrives.
     */
    private void reloadAndStopRefresh() {
        loadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each call builds and runs a new AsyncTask, so overlapping calls each enqueue a request and
     * whichever response arrives last sets the list and adapter. onPreExecute runs on the main
     * thread before the worker starts, so the shimmer and progress bar appear first.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadData() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                shimmer_view_container.startShimmer();
                ll_no_wifi.setVisibility(View.GONE);
                mypb.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                getLiveMatchData();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // getLiveMatchData has only enqueued the call by now, so the progress bar is
                // hidden before the response arrives. The shimmer stays until a callback stops it.
                mypb.setVisibility(View.GONE);
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the looper of the thread running onCreate. One handler serves the fragment for
        // its whole life, even when its view is recreated.
        handlerint = new Handler();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_live_match, container, false);
    }
}
