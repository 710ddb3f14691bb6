/*
 * Home screen: it starts analytics and push messaging, then kicks off three independent async
 * loads (an interstitial ad, a native ad, and a remote link) and wires eight tiles to click
 * handlers. Six of the tile handlers start their target activity and then show the cached
 * interstitial, but only if one is loaded and isActivityLeft is false. The interstitial callbacks
 * clear mInterstitialAd and keep MyApplication.appOpenManager.isAdShow in step with whether a
 * full-screen ad is up. After a dismissal or a failed show they request a new ad. GetData fills
 * qurekaLink in the background; until it arrives, the Qureka tile ignores taps.
 */
package com.dradevo.livecrkttv.activity;


import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.utils.CustomTabActivityHelper;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;
import com.dradevo.livecrkttv.utils.WebviewFallback;
import com.onesignal.OneSignal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {
    /**
     * Non-null only while a loaded ad is waiting to be shown. It is nulled on load failure, on
     * show, on dismissal and on failed show, so tile handlers can treat non-null as "ready".
     */
    public InterstitialAd mInterstitialAd;
    public TextView card_banner;
    /**
     * Kept so onDestroy can destroy the native ad that showNativeAd placed on screen.
     */
    public NativeAd nativeAds;
    public FrameLayout mFrmlay;
    /**
     * Set false in onCreate and onResume, true in onPause, onStop and onDestroy; tile handlers
     * skip the interstitial while it is true.
     */
    public boolean isActivityLeft;

    /**
     * Empty means "no link received"; onQurekaClicked ignores taps until GetData's response
     * replaces it.
     */
    public String qurekaLink = "";
    /**
     * Built on the first GetData call that finds a network, then reused for later calls.
     */
    private Retrofit retrofit;

    /**
     * Initialises Firebase Analytics, Crashlytics and OneSignal, taking the OneSignal app id from
     * string resources; onCreate runs it before any ad or network request.
     */
    private void Analytics() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.one_signal));

    }

    /**
     * Sends the request only when NetworkCheck reports a connection. With no connection nothing is
     * queued and nothing retries later, so qurekaLink stays empty for this activity instance.
     */
    private void GetData() {

        try {
            if (NetworkCheck.isNetworkAvailable(MainActivity.this)) {

                if (retrofit == null) {
                    // The interceptor rebuilds each request unchanged. Connect and read timeouts
                    // are both 100 seconds, so a stalled server delays the callback by up to that
                    // long.
                    retrofit = new Retrofit.Builder().baseUrl(System.getProperty("backend.url", "https://api.example/api/"))
                            .client(new OkHttpClient.Builder().addInterceptor(
                                            chain -> chain.proceed(chain.request().newBuilder().build())
                                    ).
                                    connectTimeout(100, TimeUnit.SECONDS).
                                    readTimeout(100, TimeUnit.SECONDS).
                                    build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }

                // enqueue runs the call asynchronously; on Android, Retrofit delivers the callback
                // on the main thread, so writing qurekaLink there does not race the click handler.
                retrofit.create(APIService.class).GetData().enqueue(
                        new Callback<Playdata>() {
                            @Override
                            public void onResponse(Call<Playdata> call, Response<Playdata> response) {

                                try {
                                    // The link is taken only when the body exists, its status is
                                    // true and its data flag is true. Otherwise the old value
                                    // stays, and a null data object throws inside the try and is
                                    // printed.
                                    if (response.body() != null && response.body().isStatus()) {
                                        if (response.body().getData().isFlage()) {

                                            qurekaLink = response.body().getData().getUrl();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<Playdata> call, Throwable t) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad. On success showNativeAd swaps it into mFrmlay; on failure the
     * card_banner placeholder text is hidden. onCreate must look up both views before calling
     * this, because the callbacks use them.
     */
    private void RefreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, MyApplication.get_Admob_native_Id());

        builder.forNativeAd(this::showNativeAd);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                card_banner.setVisibility(View.GONE);

            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());

    }

    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // The asset views are registered with NativeAdView before they are filled, and setNativeAd
        // comes last, which is the order the Google Mobile Ads SDK expects.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing body and call-to-action use INVISIBLE, which keeps their layout space. A missing
        // icon uses GONE, which collapses it. The headline is set with no null check.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * removeAllViews runs first so a later ad replaces the current one instead of stacking beside
     * it; the layout is inflated with no parent and then added to mFrmlay.
     */
    private void showNativeAd(NativeAd nativeAd) {

        nativeAds = nativeAd;
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.main_ads_native, null);
        populateUnifiedNativeAdView(nativeAd, adView);
        mFrmlay.removeAllViews();
        mFrmlay.addView(adView);
        card_banner.setVisibility(View.GONE);

    }

    /**
     * Navigation happens first and does not depend on the ad. isAdShow is set right after show()
     * as well as in onAdShowedFullScreenContent, and any exception from show() is printed without
     * undoing the navigation.
     */
    private void onLiveCricketBoardClicked(View view) {

        startActivity(new Intent(MainActivity.this, LiveCricketActivity.class));
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLiveCricketClicked(View view) {
        startActivity(new Intent(MainActivity.this, LiveCricketActivity.class));
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onWinnerClicked(View view) {
        startActivity(new Intent(MainActivity.this, WinnerActivity.class));
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTeamListClicked(View view) {
        startActivity(new Intent(MainActivity.this, TeamListActivity.class));
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onScheduleClicked(View view) {
        startActivity(new Intent(MainActivity.this, SchedulesActivity.class));
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPointsTableClicked(View view) {
        startActivity(new Intent(MainActivity.this, PointsTableActivity.class));
        try {
            if (mInterstitialAd != null && !isActivityLeft) {
                mInterstitialAd.show(MainActivity.this);
                MyApplication.appOpenManager.isAdShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other tiles, settings opens with no interstitial check.
     */
    private void onSettingClicked(View view) {
        startActivity(new Intent(MainActivity.this, SettingActivity.class));
    }

    /**
     * Order: connectivity check (toast on failure), then empty-link check (silent), then a custom
     * tab through CustomTabActivityHelper with WebviewFallback.
     */
    private void onQurekaClicked(View view) {


        if (NetworkCheck.isNetworkAvailable(MainActivity.this)) {

            if (qurekaLink.equals("")) {
            } else {

                try {
                    Uri uri = Uri.parse(qurekaLink);
                    CustomTabActivityHelper.openCustomTab(this, new CustomTabsIntent.Builder().build(), uri, new WebviewFallback());
                } catch (Exception e) {
                    // Custom tab could not be opened; start the view intent directly
                    // The fallback builds the same extras but starts the intent with the link as
                    // data, bypassing CustomTabActivityHelper.
                    CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                    Uri uri = Uri.parse(qurekaLink);
                    Intent intent = tabsIntent.intent;
                    intent.setData(uri);
                    ContextCompat.startActivity(this, intent, null);
                }
            }
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onCreate and again from the dismiss and failed-show callbacks, so a new request
     * starts only after the previous ad is used up. A failed load does not retry here, so later
     * tile taps navigate without an ad.
     */
    public void LoadAdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, MyApplication.get_Admob_interstitial_Id(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                MyApplication.appOpenManager.isAdShow = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

                // Each loaded ad gets its own callback; all three callbacks null mInterstitialAd
                // so the same ad object is never handed to show() twice.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        MyApplication.appOpenManager.isAdShow = false;
                        mInterstitialAd = null;
                        // A new interstitial is requested only after one has been dismissed
                        // or has failed to show.
                        LoadAdInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        MyApplication.appOpenManager.isAdShow = false;
                        mInterstitialAd = null;
                        LoadAdInterstitial();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        mInterstitialAd = null;
                        // Paired with the false written on dismiss or failed show: isAdShow stays
                        // true for exactly as long as this interstitial is on screen.
                        MyApplication.appOpenManager.isAdShow = true;

                    }
                });
            }
        });
    }

    /**
     * super is not called, so this activity is not finished here. Back always opens ExitActivity
     * with no transition animation, started from the application context.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this.getApplicationContext(), ExitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Analytics();
        isActivityLeft = false;
        LoadAdInterstitial();
        mFrmlay = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        card_banner = (TextView) findViewById(R.id.ads_space);
        RefreshAd();
        GetData();

        // Selection is what lets a TextView set to marquee ellipsizing scroll its text.
        findViewById(R.id.live_cric_text).setSelected(true);
        findViewById(R.id.live_cricket_board).setOnClickListener(this::onLiveCricketBoardClicked);
        findViewById(R.id.live_cricket).setOnClickListener(this::onLiveCricketClicked);
        findViewById(R.id.IPL_Winner).setOnClickListener(this::onWinnerClicked);
        findViewById(R.id.Team_list).setOnClickListener(this::onTeamListClicked);
        findViewById(R.id.IPL_Schedule).setOnClickListener(this::onScheduleClicked);
        findViewById(R.id.IPL_Point).setOnClickListener(this::onPointsTableClicked);
        findViewById(R.id.Play_querka).setOnClickListener(this::onQurekaClicked);
        findViewById(R.id.iv_setting).setOnClickListener(this::onSettingClicked);


    }

    /**
     * The native ad is destroyed here to release its resources; nativeAds is null if no native ad
     * ever loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityLeft = true;
        if (nativeAds != null) {
            nativeAds.destroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }

    // MainClickListener's selectors 0 to 7 follow the order onCreate wires the tiles in.
    public static void handleFirstClick(MainActivity activity, View view) {
        activity.onLiveCricketBoardClicked(view);
    }

    public static void handleSecondClick(MainActivity activity, View view) {
        activity.onLiveCricketClicked(view);
    }

    public static void handleThirdClick(MainActivity activity, View view) {
        activity.onWinnerClicked(view);
    }

    public static void handleFourthClick(MainActivity activity, View view) {
        activity.onTeamListClicked(view);
    }

    public static void handleFifthClick(MainActivity activity, View view) {
        activity.onScheduleClicked(view);
    }

    public static void handleSixthClick(MainActivity activity, View view) {
        activity.onPointsTableClicked(view);
    }

    public static void handleSeventhClick(MainActivity activity, View view) {
        activity.onQurekaClicked(view);
    }

    public static void handleEighthClick(MainActivity activity, View view) {
        activity.onSettingClicked(view);
    }
}
