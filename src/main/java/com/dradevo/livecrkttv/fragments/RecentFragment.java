/*
 * Lists completed matches in a one-column list and opens a match's detail screen when an item is
 * tapped. loadData shows the loading state on the main thread and calls getLiveMatchData on an
 * AsyncTask worker, which queues a Retrofit request. Its callbacks replace the static list, choose
 * between the no-data text and the list, and set a new MatchAdapter. Retry, swipe-to-refresh and
 * the first view creation all go through loadData. A tap counter kept in LiveCricketActivity
 * decides whether the detail screen opens at once or after a delay.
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

public class RecentFragment extends Fragment
{
    /**
     * Created in onCreate on the main thread, so delayed opens run on the main thread.
     */
    public Handler handlerint;
    public LinearLayout ll_no_wifi;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar mypb;
    public TextView tv_no_data;
    public RecyclerView rv_matches;
    /**
     * Static, so it is shared by every instance; each response replaces it, and taps index into
     * whichever list is current.
     */
    public static ArrayList<MatchesModel.Datas> arrayList = new ArrayList<>();
    public ShimmerFrameLayout shimmer_view_container;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shimmer_view_container=view.findViewById(R.id.shimmer_view_container);
        tv_no_data=view.findViewById(R.id.tv_no_data);
        rv_matches=view.findViewById(R.id.rv_match);
        mypb=view.findViewById(R.id.mypb);
        ll_no_wifi=view.findViewById(R.id.ll_no_wifi);

        TextView tv_matches=view.findViewById(R.id.tv_matches);
        tv_matches.setText(R.string.recentm);

        View btn_try_again=view.findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(v-> onRetryClick(v));

        // A one-column grid, so the matches are laid out as a plain vertical list.
        int numberOfColumns = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), numberOfColumns);
        rv_matches.setLayoutManager(gridLayoutManager);

        loadData();

        swipeRefreshLayout=view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(()-> onSwipeRefresh());
        rv_matches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first attached row; for example, a row scrolled 30 px past the
                // top gives -30 and disables pull-to-refresh, so pulling down scrolls the list
                // instead. An empty list counts as 0 and leaves refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        rv_matches.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), rv_matches, new RecyclerTouchListener.ClickListener()
        {

            @Override
            public void onLongClick(View view, int position)
            {

            }

            // On the first tap and on every fifth one the match screen opens after a delay.
            @Override
            public void onClick(View view, final int position)
            {
                try
                {
                    // Trace of the counter: taps 1 to 5 give 1, 2, 3, 4, 5, so taps 1 and 5 are
                    // delayed. Tap 5 resets the counter to 1, so tap 6 gives 2 and the next delay
                    // falls on tap 9.
                    LiveCricketActivity.click = LiveCricketActivity.click+1;
                    // The tapped item is serialized now, so a delayed open still carries this
                    // item's JSON as MATCHDATA.
                    String data = new Gson().toJson(arrayList.get(position));

                    switch (LiveCricketActivity.click)
                    {
                        case 1:
                            // After 4000 ms the fragment may be detached; requireActivity then
                            // throws inside openMatchInfo, whose catch drops the open.
                            handlerint.postDelayed(() -> {

                                openMatchInfo(position,data);

                            },4000);
                            break;
                        case 5:
                            // Reset to 1 rather than 0, so the following tap counts as 2 and opens
                            // at once.
                            LiveCricketActivity.click = 1;
                            handlerint.postDelayed(() -> {

                                openMatchInfoReversed(position, data);

                            },4000);
                            break;

                        default:
                            Intent intent = new Intent(requireActivity(), MatchInfoActivity.class);
                            intent.putParcelableArrayListExtra("MATCHDETAILS", arrayList);
                            intent.putExtra("POSITION", position);
                            intent.putExtra("MATCHDATA", data);
                            intent.putExtra("abc","xyz");
                            // A missing home or away team throws here; the outer catch then prints
                            // it and nothing opens.
                            intent.putExtra("homecolor",arrayList.get(position).getHomeTeam().getTeamColor());
                            intent.putExtra("awaycolor",arrayList.get(position).getAwayTeam().getTeamColor());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                            requireActivity().startActivity(intent);
                            break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Builds the same extras as openMatchInfo; the order of putExtra calls has no effect
            // on the intent.
            private void openMatchInfoReversed(int position, String data)
            {
                try
                {
                    Intent intent = new Intent(requireActivity(), MatchInfoActivity.class);
                    intent.putParcelableArrayListExtra("MATCHDETAILS", arrayList);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("abc","xyz");
                    intent.putExtra("MATCHDATA", data);
                    intent.putExtra("homecolor",arrayList.get(position).getHomeTeam().getTeamColor());
                    intent.putExtra("awaycolor",arrayList.get(position).getAwayTeam().getTeamColor());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    requireActivity().startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            private void openMatchInfo(int position, String data)
            {
                try
                {
                    Intent intent = new Intent(requireActivity(), MatchInfoActivity.class);
                    intent.putParcelableArrayListExtra("MATCHDETAILS", arrayList);
                    intent.putExtra("abc","xyz");
                    intent.putExtra("POSITION", position);
                    intent.putExtra("homecolor",arrayList.get(position).getHomeTeam().getTeamColor());
                    intent.putExtra("awaycolor",arrayList.get(position).getAwayTeam().getTeamColor());
                    intent.putExtra("MATCHDATA", data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    requireActivity().startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }));
    }

    @SuppressLint("SetTextI18n")
    private void getLiveMatchData()
    {
        // An empty base URL skips the request and shows the error text instead.
        if (!MyApplication.get_cricApi().equals(""))
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.get_cricApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService service = retrofit.create(APIService.class);
            Call<MatchesModel> call = service.getCategories(12,12,12);
            // enqueue returns at once, so doInBackground finishes before any response; the
            // callbacks run later on the main thread.
            call.enqueue(new Callback<MatchesModel>()
            {
                @Override
                public void onFailure(@NonNull Call<MatchesModel> call, @NonNull Throwable t) {

                    shimmer_view_container.stopShimmer();
                    shimmer_view_container.setVisibility(View.GONE);
                    mypb.setVisibility(View.GONE);
                    rv_matches.setVisibility(View.GONE);
                    // String.valueOf turns a null message into "null", which matches neither
                    // phrase, so the no-connection panel stays hidden.
                    if (String.valueOf(t.getMessage()).contains("Unable to resolve host") || String.valueOf(t.getMessage()).contains("failed to connect"))
                    {
                        ll_no_wifi.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_no_wifi.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(@NonNull Call<MatchesModel> call,@NonNull Response<MatchesModel> response) {
                    try
                    {
                        if (response.body()!=null)
                        {
                            // A null completed-fixtures list counts as empty.
                            arrayList=response.body().getCompletedFixtures();
                            if (arrayList == null) arrayList = new ArrayList<>();
                            Gson gson = new Gson();
                            // The whole response is passed to the adapter as JSON text along with
                            // the list.
                            String s=gson.toJson(response.body());

                            if (arrayList.size()==0)
                            {
                                tv_no_data.setVisibility(View.VISIBLE);
                                tv_no_data.setText(R.string.no_recent);
                                rv_matches.setVisibility(View.GONE);
                            }
                            else
                            {
                                tv_no_data.setVisibility(View.GONE);
                                rv_matches.setVisibility(View.VISIBLE);
                            }

                            shimmer_view_container.stopShimmer();
                            shimmer_view_container.setVisibility(View.GONE);

                            // A new adapter is set even when the list is empty, which clears rows
                            // from a previous load.
                            MatchAdapter adapter = new MatchAdapter(getContext(),arrayList,s,2);
                            rv_matches.setAdapter(adapter);

                        }
                        else
                        {
                            // An error status gives no body, so the error text is shown.
                            shimmer_view_container.stopShimmer();
                            shimmer_view_container.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("Something went wrong");
                            rv_matches.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception e)
                    {
                        // Only the shimmer is stopped here; the other views keep whatever state
                        // they had when the exception was thrown.
                        shimmer_view_container.stopShimmer();
                        shimmer_view_container.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            // This runs on the AsyncTask's worker, so the views are changed on the main thread.
            tv_no_data.post(() -> {
            shimmer_view_container.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("Something went wrong");
            rv_matches.setVisibility(View.GONE);
            });
        }
    }

    private void onRetryClick(View view){
        loadData();
    }

    public static void onRetryClick(RecentFragment fragment, View view) {
        fragment.onRetryClick(view);
    }

    /**
     * The swipe spinner is stopped at once, before the data arrives, so only the shimmer marks the
     * wait.
     */
    private void onSwipeRefresh(){
        loadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    @SuppressLint("StaticFieldLeak")
    public void loadData()
    {
        // onPreExecute and onPostExecute run on the main thread. Since doInBackground only queues
        // the request, the progress bar hides when the request is queued, not when its response
        // arrives.
        AsyncTask<Void,Void,Boolean> asyncTask = new AsyncTask<Void,Void,Boolean>()
        {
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

                mypb.setVisibility(View.GONE);
            }
        };
        asyncTask.execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A Handler made with no looper uses the current thread's looper, here the main thread's.
        handlerint = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with another match list; onViewCreated sets this list's own
        // heading.
        return inflater.inflate(R.layout.fragment_live_match, container, false);
    }


}
