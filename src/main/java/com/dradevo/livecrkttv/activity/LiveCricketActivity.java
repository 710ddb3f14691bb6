/*
 * Hosts the live cricket screen: a three-tab pager of match fragments, an adaptive banner, a
 * preloaded interstitial shown on back, and a server-driven promo image whose link opens in a
 * custom tab. onCreate wires these up in a fixed order because each step reads views or fields set
 * by the step before it. The lifecycle callbacks keep isActivityLeft current so that onBackPressed
 * shows the interstitial only while the screen is in the foreground. Ad visibility is reported
 * through the shared MyApplication.appOpenManager.isAdShow flag.
 */
package com.dradevo.livecrkttv.activity;


import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.fragments.LiveMatchFragment;
import com.dradevo.livecrkttv.fragments.RecentFragment;
import com.dradevo.livecrkttv.fragments.UpcomingFragment;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.Playdata;
import com.dradevo.livecrkttv.utils.CustomTabActivityHelper;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;
import com.dradevo.livecrkttv.utils.WebviewFallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveCricketActivity extends AppCompatActivity {
    public static int click;
    public TabLayout tab;
    public ViewPager vp;
    public FrameLayout adContainerView;
    public AdView adView;
    public TextView ads_space;
    /**
     * True from onPause, onStop or onDestroy until the next onResume; onCreate also resets it to
     * false.
     */
    public boolean isActivityLeft;
    /**
     * Holds a loaded interstitial only until it is shown or dismissed, so each loaded ad is shown
     * at most once.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Empty until GetData receives a flagged response; while empty, handleQurekaClick opens
     * nothing.
     */
    public String qurekaLink = "";
    /**
     * Built lazily on the first GetData call with network available, then reused on later calls.
     */
    private Retrofit retrofit;

    private void Analytics() {
        // Lets compat widgets inflate vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void GetData() {
        try {
            // With no network the request is skipped entirely and the promo view keeps its layout
            // visibility.
            if (NetworkCheck.isNetworkAvailable(LiveCricketActivity.this)) {
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("backend.url", "https://backend.example/api/"));

                    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                    httpClient.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().build()));
                    // Both connect and read timeouts allow up to 100 seconds per request.
                    httpClient.connectTimeout(100, TimeUnit.SECONDS);
                    httpClient.readTimeout(100, TimeUnit.SECONDS);
                    OkHttpClient client = httpClient.build();
                    builder.client(client);
                    builder.addConverterFactory(GsonConverterFactory.create());

                    retrofit = builder.build();
                }
                APIService apiService = retrofit.create(APIService.class);
                apiService.GetData().enqueue(new Callback<Playdata>() {
                    @Override
                    public void onResponse(Call<Playdata> call, Response<Playdata> response) {
                        try {
                            // The promo is shown only when the body is present, status is true and
                            // the data flag is set; every other outcome returns without touching
                            // the UI.
                            if (response.body() != null) {
                                if (response.body().isStatus()) {
                                    if (response.body().getData().isFlage()) {
                                        qurekaLink = response.body().getData().getUrl();
                                        findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                                        // Both listener methods return false, so Glide still
                                        // delivers the image or its error placeholder to the
                                        // ImageView itself.
                                        Glide.with(LiveCricketActivity.this).load(response.body().getData().getImage()).listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        }).into((ImageView) findViewById(R.id.img));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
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

    private void handleBackClick(View view) {
        onBackPressed();
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        // Converts pixel width to dp for the adaptive size, e.g. 1080 px at density 2.625 gives
        // 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) widthPixels) / outMetrics.density));
    }

    private void initids() {
        this.vp = (ViewPager) findViewById(R.id.vp);
        this.tab = (TabLayout) findViewById(R.id.tab);
        // bottom_space reserves room below the content until the banner has either loaded or
        // failed.
        this.ads_space = (TextView) findViewById(R.id.bottom_space);
        this.adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
    }


    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size must be set before loadAd; it is computed from the current orientation and is
        // not recomputed afterwards.
        this.adView.setAdSize(adSize);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The spacer is hidden on failure as well as on success, so it never stays visible
                // once a result arrives.
                LiveCricketActivity.this.ads_space.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LiveCricketActivity.this.ads_space.setVisibility(View.GONE);
            }
        });
        this.adView.loadAd(adRequest);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LiveMatchFragment(), "Live");
        adapter.addFragment(new UpcomingFragment(), "Upcoming");
        adapter.addFragment(new RecentFragment(), "Recent");
        viewPager.setAdapter(adapter);

        // Keeps every other page alive: with three tabs the limit is 2, so no fragment is torn
        // down while swiping; a single page still gets a limit of 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        // The tab titles come from the adapter's getPageTitle, so the adapter must be set before
        // this call.
        this.tab.setupWithViewPager(viewPager);
    }

    public void Banner() {
        // A new AdView is created on each call; loadBanner relies on this field already being set.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(MyApplication.get_Admob_banner_Id());
        this.adContainerView.addView(this.adView);
        loadBanner();
    }

    public void LoadAdInterstitial() {
        InterstitialAd.load(this, MyApplication.get_Admob_interstitial_Id(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clears any previous reference so onBackPressed will not try to show a failed
                // load.
                LiveCricketActivity.this.mInterstitialAd = null;
                MyApplication.appOpenManager.isAdShow = Boolean.FALSE;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                LiveCricketActivity.this.mInterstitialAd = interstitialAd;
                LiveCricketActivity.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplication.appOpenManager.isAdShow = Boolean.FALSE;
                        LiveCricketActivity.this.mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        MyApplication.appOpenManager.isAdShow = Boolean.FALSE;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference once shown means a second back press cannot show
                        // the same ad again.
                        LiveCricketActivity.this.mInterstitialAd = null;
                        // The global flag stays TRUE from showing until dismissal or a show
                        // failure resets it.
                        MyApplication.appOpenManager.isAdShow = Boolean.TRUE;
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // Shows the ad only when one is loaded and the activity is still in front; either way
            // finish() runs afterwards.
            if (this.mInterstitialAd != null && !this.isActivityLeft) {
                this.mInterstitialAd.show(this);
                MyApplication.appOpenManager.isAdShow = Boolean.TRUE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public static void onBackClick(LiveCricketActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void onQurekaClick(LiveCricketActivity activity, View view) {
        activity.handleQurekaClick(view);
    }

    private void handleQurekaClick(View view) {
        // The flag is set before the link check, so it becomes TRUE even when the link is still
        // empty.
        MyApplication.appOpenManager.isAdShow = Boolean.TRUE;
        if (!this.qurekaLink.equals("")) {
            try {
                // WebviewFallback is passed as the handler for devices where the custom tab cannot
                // be used.
                CustomTabActivityHelper.openCustomTab(LiveCricketActivity.this, new CustomTabsIntent.Builder().build(), Uri.parse(this.qurekaLink), new WebviewFallback());
            } catch (Exception e) {
                // Custom tab failed: launch the link with a plain view intent
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Uri uri = Uri.parse(this.qurekaLink);
                customTabsIntent.intent.setData(uri);
                // Reuses the custom-tabs intent with the link set as its data.
                ContextCompat.startActivity(this, customTabsIntent.intent, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because initids and the later steps look up views in
        // it.
        setContentView(R.layout.activity_livecricket);
        this.isActivityLeft = false;
        // The interstitial starts loading right away so it can be ready by the time the user
        // presses back.
        LoadAdInterstitial();
        Analytics();
        // Must run before Banner and setupViewPager, which use adContainerView, vp and tab.
        initids();
        Banner();
        setupViewPager(this.vp);
        // Runs last, so the promo view is updated only after the tabs and banner are in place.
        GetData();
        findViewById(R.id.qureka).setOnClickListener(new LiveCricketClickListener(this, 0));

        findViewById(R.id.back_btn).setOnClickListener(new LiveCricketClickListener(this, 1));
    }

    /**
     * Backs the tabs with two parallel lists that addFragment keeps the same length, so one
     * position indexes both a fragment and its title; any position outside the lists throws
     * IndexOutOfBoundsException.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // Uses the FragmentPagerAdapter constructor that takes only the manager.
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance that was added; the same fragment object is reused for its
            // position.
            return this.mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marking the activity as left here and in onPause and onStop keeps onBackPressed from
        // showing an ad while the screen is not in front.
        this.isActivityLeft = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground allows the interstitial to be shown again on the next back
        // press.
        this.isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isActivityLeft = true;
    }
}
