/*
 * Shows a screen of team cards that each open the squads list for one team code, plus a back
 * button and a promo banner. On creation it starts an interstitial ad load, asks the backend for
 * promo data, and wires the click handlers. The interstitial is shared state: the load callback
 * stores it, showing or dismissing it clears it, and dismissal starts the next load. Every ad show
 * is gated by isActivityLeft, which the lifecycle methods keep current, and each show also raises
 * the shared isAdShow flag on MyApplication.appOpenManager.
 */
package com.dradevo.livecrkttv.activity;

import android.content.Intent;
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
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.utils.CustomTabActivityHelper;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;
import com.dradevo.livecrkttv.utils.WebviewFallback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeamListActivity extends AppCompatActivity {
    /**
     * Holds the loaded interstitial, or null while none is ready; set only in the load callback
     * and cleared once the ad is shown, dismissed or fails to load, so a single loaded ad is shown
     * at most once.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Built lazily on the first GetData call that finds a network, then reused for later calls on
     * this instance.
     */
    private Retrofit retrofit;

    /**
     * False while this screen is in the foreground (set in onCreate and onResume), true after
     * onPause, onStop or onDestroy; every ad show checks it so no interstitial is shown from a
     * screen that has been left.
     */
    public boolean isActivityLeft;
    /**
     * Stays empty until the backend reports an active promo; openQureka does nothing while it is
     * empty.
     */
    public String qurekaLink = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        getWindow().setBackgroundDrawable(null);

        // Reset here so ad shows are allowed from the start, before onResume has run.
        isActivityLeft = false;

        // The ad load and the data request both run asynchronously, so the listeners wired by
        // click() are in place before either result arrives.
        LoadAdInterstitial();
        GetData();
        click();

    }

    private void GetData() {
        try {
            // With no network the request is skipped entirely and the promo banner stays in its
            // layout default state.
            if (NetworkCheck.isNetworkAvailable(this)) {
                if (retrofit == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // passes every request on as a rebuilt copy
                    clientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().build()));
                    // two 100-second timeouts
                    clientBuilder.connectTimeout(100, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(100, TimeUnit.SECONDS);
                    // The base URL comes from the backend.url system property, falling back to a
                    // built-in default when that property is not set.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("backend.url", "https://api.example/api/"))
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
                APIService apiService = retrofit.create(APIService.class);

                apiService.GetData().enqueue(new Callback<Playdata>() {
                    @Override
                    public void onResponse(@NonNull Call<Playdata> call, @NonNull Response<Playdata> response) {
                        try {
                            // The banner is filled only when the body exists, its status is true
                            // and its data flag is true; any other response leaves qurekaLink
                            // empty.
                            if (response.body() != null && response.body().isStatus()) {
                                if (response.body().getData().isFlage()) {

                                    qurekaLink = response.body().getData().getUrl();
                                    // The banner container is made visible before the image loads,
                                    // so it shows even while Glide is still fetching.
                                    findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                                    // Both listener callbacks return false, which leaves Glide to
                                    // handle the outcome normally: the image is set into the view
                                    // on success, and on failure Glide applies its default failure
                                    // handling.
                                    Glide.with(TeamListActivity.this).load(response.body().getData().getImage()).
                                            listener(new RequestListener<Drawable>() {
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
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed request is ignored, so the banner stays as laid out and qurekaLink
                    // stays empty.
                    @Override
                    public void onFailure(@NonNull Call<Playdata> call, @NonNull Throwable t) {
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void click() {

        // Each view id is bound to its private handler here; the static bridges at the end of the
        // class reach the same handlers from outside.
        findViewById(R.id.back_btn).setOnClickListener(view -> {
            goBack(view);
        });
        findViewById(R.id.qureka).setOnClickListener(view -> {
            openQureka(view);
        });
        findViewById(R.id.card_cks).setOnClickListener(view -> {
            openCskSquads(view);
        });
        findViewById(R.id.card_mi).setOnClickListener(view -> {
            openMiSquads(view);
        });
        findViewById(R.id.card_kkr).setOnClickListener(view -> {
            openKkrSquads(view);
        });
        findViewById(R.id.card_srh).setOnClickListener(view -> {
            openSrhSquads(view);
        });
        findViewById(R.id.card_rcb).setOnClickListener(view -> {
            openRcbSquads(view);
        });
        findViewById(R.id.card_dc).setOnClickListener(view -> {
            openDcSquads(view);
        });
        findViewById(R.id.card_pbks).setOnClickListener(view -> {
            openPbksSquads(view);
        });
        findViewById(R.id.card_rr).setOnClickListener(view -> {
            openRrSquads(view);
        });
        findViewById(R.id.card_gt).setOnClickListener(view -> {
            openGtSquads(view);
        });
        findViewById(R.id.card_lsb).setOnClickListener(view -> {
            openLsgSquads(view);
        });
    }

    private void openQureka(View view) {

        // The flag is raised before the link is checked, so it is set even when qurekaLink is
        // empty and nothing opens.
        MyApplication.appOpenManager.isAdShow = true;

        if (!qurekaLink.equals("")) {
            try {
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
                // Tries a Custom Tab first; WebviewFallback is passed to the helper for when a
                // Custom Tab cannot be used.
                CustomTabActivityHelper.openCustomTab(this, builder, Uri.parse(qurekaLink), new WebviewFallback());

            } catch (Exception e) {
                // If the helper throws, the link is started directly with the plain intent held by
                // a fresh CustomTabsIntent.
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();

                builder.intent.setData(Uri.parse(qurekaLink));
                ContextCompat.startActivity(this, builder.intent, null);

            }
        }
    }

    private void openGtSquads(View view) {
        // Each team handler follows this pattern: start SquadsListActivity with a "team" extra
        // naming the team code, then show the interstitial if one is loaded and the screen has not
        // been left. The squads screen is started before the ad is shown.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "GT");
        startActivity(intent);

        try {
            // A missing ad or a left screen skips the show, and the squads screen still opens; any
            // exception from show is only printed.
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openLsgSquads(View view) {
        // Same flow as the other team handlers, with the "LSG" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "LSG");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openRrSquads(View view) {

        // Same flow as the other team handlers, with the "RR" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "RR");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openPbksSquads(View view) {

        // Same flow as the other team handlers, with the "PBKS" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "PBKS");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openDcSquads(View view) {

        // Same flow as the other team handlers, with the "DC" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "DC");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openRcbSquads(View view) {
        // Same flow as the other team handlers, with the "RCB" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "RCB");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openSrhSquads(View view) {

        // Same flow as the other team handlers, with the "SRH" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "SRH");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openKkrSquads(View view) {
        // Same flow as the other team handlers, with the "KKR" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "KKR");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openMiSquads(View view) {
        // Same flow as the other team handlers, with the "MI" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "MI");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openCskSquads(View view) {
        // Same flow as the other team handlers, with the "CSK" team code.
        Intent intent = new Intent(this, SquadsListActivity.class);
        intent.putExtra("team", "CSK");
        startActivity(intent);
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void goBack(View view) {
        // Goes through the overridden onBackPressed, so the back button can also show the
        // interstitial.
        onBackPressed();
    }

    /**
     * Requests a fresh interstitial with the app's interstitial unit id; the result arrives
     * asynchronously in the callback below, which is the only place mInterstitialAd gets a value.
     */
    public void LoadAdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, MyApplication.get_Admob_interstitial_Id(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The full-screen callback is attached here, right after storing the ad,
                        // so the callbacks below are set on every ad this method loads.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.appOpenManager.isAdShow = false;
                                mInterstitialAd = null;
                                LoadAdInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplication.appOpenManager.isAdShow = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                                MyApplication.appOpenManager.isAdShow = true;


                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        MyApplication.appOpenManager.isAdShow = false;
                    }
                });
    }


    @Override
    public void onBackPressed() {
        try {
            // The ad is shown only when it is loaded and the screen is still in the foreground.
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen finishes whether or not an ad was shown.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables ad shows each time the screen returns to the foreground.
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the screen as left so no interstitial is shown while it is not visible.
        isActivityLeft = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps ad shows blocked while the activity is being destroyed.
        isActivityLeft = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set at the earliest point the screen leaves the foreground, before onStop.
        isActivityLeft = true;
    }

    /**
     * These static bridges take the activity as a parameter so that a separate listener object
     * holding only the instance can still call its private handlers.
     */
    public static void onBackClick(TeamListActivity activity, View view) {
        activity.goBack(view);
    }

    public static void onGtCardClick(TeamListActivity activity, View view) {
        activity.openGtSquads(view);
    }

    public static void onLsgCardClick(TeamListActivity activity, View view) {
        activity.openLsgSquads(view);
    }

    public static void onQurekaClick(TeamListActivity activity, View view) {
        activity.openQureka(view);
    }

    public static void onCskCardClick(TeamListActivity activity, View view) {
        activity.openCskSquads(view);
    }

    public static void onMiCardClick(TeamListActivity activity, View view) {
        activity.openMiSquads(view);
    }

    public static void onKkrCardClick(TeamListActivity activity, View view) {
        activity.openKkrSquads(view);
    }

    public static void onSrhCardClick(TeamListActivity activity, View view) {
        activity.openSrhSquads(view);
    }

    public static void onRcbCardClick(TeamListActivity activity, View view) {
        activity.openRcbSquads(view);
    }

    public static void onDcCardClick(TeamListActivity activity, View view) {
        activity.openDcSquads(view);
    }

    public static void onPbksCardClick(TeamListActivity activity, View view) {
        activity.openPbksSquads(view);
    }

    public static void onRrCardClick(TeamListActivity activity, View view) {
        activity.openRrSquads(view);
    }
}
