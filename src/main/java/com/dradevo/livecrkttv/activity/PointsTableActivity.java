/*
 * Shows team standings from either of two backend endpoints, each a full URL read from
 * MyApplication at request time, through one Retrofit instance per activity. onCreate loads the
 * GetPointTable2022 table, and the season dialog's buttons reload either table. Each usable
 * response replaces the RecyclerView's adapter outright. Offline checks, failed calls and unusable
 * bodies leave whatever list is already on screen. The static handle methods take the activity or
 * dialog as an argument and reach its private loaders and dialog through it.
 */
package com.dradevo.livecrkttv.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.adapter.TeamPointAdapter;
import com.dradevo.livecrkttv.adapter.TeamPointAdapter2022;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.interfaces.BaseUrl;
import com.dradevo.livecrkttv.model.Data;
import com.dradevo.livecrkttv.model.Pointtablenew;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The points table. It opens on the 2022 table; the season dialog switches between it and the
 * earlier table. Both come from the full URLs the splash stored.
 */
public class PointsTableActivity extends AppCompatActivity {

    /**
     * Each usable response gets a fresh adapter, and no other code in this class writes to it, so
     * it shows the last table that loaded.
     */
    private RecyclerView rv_points;

    /**
     * Built on the first load with network and reused by this instance afterwards.
     */
    private Retrofit retrofit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);

        // Must be assigned before a load is enqueued, since both response callbacks set its
        // adapter.
        rv_points = findViewById(R.id.rv_points);
        rv_points.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.back_btn).setOnClickListener(new PointsTableClickListener(this, 0));
        findViewById(R.id.season_btn).setOnClickListener(new PointsTableClickListener(this, 1));

        // Runs last, once the list and buttons are wired. The request is asynchronous, so onCreate
        // returns before any data arrives.
        GetPointTable2022();
    }

    /**
     * Offline nothing is requested: the toast is shown and the list keeps what it had.
     */
    private APIService apiService() {
        // Callers must treat a null result as "do nothing", and both loaders return early on it.
        if (!NetworkCheck.isNetworkAvailable(this)) {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Created lazily, so there is one Retrofit per activity instance. A recreated activity,
        // for example after rotation, builds its own.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(BaseUrl.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // create makes a new service proxy on each call from the shared Retrofit.
        return retrofit.create(APIService.class);
    }

    /**
     * All teams of all standings, in the backend's order.
     */
    private void GetPointTable2022() {
        APIService apiService = apiService();
        if (apiService == null) {
            return;
        }
        // The URL is read from MyApplication at call time, so a value stored later is used on the
        // next load.
        apiService.GetPointTable2022(MyApplication.get_cricApipoint2022()).enqueue(new Callback<Pointtablenew>() {
            @Override
            public void onResponse(@NonNull Call<Pointtablenew> call, @NonNull Response<Pointtablenew> response) {
                try {
                    // Standings are flattened in order: standings holding teams [A, B] and [C]
                    // give [A, B, C], and no per-standing grouping is kept.
                    ArrayList<Pointtablenew.Data.GetPointsTable.Standing.Team> teams = new ArrayList<>();
                    // A null body, or a null anywhere in this getter chain, throws here and is
                    // caught below.
                    for (Pointtablenew.Data.GetPointsTable.Standing standing : response.body().getData().getGetPointsTable().getStandings()) {
                        // A standing whose team list is null makes addAll throw, and the catch
                        // then drops the whole response, not just that standing.
                        teams.addAll(standing.getTeams());
                    }
                    // An empty standings list still sets an adapter, so the screen clears to an
                    // empty list rather than keeping the old one.
                    rv_points.setAdapter(new TeamPointAdapter2022(PointsTableActivity.this, teams));
                } catch (Exception e) {
                    // A missing body or key leaves the list as it was.
                    e.printStackTrace();
                }
            }

            // A failed call keeps the current list and shows no message.
            @Override
            public void onFailure(@NonNull Call<Pointtablenew> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * TeamPointAdapter shows only the first Datum, so it is set only when there is one.
     */
    private void GetPointTable() {
        APIService apiService = apiService();
        if (apiService == null) {
            return;
        }
        apiService.GetPointTable(MyApplication.get_cricApipoint()).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(@NonNull Call<Data> call, @NonNull Response<Data> response) {
                // Boolean.TRUE.equals treats a null status as false. The checks short-circuit left
                // to right, so each later getter runs only on a non-null result, and no try/catch
                // is needed here.
                if (response.body() != null && Boolean.TRUE.equals(response.body().getStatus())
                        && response.body().getData() != null && !response.body().getData().isEmpty()
                        && response.body().getData().get(0).getContents() != null) {
                    // new ArrayList copies the list before it is handed to the adapter.
                    rv_points.setAdapter(new TeamPointAdapter(PointsTableActivity.this, new ArrayList<>(response.body().getData())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Data> call, @NonNull Throwable t) {
            }
        });
    }

    private void showSeasonDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.points_season_dialog);
        // requireNonNull throws a NullPointerException at once if the dialog has no window. The
        // next line reuses getWindow() after that check.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set before show() so the style applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.findViewById(R.id.btn_2022).setOnClickListener(new ScoreDialogClickListener(this, dialog));
        dialog.findViewById(R.id.btn_earlier).setOnClickListener(new BowlerDialogClickListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new FallOfWicketClickListener(this, dialog));
        dialog.findViewById(R.id.close_dialog).setOnClickListener(new DialogClickListener(dialog, 0));
        dialog.show();
    }

    // PointsTableClickListener: 0 is the back button, 1 the season button
    public static void handleFirstClick(PointsTableActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void handleSecondClick(PointsTableActivity activity, View view) {
        activity.showSeasonDialog();
    }

    // ScoreDialogClickListener, BowlerDialogClickListener and FallOfWicketClickListener (selector 0):
    // the dialog's three buttons
    public static void handleFirstDialogButtonClick(PointsTableActivity activity, Dialog dialog, View view) {
        // Dismissed first. The load that follows is asynchronous, so the dialog closes at once
        // whatever the network does.
        dialog.dismiss();
        activity.GetPointTable2022();
    }

    public static void handleSecondDialogButtonClick(PointsTableActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        // Offline, the toast appears after the dialog has closed, and the list keeps its current
        // table.
        activity.GetPointTable();
    }

    public static void handleThirdDialogButtonClick(PointsTableActivity activity, Dialog dialog, View view) {
        // Changes nothing else: the list keeps whichever table it already shows.
        dialog.dismiss();
    }

    // DialogClickListener selector 0: the dialog's close button
    public static void handleDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
