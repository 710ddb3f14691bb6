/*
 * Shows the matches currently in progress in a one-column list. The list is reloaded every 20
 * seconds, on swipe-to-refresh and from a retry button. onViewCreated binds the views, sets up the
 * poll and calls loadData. loadData runs an AsyncTask whose background step calls
 * getLiveMatchData, which queues a Retrofit request. The response callback replaces the static
 * arrayList and sets a new MatchAdapter on it. A tap on a row serialises the match at that
 * position of arrayList and opens MatchInfoActivity, either at once or after 4 seconds depending
 * on LiveCricketActivity.click. The view fields are only set in onViewCreated, so every callback
 * that touches them needs that call to have run first.
 */
package com.dradevo.livecrkttv.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.activity.LiveCricketActivity;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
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

public class LiveMatchFragment extends Fragment {
    public TextView tv_no_data;
    public LinearLayout  ll_no_wifi;
    public RecyclerView rv_matches;
    /**
     * Static, so every instance of this fragment shares it. Each non-null response replaces it.
     * The row click handler indexes it by adapter position, and the whole list goes into the
     * MatchInfoActivity intent.
     */
    public static ArrayList<MatchesModel.Datas> arrayList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar mypb;
    /**
     * Drives the periodic poll. handlerint is a separate handler used only to delay the opening of
     * a tapped match.
     */
    public final Handler handler = new Handler();
    public  Handler handlerint;
    public Runnable runnable;
    public final int delay = 20 * 1000; // Delay for 20 seconds.  One second = 1000 milliseconds.

    public ShimmerFrameLayout shimmer_view_container;

    public LiveMatchFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onViewCreated, where the tap listener that
        // posts to it is installed.
        handlerint=new Handler();
    }

    @Override
    public void onPause() {
        //remove call backs
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Clears a no-wifi panel left from before the pause. The next load shows it again if the
        // host still can't be reached.
        ll_no_wifi.setVisibility(View.GONE);
        // The poll that onPause stopped starts again, one delay from now.
        handler.removeCallbacks(runnable);
        // The removal above leaves a single poll chain: onViewCreated has already posted the
        // runnable, and without the removal the first resume would queue a second copy and fetch
        // twice per period.
        handler.postDelayed(runnable, delay);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        //remove call backs
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    private void getLiveMatchData() {
        // When MyApplication holds no API base, no request is made and the error text is shown
        // instead of the list.
        if (!MyApplication.get_cricApi().equals("")) {
            Retrofit retrofit;
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService api = retrofit.create(APIService.class);
            Call<MatchesModel> request = api.getCategories(12, 12, 12);

            // The request is queued rather than executed, so this method returns at once. The
            // AsyncTask therefore finishes before the response arrives, and Retrofit runs these
            // callbacks later on the main thread.
            request.enqueue(new Callback<MatchesModel>() {

                @Override
                public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
                    try {

                        // Retrofit gives a null body for unsuccessful responses, and then the
                        // error text is shown in place of the list.
                        if (response.body() != null) {

                            // Replaces the shared list that row taps read from, so a poll that
                            // lands between a tap and its delayed start changes which match that
                            // position refers to.
                            arrayList = response.body().getInProgressFixtures();
                            // A null list counts as empty.
                            if (arrayList == null) arrayList = new ArrayList<>();
                            // The whole response is also passed to the adapter as JSON, next to
                            // the list taken from it.
                            String matchData = new Gson().toJson(response.body());

                            if (arrayList.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText(R.string.no_live_match);
                                rv_matches.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                                rv_matches.setVisibility(View.VISIBLE);
                            }
                            // The shimmer is stopped in both branches, so the placeholder
                            // disappears whether or not matches were found.
                            shimmer_view_container.stopShimmer();
                            shimmer_view_container.setVisibility(View.GONE);

                            // A new adapter is built for each response instead of updating the old
                            // one.
                            MatchAdapter adapter = new MatchAdapter(getContext(), arrayList, matchData,1);
                            rv_matches.setAdapter(adapter);
                        } else {
                            shimmer_view_container.stopShimmer();
                            shimmer_view_container.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("Something went wrong");
                            rv_matches.setVisibility(View.GONE);
                        }
                    } catch (Exception nullpointer) {
                        // Any exception while binding only stops the shimmer, and the text and
                        // list keep the visibility they had before.
                        shimmer_view_container.stopShimmer();
                        shimmer_view_container.setVisibility(View.GONE);
                        nullpointer.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<MatchesModel> call, Throwable t) {
                    shimmer_view_container.stopShimmer();
                    shimmer_view_container.setVisibility(View.GONE);
                    // The progress bar is hidden here as well as in onPostExecute, which normally
                    // runs first because the request is asynchronous.
                    mypb.setVisibility(View.GONE);
                    rv_matches.setVisibility(View.GONE);

                    // Only host-resolution and connect failures show the no-wifi panel, and any
                    // other failure, one without a message too, hides it.
                    if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect"))
                    {
                        ll_no_wifi.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_no_wifi.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // This runs on the AsyncTask's worker, so the views are changed on the main thread.
            tv_no_data.post(() -> {
            shimmer_view_container.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("Something went wrong");
            rv_matches.setVisibility(View.GONE);
            });

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_live_match, container, false);
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * Static entry point that forwards to the instance's private handler, which simply reloads.
     */
    public static void onRetryClick(LiveMatchFragment fragment, View view) {
        fragment.onRetryClick(view);
    }

    private void onRefreshRequested() {
        loadData();
        // The spinner is cleared right after loadData starts, not when the data arrives, because
        // loadData returns before the request completes.
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        rv_matches = view.findViewById(R.id.rv_match);
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container);

        mypb = view.findViewById(R.id.mypb);
        ll_no_wifi = view.findViewById(R.id.ll_no_wifi);

        Button btn_try_again = view.findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(v -> onRetryClick(view));

        TextView tv_matches = view.findViewById(R.id.tv_matches);
        tv_matches.setText(R.string.livem);


        // Each run reloads and then posts itself again, so loading repeats every delay until the
        // callbacks are removed in onPause or onDestroy.
        runnable = new Runnable() {
            @Override
            public void run() {
                loadData();
                handler.postDelayed(this, delay);
            }
        };
        // The first poll comes one delay after view creation, because the immediate load is done
        // by the loadData call further down.
        handler.postDelayed(runnable, delay);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // A span count of 1 lays the matches out as a single-column list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_matches.setLayoutManager(mLayoutManager);

        loadData();


        rv_matches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // refreshing is only allowed while the list is scrolled to the top
                int topRowVerticalPosition = (recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // For example, a first row scrolled up to top -5 disables the refresh, top 0
                // enables it, and an empty list counts as 0, so it is enabled.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        rv_matches.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rv_matches, new RecyclerTouchListener.ClickListener() {


            @Override
            public void onClick(View view, final int position) {

                try {
                    // The tapped position indexes the shared list directly. A position outside the
                    // current list throws, and the catch below swallows it, so the tap does
                    // nothing.
                    String matchData= new Gson().toJson(arrayList.get(position));
                    // click 1 opens the match after 4 seconds. click 5 is reset to 1 and also
                    // opens it after 4 seconds, so the next tap takes the first branch. Any other
                    // value opens it at once.
                    if (LiveCricketActivity.click==1){
                        handlerint.postDelayed(() -> startMatchInfoColorsFirst(position, matchData),4000);
                    }
                    else if (LiveCricketActivity.click==5) {
                        LiveCricketActivity.click=1;
                               handlerint.postDelayed(() -> startMatchInfoAbcFirst(position, matchData),4000);

                    }
                    else {
                        Intent intent = new Intent(getActivity(), MatchInfoActivity.class);
                        // The whole list travels in the intent together with the tapped position,
                        // so the receiving screen can find the match by index.
                        intent.putParcelableArrayListExtra("MATCHDETAILS", arrayList);
                        intent.putExtra("POSITION", position);
                        intent.putExtra("MATCHDATA", matchData);
                        intent.putExtra("abc", "abc");
                        intent.putExtra("homecolor", arrayList.get(position).getHomeTeam().getTeamColor());
                        intent.putExtra("awaycolor", arrayList.get(position).getAwayTeam().getTeamColor());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        requireActivity().startActivity(intent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Differs from startMatchInfoAbcFirst only in the order of the putExtra calls, which
            // does not change what the intent carries.
            private void startMatchInfoColorsFirst(int position, String data) {
                try {
                    Intent intent = new Intent(getActivity(), MatchInfoActivity.class);
                    intent.putParcelableArrayListExtra("MATCHDETAILS", arrayList);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("MATCHDATA", data);
                    intent.putExtra("homecolor", arrayList.get(position).getHomeTeam().getTeamColor());
                    intent.putExtra("awaycolor", arrayList.get(position).getAwayTeam().getTeamColor());
                    intent.putExtra("abc", "abc");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // After the 4 second wait the fragment may no longer be attached, and then
                    // requireActivity throws and the catch drops the tap.
                    requireActivity().startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void startMatchInfoAbcFirst(int position, String data) {
                try {
                    Intent intent = new Intent(getActivity(), MatchInfoActivity.class);
                    intent.putParcelableArrayListExtra("MATCHDETAILS", arrayList);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("MATCHDATA", data);
                    intent.putExtra("abc", "abc");
                    intent.putExtra("homecolor", arrayList.get(position).getHomeTeam().getTeamColor());
                    intent.putExtra("awaycolor", arrayList.get(position).getAwayTeam().getTeamColor());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    requireActivity().startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


    }

    @SuppressLint("StaticFieldLeak")
    public void loadData() {
        // Every call starts a new task, so a poll, a swipe and a retry can each queue their own
        // request, and whichever response comes last sets the list.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the background step: the placeholder shimmers,
                // the no-wifi panel is hidden and the progress bar is shown.
                shimmer_view_container.startShimmer();
                ll_no_wifi.setVisibility(View.GONE);
                mypb.setVisibility(View.VISIBLE);
            }

            @Override
            public Boolean doInBackground(Void... params) {
                try {
                    // Only builds and queues the request, so this step ends quickly and the
                    // response is handled by the Retrofit callbacks.
                    getLiveMatchData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always true, even when an exception was caught, and onPostExecute does not look
                // at it.
                return true;
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                // Hides the progress bar once the request is queued, usually before any data is
                // shown.
                mypb.setVisibility(View.GONE);
            }

        }.execute();
    }
}
