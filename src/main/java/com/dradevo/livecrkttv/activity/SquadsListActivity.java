/*
 * Shows one team's squad screen. It reads a "team" extra from the launching intent, fills the
 * header views and an in-memory list of SquadsModel rows from a hard-coded switch, and hands that
 * list to a vertical RecyclerView. Alongside this, onCreate starts two asynchronous jobs: an
 * interstitial ad load, whose result is kept in mInterstitialAd, and a Retrofit call, whose
 * response may reveal a promo view and store a link in qurekaLink. Both the toolbar back button
 * and system back go through onBackPressed, which shows a held interstitial only while
 * isActivityLeft is false and then finishes. Several methods also flip
 * MyApplication.appOpenManager.isAdShow, a flag that lives outside this class.
 */
package com.dradevo.livecrkttv.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.adapter.SquadsAdapter;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.model.SquadsModel;
import com.dradevo.livecrkttv.utils.CustomTabActivityHelper;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;
import com.dradevo.livecrkttv.utils.WebviewFallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity that keeps the squad screen's view references, the ad and promo state, and the row list
 * the adapter draws from. Lifecycle methods, the click handlers and the async callbacks all read
 * and write these fields.
 */
public class SquadsListActivity extends AppCompatActivity {
    /**
     * Toolbar title; List_squads writes the short team code into it, the same string used as the
     * switch label.
     */
    public TextView textView;
    /**
     * The header fields from here down are looked up once in find_id. They must be set before
     * List_squads runs, because every switch case writes to them; an unset field would throw
     * NullPointerException on the first setText or setImageDrawable.
     */
    public ImageView icon_team;
    public TextView team_name;
    public TextView owner_name;
    public TextView coach_name;
    public TextView home_venue;
    /**
     * Header container whose whole background List_squads replaces with a per-team drawable.
     */
    public LinearLayout background_team;
    /**
     * List view for the players; find_id gives it a vertical LinearLayoutManager and a
     * SquadsAdapter over squadsModelArrayList.
     */
    public RecyclerView recyclerView;
    /**
     * Holds a loaded interstitial from its load callback until it is shown or dismissed. Null
     * means no ad is ready: loading has not finished, it failed, or the ad was already shown.
     * LoadAdInterstitial is called only from onCreate, so each activity instance holds at most one
     * ad over its life.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * True from onPause, onStop or onDestroy until the next onResume, and set false in onCreate.
     * onBackPressed reads it so an ad is shown only while this screen is in the foreground.
     */
    public boolean isActivityLeft;
    /**
     * Rows for the RecyclerView. The list is final and created per instance, and List_squads fills
     * it before the adapter is attached, so the adapter has the full list at first layout and no
     * change notification is needed. List_squads only appends and never clears, so a second call
     * on the same instance would show every row twice.
     */
    public final ArrayList<SquadsModel> squadsModelArrayList = new ArrayList<>();
    /**
     * Built lazily by the first GetData call that finds a network, then reused by later calls on
     * the same activity instance. It stays null when there is no network.
     */
    private Retrofit retrofit;
    /**
     * Promo URL taken from the backend response. It is empty until an approved response sets it,
     * and openQurekaLink treats the empty string as "no link" and opens nothing.
     */
    public String qurekaLink = "";


    /**
     * Fetches promo settings and, when the backend approves them, shows the promo container and
     * loads its image. The method returns at once, and the work happens in the enqueued callback.
     * Retrofit on Android delivers that callback on the main thread, so view updates there are
     * allowed. With no network no request is made, and the promo keeps whatever state the layout
     * gives it. Exceptions while building or enqueueing are printed and swallowed, so onCreate
     * continues to find_id either way.
     */
    private void GetData() {
        try {
            // The network check gates everything below. A false result skips both the Retrofit
            // build and the request, leaving retrofit null for a later attempt.
            if (NetworkCheck.isNetworkAvailable(this)) {
                // Reuse check: only the first call that passes the network test builds the client,
                // so the interceptor, timeouts and converter are configured once per activity
                // instance.
                if (retrofit == null) {
                    // The base URL is the JVM system property backend.url, or the default when
                    // that property is unset. Retrofit rejects a base URL whose path does not end
                    // in a slash by throwing IllegalArgumentException from baseUrl, which the
                    // outer catch prints. Connect and read timeouts are 100 seconds each, so a
                    // server that accepts but never answers delays onFailure by up to 100 seconds
                    // of read time. Gson turns the JSON body into Playdata.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("backend.url", "https://adserver.example/api/"))
                            // Rebuilds each outgoing request unchanged before passing it on
                            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                                // chain.request() is the call as Retrofit built it. chain.proceed
                                // sends it to the next stage, and the Response it returns goes
                                // back to Retrofit unchanged.
                                Request request = chain.request();
                                request = request.newBuilder().build();
                                return chain.proceed(request);
                            }).connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
                // Creates an APIService implementation from the cached Retrofit. Its GetData
                // returns a Call<Playdata> that is not sent until enqueue.
                APIService service = retrofit.create(APIService.class);
                Call<Playdata> createCall = service.GetData();
                // enqueue runs the HTTP exchange off the main thread and reports back through
                // exactly one of onResponse or onFailure.
                createCall.enqueue(new Callback<Playdata>() {
                    // onResponse also fires for HTTP error codes. For those, response.body() is
                    // null, so the check below skips all UI work and the promo stays untouched.
                    @Override
                    public void onResponse(Call<Playdata> call, Response<Playdata> response) {
                        try {
                            if (response.body() != null) {
                                // The top-level status and the nested data flag must both be true
                                // to show anything. For example, status true with flage false
                                // leaves qurekaLink empty and the views unchanged. If getData()
                                // returns null, the NullPointerException falls into the catch
                                // below with the same visible result.
                                if (response.body().isStatus() && response.body().getData().isFlage()) {
                                    // The link is stored before anything is shown, so a later tap
                                    // handled by openQurekaLink finds it set.
                                    qurekaLink = response.body().getData().getUrl();
                                    // This is the only place in the class that changes the
                                    // visibility of R.id.qurekaads, so the container appears only
                                    // after an approved response.
                                    findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                                    // Glide.with(activity) ties the image request to this
                                    // activity's lifecycle. If the response arrives after the
                                    // activity is destroyed, Glide.with throws, and the
                                    // surrounding catch prints it. The listener only observes the
                                    // two outcomes; its false returns leave Glide's default
                                    // handling in place.
                                    Glide.with(SquadsListActivity.this).load(response.body().getData().getImage()).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Returning false lets Glide continue its normal
                                            // failure handling on the target, such as applying any
                                            // error placeholder; true would mean the listener had
                                            // dealt with the failure itself.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Returning false lets Glide put the drawable into
                                            // R.id.img itself; returning true would leave the view
                                            // empty unless the listener set it.
                                            return false;
                                        }
                                    }).into((ImageView) findViewById(R.id.img));

                                }
                            }
                        } catch (Exception ex) {
                            // Any runtime exception from the UI work above is printed here and
                            // does not propagate out of the callback. This covers a missing view
                            // id, null nested data, or Glide refusing a destroyed activity.
                            ex.printStackTrace();
                        }
                    }

                    // Network and conversion failures are ignored. qurekaLink stays empty and no
                    // view changes, so the screen still works without the promo.
                    @Override
                    public void onFailure(Call<Playdata> call, Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures while building Retrofit or enqueueing, such as a malformed base
            // URL. The screen then simply has no promo.
            e.printStackTrace();
        }
    }


    /**
     * Sets up the screen in a fixed order. The layout comes first so lookups work. The ad load and
     * promo fetch come next; they only start asynchronous work and return at once. find_id runs
     * last; it binds views and fills the list synchronously. Both async callbacks are delivered on
     * the main thread after onCreate returns, so starting them before find_id does not let them
     * run ahead of view binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById; every view lookup in this class, including those
        // inside callbacks, depends on this layout being inflated.
        setContentView(R.layout.activity_squads_list);

        // Removes the window's own background drawable, so the area is painted only by the
        // inflated content views.
        getWindow().setBackgroundDrawable(null);
        // Reset here as well as in onResume, so the flag is false from the start of the first
        // lifecycle pass.
        isActivityLeft = false;

        // Starts the interstitial load early so an ad has time to arrive before the user presses
        // back; a back press before that simply finishes without an ad.
        LoadAdInterstitial();

        // Starts the promo request; its outcome affects only the promo views and qurekaLink, never
        // the squad list.
        GetData();


        // Binds views and fills the squad synchronously, so the list is complete when onCreate
        // returns.
        find_id();
    }

    /**
     * Binds the header views and RecyclerView, wires the two click handlers, fills the row list
     * from the intent's team code, and only then attaches the adapter. List_squads must come after
     * the lookups because each case writes to the header fields. The adapter is created after
     * List_squads so that it starts with the finished list.
     */
    public void find_id(){
        // findViewById returns null for an id missing from this layout. The first write to that
        // field in List_squads would then throw, so the ids here must match activity_squads_list.
        icon_team = findViewById(R.id.teamicon);
        team_name = findViewById(R.id.teamname);
        owner_name = findViewById(R.id.teamowner);
        coach_name = findViewById(R.id.teamcoach);
        home_venue = findViewById(R.id.teamvanue);
        textView = findViewById(R.id.title_toolbar);
        background_team = findViewById(R.id.bgid);

        recyclerView = findViewById(R.id.recyclerview);

        // Method references adapt the private View-taking helpers to View.OnClickListener. The
        // toolbar back button therefore takes the same ad-then-finish path as system back.
        findViewById(R.id.back_btn).setOnClickListener(this::goBack);
        // The handler checks qurekaLink itself. A tap before GetData has stored a link only sets
        // isAdShow and opens nothing.
        findViewById(R.id.qureka).setOnClickListener(this::openQurekaLink);


        // getStringExtra returns null when the launching intent carries no "team" extra, and a
        // switch on a null String throws NullPointerException. Callers must therefore always pass
        // one of the codes matched in List_squads.
        List_squads(getIntent().getStringExtra("team"));

        // false keeps the normal top-to-bottom order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Vertical linear layout, so rows appear one per line in the order List_squads appended
        // them.
        recyclerView.setLayoutManager(layoutManager);

        // Created after List_squads has run, so the adapter receives an already-filled list and
        // every row for the chosen team appears on first layout without notifyDataSetChanged.
        SquadsAdapter adapter = new SquadsAdapter(SquadsListActivity.this,squadsModelArrayList);
        // Attaching the adapter triggers the first layout pass, which draws the rows from
        // squadsModelArrayList.
        recyclerView.setAdapter(adapter);

    }


    /**
     * Sends the toolbar button through onBackPressed, so it gets the same ad-then-finish behaviour
     * as the system back key. The View argument exists only to match OnClickListener and is not
     * used.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Fills the header and the row list for one team code, matched exactly and case-sensitively,
     * so a lowercase code matches no case. Each case sets the toolbar title to the code, swaps the
     * header background and icon, writes the full name plus the owner, coach and venue lines, then
     * appends its players in display order. The annotation silences lint about literal setText
     * strings and direct Resources.getDrawable calls. An unmatched code changes nothing: the
     * header keeps its layout values and the list stays empty.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void List_squads(String team) {

        // A String switch compares by hashCode and then equals. A null team throws
        // NullPointerException here, before any case runs.
        switch (team) {
            case "MI":

                // The title repeats the case label verbatim.
                textView.setText("MI");
                // Each case resolves its background and icon drawables synchronously through
                // Resources.getDrawable(int). The ids are fixed at build time, so a missing
                // resource would fail the build rather than this call.
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_mi));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.micon));
                team_name.setText("Mumbai Indians");
                owner_name.setText("Owner : Indiawin Sports Pvt. Ltd");
                coach_name.setText("Coach : Mahela Jayawardene");
                home_venue.setText("Home Venue : Wankhede Stadium");

                // Each row passes, in order: a photo drawable, the name, a price label, a second
                // drawable, a role, a batting-hand text, a bowling-style text, a nationality, and
                // the colour resource shared by every row of the case. Strings are stored exactly
                // as written, padding spaces included; nothing here trims them. The first row of
                // every case passes R.drawable.captain as the second drawable, and the later rows
                // pass R.drawable.plane or R.drawable.blankbg.
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi1, "Rohit Sharma", "Price : ₹16 Cr", R.drawable.captain, " Batsman", "Right-handed ", "Right-arm off-spin  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi8, "Ishan Kishan", "Price : ₹15.25 Cr", R.drawable.blankbg, "Batsman", "Left-handed", "Right-arm medium  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi17, "Suryakumar Yadav", "Price : ₹8 Cr", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm medium  ", "Indian", R.color.mi));
                // Rows without a dedicated photo pass R.drawable.empty_profile as their first
                // argument; this pattern repeats through every case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Dewald Brewis", "Price : ₹3 Cr", R.drawable.blankbg, "All-Rounder", "Right-handed", "Right-arm medium  ", "South African", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi4, "Anmolpreet Singh", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm off-break  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi11, "Kieron Pollard", "Price : ₹6 Cr", R.drawable.plane, "All-rounder", "Right-handed", "Right-arm medium  ", "West Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Tilak Varmad", "Price : ₹1.7 Cr", R.drawable.blankbg, "Batsman", "Left-Handed", "Right-arm offbreak", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ramandeep Singh", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm medium", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Sanjay Yadav", "Price : ₹50 L", R.drawable.blankbg, "Bowling Allrounder", "Left Handed Bat", "Left-arm orthodox", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Tim David", "Price : ₹8.25 Cr", R.drawable.blankbg, "Batting Allrounder", "Right Handed Bat", "Right-arm medium", "Singapore", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Fabian Allen", "Price : ₹75 L", R.drawable.plane, "All-rounder", "Left-handed", "  Right-arm medium  ", "New Zealander", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Daniel Sams", "Price : ₹2.6 Cr", R.drawable.plane, "All rounder", "Right-handed", "  Medium Speed  ", "Indian", R.color.mi));
                // An empty bowling string is passed as-is. Across the cases, rows with no bowling
                // style use "", " " or "N/A", and each is kept verbatim.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Aryan Juyal", "Price : ₹20 L", R.drawable.plane, "WK-Batsman", "Right Handed Bat", "", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip12, "Murugan Ashwin", "Price : ₹1.6 Cr", R.drawable.blankbg, "Bowler", "   Right-handed   ", "Leg-break", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr7, "Jofra Archer", "Price : ₹8 Cr", R.drawable.plane, "Bowler", "Right-handed", "  Right-arm fast  ", "English", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi9, "Jasprit Bumrah", "Price : ₹12 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm medium  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh4, "Basil Thampi", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm fast medium  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr6, "Jaydev Unadkat", "Price : ₹1.3 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "  Left-arm medium fast  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Rahul Buddhi", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Left-Handed Batsman", "", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr12, "Mayank Markande", "Price : ₹65 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm leg break  ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Tymal Mills", "Price : ₹1.5 Cr", R.drawable.plane, "Bowler", "Right Handed Bat", "Left-arm fast-medium", "English", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Riley Meredith", "Price : ₹1 Cr", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Australia", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Mohd. Arshad Khan", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Left-Handed Batsman", " ", "Indian", R.color.mi));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Hrithik Shokeen", "Price : ₹20 L", R.drawable.blankbg, "Bowling Allrounder", "Right Handed Bat", "Right-arm offbreak ", "Indian", R.color.mi));
                // Last of 25 rows appended for this case. Append order is display order, since the
                // list is never sorted here.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Arjun Tendulkar", "Price : ₹30 L", R.drawable.blankbg, "All-rounder", "Left-handed", " Right-arm medium fast  ", "Indian", R.color.mi));
                // break ends the case. Without it, control would run into the next case, overwrite
                // all header views and append that team's rows to this list.
                break;


            case "CSK":
                // Same shape as the case above: header views first, then rows that all carry this
                // case's colour resource.
                textView.setText("CSK");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_csk));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.cskicon));
                team_name.setText("Chennai Super Kings");
                owner_name.setText("Owner : Chennai Super Kings Cricket ltd.");
                coach_name.setText("Coach : Stephen Fleming");
                home_venue.setText("Home Venue : M. A. Chidambaram Stadium");

                // The first row again passes R.drawable.captain as the second drawable; the
                // remaining rows use plane or blankbg.
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk1, "MS Dhoni", "Price : ₹12 Cr", R.drawable.captain, "Wicketkeeper batsman  ", "Right-handed", "Right-arm medium  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk16, "Ruturaj Gaikwad", "Price : ₹6 Cr", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm offbreak  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk15, "Robin Uthappa", "Price : ₹2 Cr", R.drawable.blankbg, "Wicketkeeper, Batsman", "Right-handed", "", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Devon Conway", "Price : ₹1 Cr", R.drawable.blankbg, "Wicketkeeper Batsman", "Left Handed Bat", "Right-arm medium", "New Zealand", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk20, "Moeen Ali", "Price : ₹8 Cr", R.drawable.blankbg, "Batting Allrounder", "Left-handed Bat", "Right-arm offbreak  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk2, "Ambati Rayudu", "Price : ₹6.75 Cr", R.drawable.blankbg, "Wicketkeeper batsman  ", "Right-handed", "Right-arm off-spin  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Subhranshu Senapati", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm medium", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk8, "Narayan Jagadeesan", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm medium", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk14, "Ravindra Jadeja", "Price : ₹16 Cr`", R.drawable.blankbg, "All-rounder", "Left-handed", "Left-arm orthodox spin  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Shivam Dube", "Price : ₹4 Cr", R.drawable.blankbg, "Bowling Allrounder", "Left Handed Bat", "Right-arm medium", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk4, "Dwayne Bravo", "Price : ₹4.4 Cr", R.drawable.plane, "All-rounder", "Right-handed", "Right-arm medium fast  ", "West Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Rajvardhan Hangargekar", "Price : ₹1.5 Cr", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Dwaine Pretorius", "Price : ₹50 L", R.drawable.blankbg, "Bowling Allrounder", "Right Handed Bat", "Right-arm fast-medium", "South Africa", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk12, "Mitchell Santner", "Price : ₹1.9 Cr", R.drawable.plane, "Bowling all-rounder", " Left-handed", "Left-arm orthodox  ", "New Zealander", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Adam Milne", "Price : ₹1.9 Cr", R.drawable.plane, "Bowler", "Right-handed", " Right-arm Fast  ", "new zealande", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Chris Jordan", "Price : 3.6 Cr", R.drawable.plane, "Bowler", "Right-handed", "  Right-arm medium fast  ", "English", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk5, "Deepak Chahar", "Price : ₹14 Cr", R.drawable.blankbg, "All-rounder", "Right-handed", "Right-arm medium  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Maheesh Theekshana", "Price : ₹70 L", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm offbreak ", " Sri Lankan ", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk3, "KM Asif", "Price : ₹20 L", R.drawable.blankbg, "All-rounder", "Right-handed", "Right-arm off-spin  ", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Tushar Deshpande", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Left Handed Bat", "Right-arm medium", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Mukesh Choudhary", "Price : ₹20 L", R.drawable.blankbg, "All-rounder", "Left Handed Bat", "Left-arm fast-medium", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "C.Hari Nishaanth", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Left Handed Bat", "Right-arm off break", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk25, "Bhagath Varma", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm offbreak", "Indian", R.color.csk));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk25, "Simarjeet Singh", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Indian", R.color.csk));
                // Last of 25 rows for this case; several rows here share one photo drawable, which
                // is allowed because each row only stores a resource id.
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk25, "Prashant Solanki", "Price : ₹1.2 Cr", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm legbreak", "Indian", R.color.csk));

                break;

            case "RCB":
                // Header setup for this code follows the same steps; the text values are literals
                // shown unchanged.
                textView.setText("RCB");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_rcb));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.rcbion));
                team_name.setText("Royal Challengers Bangalore");
                owner_name.setText("Owner : Royal Challengers Sports Private Ltd");
                coach_name.setText("Coach : Daniel Vettori");
                home_venue.setText("Home Venue : M. Chinnaswamy Stadium");

                // The photo id here is named with another case's prefix. Photo ids are plain
                // resource references, so a row may use any drawable in the project.
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk6, "Faf du Plessis", "Price : ₹7 Cr", R.drawable.captain, "Batsman", "Right-handed", "Right-arm leg spin  ", "South African", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb1, "Virat Kohli", "Price : ₹15 Cr", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm medium  ", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb15, "Glenn Maxwell", "Price : ₹11 Cr", R.drawable.plane, "  All Rounder  ", "Right Handed", "Spin", "Australian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, " Sherfane Rutherford", "Price : ₹1 Cr", R.drawable.plane, "Batting Allrounder", "Left Handed Bat", "Right-arm fast-medium", "West Indies", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr3, "Dinesh Karthik", "Price : ₹5.5 Cr", R.drawable.blankbg, "  Wicketkeeper batsman  ", "Right-handed", "", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr3, "Anuj Rawat", "Price : ₹3.4 Cr", R.drawable.blankbg, "  Wicketkeeper batsman  ", "Left-handed", "", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Wanindu Hasaranga", "Price : ₹10.75 Cr", R.drawable.plane, "Bowling Allrounder", "Right Handed Bat", "Right-arm legbreak", "Sri Lanka", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Finn Allen", "Price : ₹80 L", R.drawable.plane, "WK-Batsman", "Right Handed Bat", "", "New Zealand", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr10, "Mahipal Lomror", "Price : ₹95 L", R.drawable.blankbg, "All-rounder", "Left-handed", "  Left-arm spin  ", "Indian", R.color.rcb));
                // An empty role string is stored as-is, just like an empty bowling string.
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb10, "Shahbaz Ahmed", "Price : ₹2.4 Cr", R.drawable.blankbg, "", "Left-handed", "Left-arm orthodox  ", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Aneeshwar Gautam", "Price : ₹20 L", R.drawable.blankbg, "", "Left hand bat", "Slow left arm orthodox  ", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk10, "Karn Sharma", "Price : ₹50 L", R.drawable.blankbg, " All-rounder", "Left-handed", "  Right-arm leg spin  ", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb14, "Harshal Patel", "Price : ₹10.75 Cr", R.drawable.blankbg, "Batting all-rounder", "Left-handed", "Right-arm off-break  ", "English", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb7, "Mohammed Siraj", "Price : ₹7 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm medium-fast  ", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk9, "Josh Hazlewood", "Price : ₹7.75 Cr", R.drawable.plane, "Bowler", "Left-handed", "Right-arm fast-medium  ", "Australian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Jason Behrendorff", "Price : ₹75 L", R.drawable.plane, "Bowler", "Right Handed Bat", "Left-arm fast-medium", "Australian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Akash Deep", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm medium", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb21, "Suyash Prabhudessai", "Price : ₹30 L", R.drawable.blankbg, "Batsman", "Right-handed", "Medium Speed", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Chama Milind", "Price : ₹25 L", R.drawable.blankbg, "Batsman", "Left Handed Bat", "Left-arm medium", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh17, "Siddarth Kaul", "Price : ₹75 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm medium fast  ", "Indian", R.color.rcb));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Luvnith Sisodia", "Price : ₹20 L", R.drawable.blankbg, "WK-Batsman", "Left Handed Bat", "Left-arm medium", "Indian", R.color.rcb));
                // Last of 22 rows for this case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "David Willey", "Price : ₹2 Cr", R.drawable.blankbg, "Bowling Allrounder", "Left Handed Bat", "Left-arm fast-medium", "England", R.color.rcb));

                break;

            case "KKR":
                // Same header pattern; only the drawables and literal texts differ from the other
                // cases.
                textView.setText("KKR");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_kkr));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.kkricon));
                team_name.setText("Kolkata Knight Riders");
                owner_name.setText("Owner : Knight Riders Sports Private Ltd");
                coach_name.setText("Coach : Jacques Kallis");
                home_venue.setText("Home Venue : Eden Gardens");

                // Captain row first, as in every case, followed by 23 more rows.
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc1, "Shreyas Iyer", "Price : ₹12.25 Cr", R.drawable.captain, "Batsman", "Right-handed", "Right-arm off-break  ", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Alex Hales", "Price : ₹1.5 Cr", R.drawable.plane, "Batsman", "Right Handed Bat", "Right-arm medium", "England", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkrno, " Venkatesh lyer", "Price : ₹8 Cr", R.drawable.blankbg, "All Rounder  ", "Left-handed", "Right-arm medium", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr7, "Nitish Rana", "Price : ₹8 Cr", R.drawable.blankbg, "Batsman", "Left-handed", "Right-arm off-break  ", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Sam Billings", "Price : ₹2 Cr", R.drawable.plane, "Batsman", "   Right-handed   ", "N/A", "England", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr12, "Rinku Singh", "Price : ₹55 L", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm off break  ", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkrno, "Sheldon Jackson", "Price : ₹60 L", R.drawable.blankbg, "Wicket Keeper", " Right Handed   ", " N/A ", "India", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Baba Indrajith", "Price : ₹20 L", R.drawable.blankbg, "Batsman", " Right Handed Bat   ", "Right-arm legbreak ", "India", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Abhijeet Tomar", "Price : ₹40 L", R.drawable.blankbg, "Batsman", " Right Handed Bat   ", "Right-arm offbreak ", "India", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Pratham Singh", "Price : ₹20 L", R.drawable.blankbg, "Batsman", " Left Handed Bat  ", "Right-arm offbreak ", "India", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr2, "Andre Russell", "Price : ₹12 Cr", R.drawable.plane, "All-rounder", "Right-handed", "Right-arm fast   ", "West Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh11, "Mohammad Nabi", "Price : ₹1 Cr", R.drawable.plane, "All-rounder", "Right-handed", "Right-arm off break  ", "Afghan", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi3, "Anukul Roy", "Price : ₹20 L", R.drawable.blankbg, "All-rounder", "Left-handed", "Slow left-arm orthodox  ", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Chamika Karunaratne", "Price : ₹50 L", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm fast-medium ", "Sri Lanka", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr15, "Sunil Narine", "Price : ₹6 Cr", R.drawable.plane, "Bowler", "Left-handed", "Right-arm off-spin  ", "West Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr8, "Pat Cummins", "Price : ₹7.25 Cr", R.drawable.plane, "Bowler", "Right-handed", "Right-arm fast  ", "Australian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Tim Southee", "Price : ₹1.5 Cr", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm fast-medium ", "New Zealand", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr13, "Shivam Mavi", "Price : ₹7.25 Cr", R.drawable.blankbg, "All-rounder", "Right-handed", "Right-arm fast  ", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr17, "Varun Chakravarthy", "Price : ₹8 Cr", R.drawable.blankbg, "Bowler", "Right-handed   ", "Leg-break", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Rasikh Dar", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right-handed   ", "Right-arm fast medium", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ashok Sharma", "Price : ₹55 L", R.drawable.blankbg, "Bowler", "Right-handed   ", "Right-arm fast medium", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ramesh Kumar", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right-handed   ", "Right-arm fast medium", "Indian", R.color.kkr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Umesh Yadav", "Price : ₹2 Cr", R.drawable.blankbg, "Bowler", "  Right-handed   ", " Right-arm fast", "Indian", R.color.kkr));
                // Last of 24 rows for this case; the blank lines after it do not affect control
                // flow before the break.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Aman Khan", "Price : ₹20 L", R.drawable.blankbg, "Batting Allrounder", " Right Handed Bat", " Right-arm fast", "Indian", R.color.kkr));



                break;

            case "RR":
                // Title and header texts for this code; the coach line is written literally as
                // shown.
                textView.setText("RR");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_rr));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.rricon));
                team_name.setText("Rajasthan Royals");
                owner_name.setText("Owner : Royal Multisport Pvt. Ltd");
                coach_name.setText("Coach: Rahul Dravid");
                home_venue.setText("Home Venue : Sawai Mansingh Stadium");

                // Captain row; its bowling text is empty, so the row receives "" for that field.
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr1, "Sanju Samson", "Price : ₹14 Cr", R.drawable.captain, "  Wicketkeeper batsman  ", "Right-handed", "", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr24, "Yashasvi Jaiswal ", "Price : ₹4 Cr", R.drawable.blankbg, "Bataman", "Left-handed", "  Medium Seam  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb4, "Devdutt Padikkal", "Price : ₹7.75 Cr", R.drawable.blankbg, "Batsman", "Left-handed", "Right-arm offbreak  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr8, "Jos Buttler", "Price : ₹10 Cr", R.drawable.plane, "  Wicketkeeper-batsman  ", "Right-handed", "", "English", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkrno, "Karun Nair", "Price : ₹1.4 Cr", R.drawable.blankbg, "Batsman", "Right-handed", "Off break  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc17, "Shimron Hetmyer", "Price : ₹8.5 Cr", R.drawable.plane, "Batsman", "   Left-handed   ", "", "west Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Rassie Van Der Dussen", "Price : ₹1 Cr", R.drawable.plane, "Batsman", "Right Handed Bat", "Right-arm legbreak", "South Africa", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Daryl Mitchell", "Price : ₹75 L", R.drawable.plane, "Bowling Allrounder", "Right Handed Bat", "Right-arm medium", "New Zealand", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "James Neesham", "Price : ₹1.5 Cr", R.drawable.plane, "Bowling Allrounder", "Left Handed Bat", "Right-arm medium", "New Zealand", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr14, "Riyan Parag", "Price : ₹3.8 Cr", R.drawable.blankbg, "Batsman", "   Right-handed   ", "Leg break", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, " Dhruv Jurel", "Price : ₹20 L", R.drawable.blankbg, "WK-Batsman", "Right Handed Bat", "", "India", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc14, "Ravichandran Ashwin", "Price : ₹5 Cr", R.drawable.blankbg, "Bowling all-rounder", "Right-handed", "Right-arm off-spin  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi18, "Trent Boult", "Price : ₹8` Cr", R.drawable.plane, "Bowler", "Right-handed", "Left-arm fast-medium  ", "New Zealande", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr9, "Prasidh Krishna", "Price : ₹10 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm fast   ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb12, "Yuzvendra Chahal", "Price : ₹6.5 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm leg spin  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr20, " KC Cariappa ", "Price : ₹30 L", R.drawable.blankbg, "Bowler", "Left-handed", "  Left arm fast medium  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb8, "Navdeep Saini", "Price : ₹2.6 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm fast  ", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Obed Mccoy", "Price : ₹75 L", R.drawable.plane, "Bowler", "Left Handed Bat", "Left-arm fast-medium", "West Indies", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Anunay Singh", "Price : ₹20 L", R.drawable.blankbg, "Bowling Allrounder", "Right Handed Batv", "Right-arm medium", "India", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Kuldeep Sen", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Tejas Baroka", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Indian", R.color.rr));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Kuldip Yadav", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Left Handed Bat", "Left-arm fast-medium", "Indian", R.color.rr));
                // Last of 23 rows for this case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi20, "Nathan Coulter-Nile", "Price : ₹2 Cr", R.drawable.plane, "Bowler", "Right-handed", "Right-arm fast  ", "Australian", R.color.rr));


                break;

            case "LSG":
                // Header for this code, same steps as the cases above.
                textView.setText("LSG");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_lsg));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.lsgicon));
                team_name.setText("Lucknow Supergiants");
                owner_name.setText("Owner : Sanjiv Goenka");
                coach_name.setText("Coach : Andy Flower");
                home_venue.setText("Home Venue : BRSABV Ekana Cricket Stadium");

                // Captain row, followed by 20 more rows using the same colour resource.
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip1, "KL Rahul", "Price : ₹17 Cr", R.drawable.captain, "  Wicketkeeper batsman  ", "Right-handed", "", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi14, "Quinton de Kock", "Price : ₹6.75 Cr", R.drawable.plane, "Wicketkeeper batsman  ", "Left-handed", "", "South African", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Evin Lewis", "Price : ₹2 Cr", R.drawable.plane, "Batsman", "Left Handed Bat", "", "West Indies", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr11, "Manan Vohra", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right-handed", "  Right-arm medium  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Kyle Mayers", "Price : ₹50 L", R.drawable.blankbg, "Batting Allrounder", "Left Handed Bat", "Right-arm medium", "West Indies", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh9, "Manish Pandey", "Price : ₹4.6 Cr", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm off-spin  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Deepak Hooda", "Price : ₹5.75 Cr", R.drawable.blankbg, "Bowling All-rounder", "Right-handed", "Right-arm off-spin  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc11, "Marcus Stoinis", "Price : ₹9.2 Cr", R.drawable.plane, "All-rounder", "Right-handed", "  Right-arm medium-fast  ", "Australian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh6, "Jason Holder", "Price : ₹8.75", R.drawable.plane, "All rounder", "Right-handed", "   Medium Sean   ", "West Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi12, "Krunal Pandya", "Price : ₹8.25 Cr", R.drawable.blankbg, "All-rounder", "Left-handed", "Left-arm orthodox  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk21, "Krishnappa Gowtham", "Price : ₹90 L", R.drawable.blankbg, "Batting Allrounder", "Right-handed", "Right-arm offbreak  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ayush Badoni", "Price : ₹20 L", R.drawable.blankbg, "Bowling Allrounder", "Right Handed Bat", "Right-arm offbreak", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Karan Sharma", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm legbreak", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Dushmanta Chameera", "Price : ₹2 Cr", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ravi Bishnoi", "Price : ₹4 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm leg spin  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh15, "Shahbaz Nadeem", "Price : ₹50 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Left-arm orthodox spin  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Mark Wood", "Price : ₹7.5 Cr", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm fast", "England", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc5, "Avesh Khan", "Price : ₹10 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm Medium Fast  ", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ankit Rajpoot ", "Price : ₹50 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Indian", R.color.lsg));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi13, "Mohsin Khan", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Left-handed", "Left-arm medium-fast  ", "Indian", R.color.lsg));
                // Last of 21 rows for this case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Mayank Yadav", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right hand bat", "Right arm medium fast", "Indian", R.color.lsg));


                break;

            case "SRH":
                // Header for this code, same steps as the cases above.
                textView.setText("SRH");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_srh));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.srhicon));
                team_name.setText("Sunrisers Hyderabad");
                owner_name.setText("Owner : SUN TV Network");
                coach_name.setText("Coach : Tom Moody");
                home_venue.setText("Home Venue : Rajiv Gandhi Intl. Cricket Stadium");

                // Captain row; its colour argument matches the one every following row in this
                // case passes.
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh8, "Kane Williamson", "Price : ₹14 Cr", R.drawable.captain, "Batsman", "Right-handed", "Right-arm off-spin  ", "New Zealander", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr10, "Rahul Tripathi", "Price : ₹8.5 Cr", R.drawable.blankbg, "Batsman", "Right-handed   ", "", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Aiden Markram", "Price : ₹2.6 Cr", R.drawable.plane, "Batsman", "Right-handed   ", "Right-arm off-spin", "South Afrcia", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip13, "Nicholas Pooran", "Price : ₹10.75 Cr", R.drawable.plane, "Batsman", "   Left-handed   ", "", "West Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Romario Shepherd ", "Price : ₹7.75 Cr", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "West Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Glenn Phillips", "Price : ₹1.5 Cr", R.drawable.plane, "WK-Batsman", "Right Handed Bat", "Right-arm offbreak", "New Zealand", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh12, "Priyam Garg", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "   Right-handed   ", "", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh2, "Abdul Samad", "Price : ₹4 Cr", R.drawable.blankbg, "", "  Right-handed  ", "Legbreak", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "R Samarth", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm offbreak", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Vishnu Vinod", "Price : ₹50 L", R.drawable.blankbg, "Wicket keeper", "  Right-handed   ", " N/A", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb11, "Washington Sundar", "Price : ₹8.75 Cr", R.drawable.blankbg, "All-rounder", "Left-handed", "Right-arm off-break   ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh3, "Abhishek Sharma", "Price : ₹6.5 Cfr", R.drawable.blankbg, "Batsman", "Left-handed", "  Left-arm orthodox  ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr15, "Shreyas Gopal", "Price : ₹75 L", R.drawable.blankbg, "All-rounder", "Right-handed", "  Right-arm leg spin  ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Shashank Singh", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm offbreak", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Marco Jansen", "Price : ₹4.2 Cr", R.drawable.plane, "Bowler", "Right-handed", "Left-arm fast  ", "South African", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Sean Abbott ", "Price : ₹2.4 Cr", R.drawable.plane, "Bowling Allrounder", "Right Handed Bat", "Right-arm medium", "Australia", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh5, "Bhuvneshwar Kumar", "Price : ₹4.2 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "   Right-arm medium   ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Umran Malik ", "Price : ₹4 Cr", R.drawable.blankbg, "Bowler", "Right handed", "Right arm fast", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh19, "T Natarajan", "Price : ₹4 Cr", R.drawable.blankbg, "Bowler", "Left-handed", "  Left-arm medium-fast  ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr9, "Kartik Tyagi", "Price : ₹4 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm Medium Fast  ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Jagadeesha suchita ", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Left-handed", "   Right-arm fast   ", "Indian", R.color.srh));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Saurabh Kumar", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Left-handed", "  Slow left-arm orthodox  ", "Indian", R.color.srh));
                // Last of 23 rows for this case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Fazalhaq Farooqi", "Price : ₹50 L", R.drawable.blankbg, "Bowler", "Left-handed", "Left-Arm Medium Bowler", "Afghanistan", R.color.srh));


                break;

            case "PBKS":
                // The background, icon and colour resources for this case are named differently
                // from its label. Lookup is by resource id only, so the names need not match the
                // code.
                textView.setText("PBKS");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_kxip));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.kxiiicon));
                team_name.setText("Punjab Kings");
                owner_name.setText("Owner : KPH Dream Cricket Private Limited");
                coach_name.setText("Coach : Anil Kumble");
                home_venue.setText("Home Venue : IS Bindra Stadium");

                // Captain row; every row in this case passes R.color.kxip as its colour.
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip10, "Mayank Agarwal", "Price : ₹14 Cr", R.drawable.captain, "Batsman", "   Right-handed   ", "", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc16, "Shikhar Dhawan", "Price : ₹8.25 Cr", R.drawable.blankbg, "Batsman", "   Left-handed   ", "", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh7, "Jonny Bairstow", "Price : ₹6.75 Cr", R.drawable.plane, "  Wicketkeeper Batsman  ", "Right-handed", "", "English", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, " Shahrukh Khan ", "Price : ₹9 Cr", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm offbreak  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Prabhsimran Singh", "Price : ₹60 L", R.drawable.blankbg, "Wicketkeeper", "Right-handed", "N/A", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Jitesh Sharma", "Price : ₹20 L", R.drawable.blankbg, "Wicketkeeper", "Right-handed", "N/A", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Atharva Taide", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Left-Handed Batsman", "Left-arm Orthodox", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr21, "Liam Livingstone", "Price : ₹11.5 Cr", R.drawable.plane, "All Rounder", "Right-handed", "  Right-arm offbreak  ", "English", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Rishi Dhawan", "Price : ₹55 L", R.drawable.blankbg, "Bowling Allrounder", "Right Handed Bat", "Right-arm fast-medium", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Odean Smith", "Price : ₹6 Cr", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm medium", "West Indies", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip7, "Harpreet Brar", "Price : ₹3.8 Cr", R.drawable.blankbg, "Bowler", "Left-handed", "  Left-arm orthodox  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Writtick Chatterjee", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm offbreak", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Bhanuka Rajapaksa", "Price : ₹50 L", R.drawable.plane, "Batsman", "Left Handed Bat", "Right-arm medium", "Sri Lanka", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Nathan Ellis", "Price : ₹75 L", R.drawable.plane, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "Australia", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Benny Howell", "Price : ₹40 L", R.drawable.plane, "Batting Allrounder", "Right Handed Bat", "Right-arm medium", "England", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc9, "Kagiso Rabada", "Price : ₹9.25 Cr", R.drawable.plane, "Bowler", "Right-handed", "  Right-arm fast  ", "South African", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip2, "Arshdeep Singh", "Price : ₹4 Cr", R.drawable.blankbg, "Bowler", "Left-handed", "  Left-arm medium-fast  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh14, "Sandeep Sharma", "Price : ₹50 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm medium  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi15, "Rahul Chahar", "Price : ₹5.25 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Leg break googly  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ishan Porel", "Price : ₹25 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm fast-medium  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Prerak Mankad", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right-handed", "  Right-arm medium  ", "India", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkrno, "Vaibhav Arora ", "Price : ₹2 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm fast-medium  ", "Indian", R.color.kxip));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, " Baltej Dhanda ", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right-handed", "Right-Arm Medium Bowler ", "Indian", R.color.kxip));
                // Last of 24 rows for this case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ansh Patel", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right hand bat", "Slow left arm orthodox", "Indian", R.color.kxip));

                break;

            case "DC":
                // Header for this code, same steps as the cases above.
                textView.setText("DC");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_dc));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.dcicon));
                team_name.setText("Delhi Capitals");
                owner_name.setText("Owner : GMR Sports Pvt .Ltd & JSW Sports Pvt Ltd");
                coach_name.setText("Coach : Ricky Ponting");
                home_venue.setText("Home Venue : Feroz Shah Kotla Ground");

                // Captain row, followed by 23 more rows.
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc15, "Rishabh Pant", "Price : ₹16 Cr", R.drawable.captain, "  Wicketkeeper-batsman  ", "Left-handed", "", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh1, "David Warner", "Price : ₹6.25 Cr", R.drawable.plane, "Batsman", "Left-handed", "  Right-arm leg spin  ", "Australian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc13, "Prithvi Shaw", "Price : ₹7.5 Cr", R.drawable.blankbg, "Batsman", "   Right-handed   ", "", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip9, "Mandeep Singh", "Price : ₹1.1 Cr", R.drawable.blankbg, "All-rounder", "Right-handed", "  Right-arm medium  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Rovman Powell", "Price : ₹2.8 Cr", R.drawable.plane, "Batsman", "Right Handed Bat", "  Right-arm medium  ", "West Indies", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr16, "Tim Seifert", "Price : ₹50 L", R.drawable.plane, "Wicket-keeper, Batsman", "Right-handed", " N/A ", "New Zealand", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, " Ashwin Hebbar", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Right-handed", "Right-arm medium", "India", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip16, "Sarfaraz Khan", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "   Right-handed   ", "Legbreak", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Yash Dhull", "Price : ₹50 L", R.drawable.blankbg, "Batsman", "   Right-handed   ", "Right arm offbreak", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rcb22, "Kona Srikar Bharat", "Price : ₹2 Cr", R.drawable.blankbg, "Wicket Keeper", "Right-handed", "N/A", "India", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Ripal Patel", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "  Right-handed   ", " Right-arm medium fast", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh10, "Mitchell Marsh", "Price : ₹6.5 Cr", R.drawable.plane, "All-rounder", "Right-handed", "   Right-arm medium   ", "Australian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc6, "Axar Patel", "Price : ₹9 Cr", R.drawable.blankbg, "All-rounder", "Left-handed", "  Left-arm orthodox spin  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk18, "Shardul Thakur", "Price : ₹10.75 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm medium  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Lalith Yadav", "Price : ₹65 L", R.drawable.blankbg, "All-rounder", "Right-handed", "Right-arm off-break  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr5, "Kuldeep Yadav", "Price : ₹2 Cr", R.drawable.blankbg, "Bowler", "Left-handed", "Left-arm orthodox spin  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr4, "Kamlesh Nagarkoti", "Price : ₹1.1 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm fast  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc12, "Pravin Dubey", "Price : ₹50 L", R.drawable.blankbg, "Bowler", "Right-handed", " Lwg Spin ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.dc4, "Anrich Nortje", "Price : ₹6.5 Cr", R.drawable.plane, "Bowler", "Right-handed", "  Fast Seam", "South African", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr19, " Cetan Sakariya ", "Price : ₹4.2 Cr", R.drawable.blankbg, "Bowler", "Left-handed", "  Left arm fast medium  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh18, "Khaleel Ahmed", "Price : ₹5.25 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "  Left-arm medium pace  ", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr18, "Mustafizur Rahman", "Price : ₹2 Cr", R.drawable.blankbg, "bowler", "  Left-handed  ", "Left arm fast medium", "Indian", R.color.dc));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk11, "Lungi Ngidi", "Price : ₹50 L", R.drawable.plane, " Bowler", "Right-handed", "Right-arm fast  ", "South African", R.color.dc));
                // Last of 24 rows for this case.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Vicky Ostwal", "Price : ₹20 L", R.drawable.blankbg, " Bowler", "Right hand bat", "Left-arm orthodox", "Indian", R.color.dc));

                break;

            case "GT":
                // Header for this code, same steps as the cases above.
                textView.setText("GT");
                background_team.setBackground(getResources().getDrawable(R.drawable.bg_gt));
                icon_team.setImageDrawable(getResources().getDrawable(R.drawable.gticon));
                team_name.setText("Gujarat Titans");
                owner_name.setText("Owner : CVC Capital Partners group");
                coach_name.setText("Coach : Ashish Nehra");
                home_venue.setText("Home Venue : Narendra Modi Stadium");

                // Captain row; the remaining rows use plane or blankbg as the second drawable.
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi7, "Hardik Pandya", "Price : ₹15 Cr", R.drawable.captain, "All-rounder", "Right-handed", "Right-arm medium fast  ", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr14, "Shubman Gill", "Price : ₹8 Cr", R.drawable.blankbg, "Batsman", "Right-handed   ", "", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Jason Roy", "Price : ₹2 Cr", R.drawable.plane, "Batsman", "Right Handed Bat", "", "England", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Abhinav Sadarangani", "Price : ₹2.6 Cr", R.drawable.blankbg, "Batsman", "Right Handed Bat", "", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr5, "David Miller", "Price : ₹3 Cr", R.drawable.plane, "Batsman", "Left-handed", "Right-arm off-spin  ", "South African", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Matthew Wade", "Price : ₹2.4 Cr", R.drawable.plane, "WK-Batsman", "Left Handed Bat", "", "Australia", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh22, "Wriddhiman Saha", "Price : ₹1.9 Cr", R.drawable.blankbg, "  Wicketkeeper batsman  ", "Right-handed", "", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Gurkeerat Singh", "Price : ₹50 L", R.drawable.blankbg, "Batsman", "Right Handed Bat", "Right-arm offbreak", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.rr13, "Rahul Tewatia", "Price : ₹9 Cr", R.drawable.blankbg, "Bowler", "   Right-handed   ", "Leg-spinner", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh20, "Vijay Shankar", "Price : ₹1.5 Cr", R.drawable.blankbg, "All-rounder", "Right-handed", "Right-arm off-break  ", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.mi10, "Jayant Yadav", "Price : ₹1.7 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "Right-arm off-spin  ", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.srh13, "Rashid Khan", "Price : ₹15 Cr", R.drawable.plane, "All-rounder", "Right-handed", "  Right-arm leg spin  ", "Afghan", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip11, "Mohammad Shami", "Price : ₹6.25 Cr", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm medium  ", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.kkr6, "Lockie Ferguson", "Price : ₹10 Cr", R.drawable.plane, "Bowler", "Right-handed", "Right-arm fast   ", "New Zealander", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Noor Ahmad", "Price : ₹30 L", R.drawable.plane, "Bowler", "Right Handed Bat", "Left-arm chinaman ", "Afghanistan", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.csk13, "R Sai Kishore", "Price : ₹3 Cr", R.drawable.blankbg, "Bowler", "Left-handed", "Left-arm Leg Spin  ", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Dominic Drakes", "Price : ₹1.1 Cr", R.drawable.plane, "Bowler", "Left Handed Bat", "Left-arm fast-medium", "West Indies", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.xip5, "Darshan Nalkande", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right-handed", "  Right-arm fast-medium  ", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Yash Dayal", "Price : ₹3.2 Cr", R.drawable.blankbg, "Bowler", "Left Handed Bat", "Left-arm fast-medium", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Alzarri Joseph", "Price : ₹2.4 Cr", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast-medium", "West Indies", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Pradeep Sangwan", "Price : ₹20 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Left-arm fast-medium", "Indian", R.color.gt));
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "Varun Aaron", "Price : ₹50 L", R.drawable.blankbg, "Bowler", "Right Handed Bat", "Right-arm fast", "Indian", R.color.gt));
                // Last of 23 rows. This case has no break, so control falls into the empty default
                // below, which adds nothing, and the result matches ending with break.
                squadsModelArrayList.add(new SquadsModel(R.drawable.empty_profile, "B. Sai Sudharsan", "Price : ₹20 L", R.drawable.blankbg, "Batsman", "Left Handed Bat", "Right-arm legbreak", "Indian", R.color.gt));

            // Unknown codes land here. The header keeps its layout-default values and the list
            // stays empty, so the RecyclerView shows no rows.
            default:
        }
    }

    /**
     * Starts an asynchronous load of one interstitial using the ad unit id from
     * MyApplication.get_Admob_interstitial_Id(); the result arrives in exactly one of the two
     * callbacks. The method is called only from onCreate and nothing reloads after a show or
     * dismissal, so each activity instance shows at most one interstitial. The callbacks keep
     * MyApplication.appOpenManager.isAdShow in step with whether an ad is up.
     */
    public void LoadAdInterstitial() {
        // Default request with no extra targeting or keywords.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The activity is passed as the Context. The load continues after this method returns and
        // may complete after the user has already left.
        InterstitialAd.load(SquadsListActivity.this, MyApplication.get_Admob_interstitial_Id(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure no ad is kept, so a later back press just finishes; the shared
                // isAdShow flag is cleared to false.
                mInterstitialAd = null;
                MyApplication.appOpenManager.isAdShow = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stored so onBackPressed can show it. The full-screen callback is attached right
                // away, before any show call, so none of the display events are missed.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // After the user closes the ad, the shared flag returns to false and the
                        // used ad is dropped.
                        MyApplication.appOpenManager.isAdShow = false;
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show clears the shared flag and leaves mInterstitialAd as it
                        // is; no other line here resets it on this path.
                        MyApplication.appOpenManager.isAdShow = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropped as soon as it is on screen, because an interstitial object can
                        // be shown only once; the shared flag is set true while it is displayed.
                        mInterstitialAd = null;
                        MyApplication.appOpenManager.isAdShow = true;
                    }
                });
            }
        });
    }

    @Override
    public void onStop() {
        // onPause always runs before onStop and has already set the flag; setting it here again
        // keeps it true along this path.
        super.onStop();
        isActivityLeft = true;
    }

    @Override
    public void onPause() {
        // The first point where the screen stops being in the foreground. From here until
        // onResume, onBackPressed will not show an ad even if one is held.
        super.onPause();
        isActivityLeft = true;
    }

    @Override
    public void onDestroy() {
        // Marks the instance as left during teardown; after this no ad is shown for it.
        super.onDestroy();
        isActivityLeft = true;
    }

    @Override
    public void onBackPressed() {
        try {
            // Both conditions are needed: a null ad cannot be shown, and a left screen should not
            // pop an ad over whatever is now in front.
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(SquadsListActivity.this);
                // Set true at once instead of waiting for onAdShowedFullScreenContent, which may
                // fire later; that callback sets the same value again.
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            // Exceptions from show are printed so that finish below still runs and back always
            // closes the screen.
            e.printStackTrace();
        }
        // Runs on every path, with or without an ad, so back always leaves this activity.
        finish();
    }

    @Override
    public void onResume() {
        // Clears the flag each time the screen returns to the foreground. The next back press may
        // then show the ad, if one is still held.
        super.onResume();
        isActivityLeft = false;
    }

    /**
     * Opens the promo link in a Custom Tab. isAdShow is set true first, even when the link is
     * empty and nothing opens. CustomTabActivityHelper.openCustomTab receives a WebviewFallback
     * for its own handling. If that call throws, a fresh CustomTabsIntent carrying the link as
     * data is started directly; an exception from that second attempt is not caught here.
     */
    private void openQurekaLink(View view) {
        MyApplication.appOpenManager.isAdShow = true;
        // An empty link means GetData has not yet had an approved response, so the tap is ignored
        // apart from the flag set above.
        if (!qurekaLink.equals("")) {
            try {
                // Default tab options, with no toolbar colour or extra menu items set.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                // The helper receives the activity, the built intent, the parsed link and a
                // fallback object, and decides how the link is opened.
                CustomTabActivityHelper.openCustomTab(SquadsListActivity.this,
                        customTabsIntent,
                        Uri.parse(qurekaLink),
                        new WebviewFallback());


            } catch (Exception e) {


                // Recovery path. It builds a new intent because the one from the try block is out
                // of scope here.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();

                // CustomTabsIntent.intent is an ACTION_VIEW Intent. Setting its data to the link
                // makes it start like an ordinary view intent for that URI, without launchUrl.
                customTabsIntent.intent.setData(Uri.parse(qurekaLink));
                // A null options bundle gives the default launch transition. If no installed app
                // can handle the link, ActivityNotFoundException propagates from here.
                ContextCompat.startActivity(SquadsListActivity.this, customTabsIntent.intent, null);

            }

        }
    }

    /**
     * Static entry points that let code holding an activity reference reach the private click
     * handlers. They behave exactly like the listeners wired in find_id.
     */
    public static void handleBackClick(SquadsListActivity activity, View view) {
        activity.goBack(view);
    }

    /**
     * Same as a tap on the promo view: it sets isAdShow and opens qurekaLink when it is not empty.
     */
    public static void handleQurekaClick(SquadsListActivity activity, View view) {
        activity.openQurekaLink(view);
    }
}
