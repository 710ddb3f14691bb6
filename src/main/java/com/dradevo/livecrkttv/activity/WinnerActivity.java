/*
 * Shows a fixed table of season results with native-ad rows mixed in, plus an optional promo
 * banner fetched from a backend. onCreate enqueues the promo request, wires the two buttons, and
 * then fills winnerListModelArrayList through add() before the adapter is attached, so the adapter
 * starts with every row. The promo callback only touches qurekaLink and the banner views. Taps
 * reach openQureka and goBack through the static handlePrimaryClick and handleSecondaryClick.
 */
package com.dradevo.livecrkttv.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.adapter.WinnerListAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.model.WinnerListModel;
import com.dradevo.livecrkttv.utils.CustomTabActivityHelper;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;
import com.dradevo.livecrkttv.utils.WebviewFallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The winner and awards of every season from 2008 to 2022, built in code, with a native-ad row
 * after every MyApplication.get_AdsInt() seasons. The promo link and back go through
 * WinnerClickListener.
 */
public class WinnerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Holds the season rows and the ad placeholder rows in display order; the adapter is given
     * this same list object.
     */
    public final ArrayList<WinnerListModel> winnerListModelArrayList = new ArrayList<>();
    /**
     * Empty until a promo answer with its flag set arrives; openQureka does nothing while empty.
     */
    public String qurekaLink = "";
    /**
     * Built lazily on the first GetData call made with a network, then reused by this instance.
     */
    private Retrofit retrofit;
    /**
     * Copied from MyApplication.get_AdsInt() at the start of List_winner; add() uses it as the
     * number of seasons between ad rows.
     */
    private int adsInt;
    /**
     * Counts only season rows, never ad rows, so the spacing is measured in seasons.
     */
    private int entries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner);

        // The callback is delivered on the main thread after onCreate returns, by which time the
        // promo views are in place.
        GetData();

        // Each button gets its own WinnerClickListener, with code 0 for the promo view and 1 for
        // back.
        findViewById(R.id.qureka).setOnClickListener(new WinnerClickListener(this, 0));
        findViewById(R.id.back_btn).setOnClickListener(new WinnerClickListener(this, 1));

        recyclerView = findViewById(R.id.recyclerview);
        // The list is filled before setAdapter, so the adapter's first layout already has all
        // rows.
        List_winner();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new WinnerListAdapter(this, winnerListModelArrayList));
    }

    /**
     * Asks for the promo once, as TeamListActivity does: with a true status and flag the link is
     * kept and the promo shown with its image. Offline or on any failure the promo stays hidden.
     */
    private void GetData() {
        try {
            if (NetworkCheck.isNetworkAvailable(this)) {
                // The null check keeps one Retrofit per activity instance if GetData runs again.
                if (retrofit == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Both timeouts are 100 seconds, far above OkHttp's 10-second default, so a
                    // slow backend keeps the request pending instead of failing it early.
                    clientBuilder.connectTimeout(100, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(100, TimeUnit.SECONDS);
                    // The base URL comes from the backend.url system property when set, and from
                    // the default given here otherwise.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("backend.url", "https://api.example/api/"))
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
                retrofit.create(APIService.class).GetData().enqueue(new Callback<Playdata>() {
                    @Override
                    public void onResponse(@NonNull Call<Playdata> call, @NonNull Response<Playdata> response) {
                        try {
                            // All three conditions must hold. A missing body, a false status or a
                            // false flag leaves qurekaLink empty and the banner's visibility
                            // untouched.
                            if (response.body() != null && response.body().isStatus() && response.body().getData().isFlage()) {
                                qurekaLink = response.body().getData().getUrl();
                                findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                                // Both listener methods return false, which lets Glide carry on
                                // with its normal handling: the image goes into the view on
                                // success, and its error handling runs on failure.
                                Glide.with(WinnerActivity.this).load(response.body().getData().getImage()).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into((ImageView) findViewById(R.id.img));
                            }
                        } catch (Exception e) {
                            // An exception inside the callback, such as a missing data object, is
                            // printed and not rethrown.
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored, so qurekaLink stays empty and this code never
                    // shows the banner.
                    @Override
                    public void onFailure(@NonNull Call<Playdata> call, @NonNull Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one season, and after every get_AdsInt() seasons an ad row (a stored 0 means none).
     */
    private void add(WinnerListModel model) {
        winnerListModelArrayList.add(model);
        entries++;
        // Example with adsInt 4: ad rows follow the 4th, 8th and 12th seasons (2011, 2015, 2019),
        // so the 15 seasons give 18 rows. With 0 or a negative value the modulo is never reached.
        if (adsInt > 0 && entries % adsInt == 0) {
            winnerListModelArrayList.add(new WinnerListModel("", "", "", "", "", "", "", 0, true));
        }
    }

    /**
     * One entry per season: year, winner, runner-up, orange cap, purple cap, man of the match of
     * the final, player of the tournament, the winner's icon.
     */
    public void List_winner() {
        // Read once per call, so a value stored later does not change the spacing of a list
        // already built.
        adsInt = MyApplication.get_AdsInt();
        add(new WinnerListModel("2008", "Rajasthan Royals", "Chennai Super Kings", "Shaun Marsh", "Sohail Tanvir", "Yusuf Pathan", "Shane Watson", R.drawable.rricon, false));
        add(new WinnerListModel("2009", "Deccan Chargers", "Royal Challengers Bangalore", "Matthew Hayden", "RP Singh", "Anil Kumble", "Adam Gilchrist", R.drawable.blankbg, false)); // the team is gone and has no icon here: the plain badge
        add(new WinnerListModel("2010", "Chennai Super Kings", "Mumbai Indians", "Sachin Tendulkar", "Pragyan Ojha", "Suresh Raina", "Sachin Tendulkar", R.drawable.cskicon, false));
        add(new WinnerListModel("2011", "Chennai Super Kings", "Royal Challengers Bangalore", "Chris Gayle", "Lasith Malinga", "Murali Vijay", "Chris Gayle", R.drawable.cskicon, false));
        add(new WinnerListModel("2012", "Kolkata Knight Riders", "Chennai Super Kings", "Chris Gayle", "Morne Morkel", "Manvinder Bisla", "Sunil Narine", R.drawable.kkricon, false));
        add(new WinnerListModel("2013", "Mumbai Indians", "Chennai Super Kings", "Michael Hussey", "Dwayne Bravo", "Kieron Pollard", "Shane Watson", R.drawable.micon, false));
        add(new WinnerListModel("2014", "Kolkata Knight Riders", "Kings XI Punjab", "Robin Uthappa", "Mohit Sharma", "Manish Pandey", "Glenn Maxwell", R.drawable.kkricon, false));
        add(new WinnerListModel("2015", "Mumbai Indians", "Chennai Super Kings", "David Warner", "Dwayne Bravo", "Rohit Sharma", "Andre Russell", R.drawable.micon, false));
        add(new WinnerListModel("2016", "Sunrisers Hyderabad", "Royal Challengers Bangalore", "Virat Kohli", "Bhuvneshwar Kumar", "Ben Cutting", "Virat Kohli", R.drawable.srhicon, false));
        add(new WinnerListModel("2017", "Mumbai Indians", "Rising Pune Supergiant", "David Warner", "Bhuvneshwar Kumar", "Krunal Pandya", "Ben Stokes", R.drawable.micon, false));
        add(new WinnerListModel("2018", "Chennai Super Kings", "Sunrisers Hyderabad", "Kane Williamson", "Andrew Tye", "Shane Watson", "Sunil Narine", R.drawable.cskicon, false));
        add(new WinnerListModel("2019", "Mumbai Indians", "Chennai Super Kings", "David Warner", "Imran Tahir", "Jasprit Bumrah", "Andre Russell", R.drawable.micon, false));
        add(new WinnerListModel("2020", "Mumbai Indians", "Delhi Capitals", "KL Rahul", "Kagiso Rabada", "Trent Boult", "Jofra Archer", R.drawable.micon, false));
        add(new WinnerListModel("2021", "Chennai Super Kings", "Kolkata Knight Riders", "Ruturaj Gaikwad", "Harshal Patel", "Faf du Plessis", "Harshal Patel", R.drawable.cskicon, false));
        add(new WinnerListModel("2022", "Gujarat Titans", "Rajasthan Royals", "Jos Buttler", "Yuzvendra Chahal", "Hardik Pandya", "Jos Buttler", R.drawable.gticon, false));
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Opens the promo link in a custom tab; if the helper throws, the tab's own intent is started.
     */
    private void openQureka(View view) {
        // This flag on the shared app-open manager is set on every tap, before the empty-link
        // check.
        MyApplication.appOpenManager.isAdShow = true;
        // An empty link means no promo answer with its flag set has arrived, so the tap does
        // nothing more.
        if (!qurekaLink.equals("")) {
            try {
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
                // WebviewFallback is handed to the helper as its fallback.
                CustomTabActivityHelper.openCustomTab(this, builder, Uri.parse(qurekaLink), new WebviewFallback());
            } catch (Exception e) {
                // If the helper throws, the custom-tab intent is started directly, with the link
                // as its data.
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
                builder.intent.setData(Uri.parse(qurekaLink));
                ContextCompat.startActivity(this, builder.intent, null);
            }
        }
    }

    /**
     * A static entry into the private openQureka, so that a listener outside this class can reach
     * it.
     */
    public static void handlePrimaryClick(WinnerActivity activity, View view) {
        activity.openQureka(view);
    }

    /**
     * A static entry into the private goBack, which uses the activity's normal back handling.
     */
    public static void handleSecondaryClick(WinnerActivity activity, View view) {
        activity.goBack(view);
    }
}
