/*
 * Builds a fixed schedule of 70 matches in code, inserts a blank ad row after every adsInt
 * matches, and hands that one list to ScheduleListAdapter. Alongside this, onCreate asks the
 * backend once for a promo. A positive answer stores its link in qurekaLink and shows the promo
 * view with its image, and tapping the promo opens that link in a custom tab. The list is filled
 * before the adapter is set, and this class never changes it afterwards. adsInt and entries are
 * shared only by List_schedule and add and hold meaning only during one List_schedule run.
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
import com.dradevo.livecrkttv.adapter.ScheduleListAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.model.ScheduleListModel;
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
 * The 2022 season's league schedule, built in code, with a native-ad row after every
 * MyApplication.get_AdsInt() matches. The promo link and back go through SchedulesClickListener.
 */
public class SchedulesActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate after the promo request is enqueued. The promo callback never touches
     * it, so that order is harmless.
     */
    public RecyclerView recyclerView;
    /**
     * The same list object is passed to the adapter. It holds match rows and ad rows (last
     * constructor argument true) in display order.
     */
    public final ArrayList<ScheduleListModel> scheduleListModelArrayList = new ArrayList<>();
    /**
     * Empty until a promo answer with its flag set arrives; openQureka does nothing while empty.
     */
    public String qurekaLink = "";
    /**
     * Built once, with 100-second connect and read timeouts, on the first GetData call made while
     * online.
     */
    private Retrofit retrofit;
    /**
     * Copied from MyApplication.get_AdsInt() at the start of List_schedule. Zero or a negative
     * value turns ad rows off.
     */
    private int adsInt;
    /**
     * Counts match rows only, never ad rows, so ad spacing is measured in matches. It is never
     * reset, so a second List_schedule run would continue counting from 70.
     */
    private int entries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules);

        // Started before the list is built. Its callback only touches the promo views, which exist
        // once setContentView above has run.
        GetData();

        findViewById(R.id.qureka).setOnClickListener(new SchedulesClickListener(this, 0));
        findViewById(R.id.back_btn).setOnClickListener(new SchedulesClickListener(this, 1));

        recyclerView = findViewById(R.id.recyclerview);
        // Filled before the adapter is attached, so the first layout already sees every row.
        // Calling it again would append a second copy of all rows.
        List_schedule();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new ScheduleListAdapter(this, scheduleListModelArrayList));
    }

    /**
     * Asks for the promo once, as TeamListActivity does: with a true status and flag the link is
     * kept and the promo shown with its image. Offline or on any failure the promo stays hidden.
     */
    private void GetData() {
        // The outer try catches failures while building the client or starting the call, such as a
        // malformed base URL rejected by the Retrofit builder. In that case the promo stays
        // hidden.
        try {
            if (NetworkCheck.isNetworkAvailable(this)) {
                if (retrofit == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // OkHttp's defaults are 10 seconds, so a slow backend here still gets up to
                    // 100 seconds to connect and another 100 to answer.
                    clientBuilder.connectTimeout(100, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(100, TimeUnit.SECONDS);
                    // The base URL comes from the backend.url system property when set, otherwise
                    // from the built-in default.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("backend.url", "https://api.example/api/"))
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
                // Asynchronous: onCreate goes on, and the schedule appears before any answer.
                retrofit.create(APIService.class).GetData().enqueue(new Callback<Playdata>() {
                    @Override
                    public void onResponse(@NonNull Call<Playdata> call, @NonNull Response<Playdata> response) {
                        try {
                            // isStatus and isFlage must both be true. A null getData() throws
                            // inside this check and lands in the catch below, leaving the promo
                            // hidden and qurekaLink empty.
                            if (response.body() != null && response.body().isStatus() && response.body().getData().isFlage()) {
                                // Stored before the promo is made visible, so a tap on the visible
                                // promo uses this answer's link.
                                qurekaLink = response.body().getData().getUrl();
                                findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                                // Both listener methods return false, which leaves Glide's normal
                                // handling in place: the drawable goes into img when ready, and
                                // failure follows the request's usual error path. The promo stays
                                // visible either way.
                                Glide.with(SchedulesActivity.this).load(response.body().getData().getImage()).listener(new RequestListener<Drawable>() {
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
                            e.printStackTrace();
                        }
                    }

                    // A network failure keeps the promo hidden and qurekaLink empty.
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
     * Appends one match, and after every get_AdsInt() matches an ad row (a stored 0 means none).
     */
    private void add(ScheduleListModel model) {
        // The match is added before the counter moves, so an ad row always comes after the match
        // that completes a group, never before it.
        scheduleListModelArrayList.add(model);
        entries++;
        // adsInt > 0 also keeps the modulo from dividing by zero. With adsInt 4, entries reaches
        // 4, 8 and so on up to 68, giving 17 ad rows and 87 rows in all. Match 70 ends the list
        // with no ad row after it, since 70 % 4 is 2.
        if (adsInt > 0 && entries % adsInt == 0) {
            // An ad row has empty texts, 0 for both icon resources and the final flag set to true.
            scheduleListModelArrayList.add(new ScheduleListModel("", "", "", "", "", 0, 0, "", true));
        }
    }

    /**
     * The 70 league matches of 2022 in order: title, number, date and time (IST), both teams with
     * their icons, venue.
     */
    public void List_schedule() {
        // Must be read before the first add. Otherwise adsInt would still be 0 and no ad rows
        // would appear.
        adsInt = MyApplication.get_AdsInt();
        // entries becomes 1 here. Only adsInt 1 puts an ad row straight after this first match.
        add(new ScheduleListModel("CSK vs KKR", "Match 1", "Sat, 26 Mar 2022, 7:30 PM IST", "Chennai Super Kings", "Kolkata Knight Riders", R.drawable.cskicon, R.drawable.kkricon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("DC vs MI", "Match 2", "Sun, 27 Mar 2022, 3:30 PM IST", "Delhi Capitals", "Mumbai Indians", R.drawable.dcicon, R.drawable.micon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("PBKS vs RCB", "Match 3", "Sun, 27 Mar 2022, 7:30 PM IST", "Punjab Kings", "Royal Challengers Bangalore", R.drawable.kxiiicon, R.drawable.rcbion, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("GT vs LSG", "Match 4", "Mon, 28 Mar 2022, 7:30 PM IST", "Gujarat Titans", "Lucknow Super Giants", R.drawable.gticon, R.drawable.lsgicon, "Wankhede Stadium, Mumbai", false));
        // With adsInt 5, the first ad row follows this fifth match, at list index 5.
        add(new ScheduleListModel("SRH vs RR", "Match 5", "Tue, 29 Mar 2022, 7:30 PM IST", "Sunrisers Hyderabad", "Rajasthan Royals", R.drawable.srhicon, R.drawable.rricon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("RCB vs KKR", "Match 6", "Wed, 30 Mar 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Kolkata Knight Riders", R.drawable.rcbion, R.drawable.kkricon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("LSG vs CSK", "Match 7", "Thu, 31 Mar 2022, 7:30 PM IST", "Lucknow Super Giants", "Chennai Super Kings", R.drawable.lsgicon, R.drawable.cskicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("KKR vs PBKS", "Match 8", "Fri, 1 Apr 2022, 7:30 PM IST", "Kolkata Knight Riders", "Punjab Kings", R.drawable.kkricon, R.drawable.kxiiicon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("MI vs RR", "Match 9", "Sat, 2 Apr 2022, 3:30 PM IST", "Mumbai Indians", "Rajasthan Royals", R.drawable.micon, R.drawable.rricon, "DY Patil Stadium, Navi Mumbai", false));
        // With adsInt 10, the first ad row follows this match. With adsInt 5, this match sits at
        // list index 10 (nine earlier matches plus one ad row) and is followed by the second ad
        // row.
        add(new ScheduleListModel("GT vs DC", "Match 10", "Sat, 2 Apr 2022, 7:30 PM IST", "Gujarat Titans", "Delhi Capitals", R.drawable.gticon, R.drawable.dcicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("CSK vs PBKS", "Match 11", "Sun, 3 Apr 2022, 7:30 PM IST", "Chennai Super Kings", "Punjab Kings", R.drawable.cskicon, R.drawable.kxiiicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("SRH vs LSG", "Match 12", "Mon, 4 Apr 2022, 7:30 PM IST", "Sunrisers Hyderabad", "Lucknow Super Giants", R.drawable.srhicon, R.drawable.lsgicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("RR vs RCB", "Match 13", "Tue, 5 Apr 2022, 7:30 PM IST", "Rajasthan Royals", "Royal Challengers Bangalore", R.drawable.rricon, R.drawable.rcbion, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("KKR vs MI", "Match 14", "Wed, 6 Apr 2022, 7:30 PM IST", "Kolkata Knight Riders", "Mumbai Indians", R.drawable.kkricon, R.drawable.micon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("LSG vs DC", "Match 15", "Thu, 7 Apr 2022, 7:30 PM IST", "Lucknow Super Giants", "Delhi Capitals", R.drawable.lsgicon, R.drawable.dcicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("PBKS vs GT", "Match 16", "Fri, 8 Apr 2022, 7:30 PM IST", "Punjab Kings", "Gujarat Titans", R.drawable.kxiiicon, R.drawable.gticon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("CSK vs SRH", "Match 17", "Sat, 9 Apr 2022, 3:30 PM IST", "Chennai Super Kings", "Sunrisers Hyderabad", R.drawable.cskicon, R.drawable.srhicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("RCB vs MI", "Match 18", "Sat, 9 Apr 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Mumbai Indians", R.drawable.rcbion, R.drawable.micon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("KKR vs DC", "Match 19", "Sun, 10 Apr 2022, 3:30 PM IST", "Kolkata Knight Riders", "Delhi Capitals", R.drawable.kkricon, R.drawable.dcicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("RR vs LSG", "Match 20", "Sun, 10 Apr 2022, 7:30 PM IST", "Rajasthan Royals", "Lucknow Super Giants", R.drawable.rricon, R.drawable.lsgicon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("SRH vs GT", "Match 21", "Mon, 11 Apr 2022, 7:30 PM IST", "Sunrisers Hyderabad", "Gujarat Titans", R.drawable.srhicon, R.drawable.gticon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("CSK vs RCB", "Match 22", "Tue, 12 Apr 2022, 7:30 PM IST", "Chennai Super Kings", "Royal Challengers Bangalore", R.drawable.cskicon, R.drawable.rcbion, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("MI vs PBKS", "Match 23", "Wed, 13 Apr 2022, 7:30 PM IST", "Mumbai Indians", "Punjab Kings", R.drawable.micon, R.drawable.kxiiicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("RR vs GT", "Match 24", "Thu, 14 Apr 2022, 7:30 PM IST", "Rajasthan Royals", "Gujarat Titans", R.drawable.rricon, R.drawable.gticon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("SRH vs KKR", "Match 25", "Fri, 15 Apr 2022, 7:30 PM IST", "Sunrisers Hyderabad", "Kolkata Knight Riders", R.drawable.srhicon, R.drawable.kkricon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("MI vs LSG", "Match 26", "Sat, 16 Apr 2022, 3:30 PM IST", "Mumbai Indians", "Lucknow Super Giants", R.drawable.micon, R.drawable.lsgicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("DC vs RCB", "Match 27", "Sat, 16 Apr 2022, 7:30 PM IST", "Delhi Capitals", "Royal Challengers Bangalore", R.drawable.dcicon, R.drawable.rcbion, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("PBKS vs SRH", "Match 28", "Sun, 17 Apr 2022, 3:30 PM IST", "Punjab Kings", "Sunrisers Hyderabad", R.drawable.kxiiicon, R.drawable.srhicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("GT vs CSK", "Match 29", "Sun, 17 Apr 2022, 7:30 PM IST", "Gujarat Titans", "Chennai Super Kings", R.drawable.gticon, R.drawable.cskicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("RR vs KKR", "Match 30", "Mon, 18 Apr 2022, 7:30 PM IST", "Rajasthan Royals", "Kolkata Knight Riders", R.drawable.rricon, R.drawable.kkricon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("LSG vs RCB", "Match 31", "Tue, 19 Apr 2022, 7:30 PM IST", "Lucknow Super Giants", "Royal Challengers Bangalore", R.drawable.lsgicon, R.drawable.rcbion, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("DC vs PBKS", "Match 32", "Wed, 20 Apr 2022, 7:30 PM IST", "Delhi Capitals", "Punjab Kings", R.drawable.dcicon, R.drawable.kxiiicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("MI vs CSK", "Match 33", "Thu, 21 Apr 2022, 7:30 PM IST", "Mumbai Indians", "Chennai Super Kings", R.drawable.micon, R.drawable.cskicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("DC vs RR", "Match 34", "Fri, 22 Apr 2022, 7:30 PM IST", "Delhi Capitals", "Rajasthan Royals", R.drawable.dcicon, R.drawable.rricon, "Wankhede Stadium, Mumbai", false));
        // With adsInt 7, the fifth ad row follows this match. With adsInt 35, this is the only ad
        // row before the end of the list.
        add(new ScheduleListModel("KKR vs GT", "Match 35", "Sat, 23 Apr 2022, 3:30 PM IST", "Kolkata Knight Riders", "Gujarat Titans", R.drawable.kkricon, R.drawable.gticon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("RCB vs SRH", "Match 36", "Sat, 23 Apr 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Sunrisers Hyderabad", R.drawable.rcbion, R.drawable.srhicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("LSG vs MI", "Match 37", "Sun, 24 Apr 2022, 7:30 PM IST", "Lucknow Super Giants", "Mumbai Indians", R.drawable.lsgicon, R.drawable.micon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("PBKS vs CSK", "Match 38", "Mon, 25 Apr 2022, 7:30 PM IST", "Punjab Kings", "Chennai Super Kings", R.drawable.kxiiicon, R.drawable.cskicon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("RCB vs RR", "Match 39", "Tue, 26 Apr 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Rajasthan Royals", R.drawable.rcbion, R.drawable.rricon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("GT vs SRH", "Match 40", "Wed, 27 Apr 2022, 7:30 PM IST", "Gujarat Titans", "Sunrisers Hyderabad", R.drawable.gticon, R.drawable.srhicon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("DC vs KKR", "Match 41", "Thu, 28 Apr 2022, 7:30 PM IST", "Delhi Capitals", "Kolkata Knight Riders", R.drawable.dcicon, R.drawable.kkricon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("PBKS vs LSG", "Match 42", "Fri, 29 Apr 2022, 7:30 PM IST", "Punjab Kings", "Lucknow Super Giants", R.drawable.kxiiicon, R.drawable.lsgicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("GT vs RCB", "Match 43", "Sat, 30 Apr 2022, 3:30 PM IST", "Gujarat Titans", "Royal Challengers Bangalore", R.drawable.gticon, R.drawable.rcbion, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("RR vs MI", "Match 44", "Sat, 30 Apr 2022, 7:30 PM IST", "Rajasthan Royals", "Mumbai Indians", R.drawable.rricon, R.drawable.micon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("DC vs LSG", "Match 45", "Sun, 1 May 2022, 3:30 PM IST", "Delhi Capitals", "Lucknow Super Giants", R.drawable.dcicon, R.drawable.lsgicon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("SRH vs CSK", "Match 46", "Sun, 1 May 2022, 7:30 PM IST", "Sunrisers Hyderabad", "Chennai Super Kings", R.drawable.srhicon, R.drawable.cskicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("KKR vs RR", "Match 47", "Mon, 2 May 2022, 7:30 PM IST", "Kolkata Knight Riders", "Rajasthan Royals", R.drawable.kkricon, R.drawable.rricon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("GT vs PBKS", "Match 48", "Tue, 3 May 2022, 7:30 PM IST", "Gujarat Titans", "Punjab Kings", R.drawable.gticon, R.drawable.kxiiicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("RCB vs CSK", "Match 49", "Wed, 4 May 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Chennai Super Kings", R.drawable.rcbion, R.drawable.cskicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("DC vs SRH", "Match 50", "Thu, 5 May 2022, 7:30 PM IST", "Delhi Capitals", "Sunrisers Hyderabad", R.drawable.dcicon, R.drawable.srhicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("GT vs MI", "Match 51", "Fri, 6 May 2022, 7:30 PM IST", "Gujarat Titans", "Mumbai Indians", R.drawable.gticon, R.drawable.micon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("PBKS vs RR", "Match 52", "Sat, 7 May 2022, 3:30 PM IST", "Punjab Kings", "Rajasthan Royals", R.drawable.kxiiicon, R.drawable.rricon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("LSG vs KKR", "Match 53", "Sat, 7 May 2022, 7:30 PM IST", "Lucknow Super Giants", "Kolkata Knight Riders", R.drawable.lsgicon, R.drawable.kkricon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("SRH vs RCB", "Match 54", "Sun, 8 May 2022, 3:30 PM IST", "Sunrisers Hyderabad", "Royal Challengers Bangalore", R.drawable.srhicon, R.drawable.rcbion, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("CSK vs DC", "Match 55", "Sun, 8 May 2022, 7:30 PM IST", "Chennai Super Kings", "Delhi Capitals", R.drawable.cskicon, R.drawable.dcicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("MI vs KKR", "Match 56", "Mon, 9 May 2022, 7:30 PM IST", "Mumbai Indians", "Kolkata Knight Riders", R.drawable.micon, R.drawable.kkricon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("LSG vs GT", "Match 57", "Tue, 10 May 2022, 7:30 PM IST", "Lucknow Super Giants", "Gujarat Titans", R.drawable.lsgicon, R.drawable.gticon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("RR vs DC", "Match 58", "Wed, 11 May 2022, 7:30 PM IST", "Rajasthan Royals", "Delhi Capitals", R.drawable.rricon, R.drawable.dcicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("CSK vs MI", "Match 59", "Thu, 12 May 2022, 7:30 PM IST", "Chennai Super Kings", "Mumbai Indians", R.drawable.cskicon, R.drawable.micon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("RCB vs PBKS", "Match 60", "Fri, 13 May 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Punjab Kings", R.drawable.rcbion, R.drawable.kxiiicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("KKR vs SRH", "Match 61", "Sat, 14 May 2022, 7:30 PM IST", "Kolkata Knight Riders", "Sunrisers Hyderabad", R.drawable.kkricon, R.drawable.srhicon, "MCA Stadium, Pune", false));
        add(new ScheduleListModel("CSK vs GT", "Match 62", "Sun, 15 May 2022, 3:30 PM IST", "Chennai Super Kings", "Gujarat Titans", R.drawable.cskicon, R.drawable.gticon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("LSG vs RR", "Match 63", "Sun, 15 May 2022, 7:30 PM IST", "Lucknow Super Giants", "Rajasthan Royals", R.drawable.lsgicon, R.drawable.rricon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("PBKS vs DC", "Match 64", "Mon, 16 May 2022, 7:30 PM IST", "Punjab Kings", "Delhi Capitals", R.drawable.kxiiicon, R.drawable.dcicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("MI vs SRH", "Match 65", "Tue, 17 May 2022, 7:30 PM IST", "Mumbai Indians", "Sunrisers Hyderabad", R.drawable.micon, R.drawable.srhicon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("KKR vs LSG", "Match 66", "Wed, 18 May 2022, 7:30 PM IST", "Kolkata Knight Riders", "Lucknow Super Giants", R.drawable.kkricon, R.drawable.lsgicon, "DY Patil Stadium, Navi Mumbai", false));
        add(new ScheduleListModel("RCB vs GT", "Match 67", "Thu, 19 May 2022, 7:30 PM IST", "Royal Challengers Bangalore", "Gujarat Titans", R.drawable.rcbion, R.drawable.gticon, "Wankhede Stadium, Mumbai", false));
        add(new ScheduleListModel("RR vs CSK", "Match 68", "Fri, 20 May 2022, 7:30 PM IST", "Rajasthan Royals", "Chennai Super Kings", R.drawable.rricon, R.drawable.cskicon, "Brabourne Stadium, Mumbai", false));
        add(new ScheduleListModel("MI vs DC", "Match 69", "Sat, 21 May 2022, 7:30 PM IST", "Mumbai Indians", "Delhi Capitals", R.drawable.micon, R.drawable.dcicon, "Wankhede Stadium, Mumbai", false));
        // The last add leaves entries at 70. An ad row ends the list only when adsInt divides 70,
        // for example 5, 7, 10, 14 or 35. With adsInt 5, the list ends with 84 rows (70 matches
        // plus 14 ad rows).
        add(new ScheduleListModel("SRH vs PBKS", "Match 70", "Sun, 22 May 2022, 7:30 PM IST", "Sunrisers Hyderabad", "Punjab Kings", R.drawable.srhicon, R.drawable.kxiiicon, "Wankhede Stadium, Mumbai", false));
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Opens the promo link in a custom tab; if the helper throws, the tab's own intent is started.
     */
    private void openQureka(View view) {
        // Set to true on every tap, before the link check, so it is set even when nothing opens.
        MyApplication.appOpenManager.isAdShow = true;
        // An empty string means no usable promo answer has arrived, and nothing opens.
        if (!qurekaLink.equals("")) {
            try {
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
                // The helper receives the built tab intent, the parsed link and a WebviewFallback
                // instance.
                CustomTabActivityHelper.openCustomTab(this, builder, Uri.parse(qurekaLink), new WebviewFallback());
            } catch (Exception e) {
                // Builds a fresh tab intent, puts the link in its data and starts it directly,
                // without the helper.
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
                builder.intent.setData(Uri.parse(qurekaLink));
                ContextCompat.startActivity(this, builder.intent, null);
            }
        }
    }

    public static void handleFirstClick(SchedulesActivity activity, View view) {
        // The private method reads qurekaLink at tap time, so a promo answer that arrives later is
        // used on the next tap.
        activity.openQureka(view);
    }

    public static void handleSecondClick(SchedulesActivity activity, View view) {
        // Leaves the screen just as the system back button would.
        activity.goBack(view);
    }
}
