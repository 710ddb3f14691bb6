/*
 * Loads and shows an AdMob app-open ad each time the app process returns to the foreground. The
 * activity lifecycle callbacks keep currentActivity pointing at the activity most recently started
 * or resumed. The process-wide ON_START event passes that activity to showAdIfAvailable. fetchAd
 * loads one ad into appOpenAd using the unit ID supplied by MyApplication. Showing the ad uses it
 * up: when the ad is dismissed or fails to show, the field is cleared and the next load begins.
 * When showAds is true, the given activity is replaced by MainActivity once the ad closes or
 * fails, or at once if no ad is shown.
 */
package com.dradevo.livecrkttv.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dradevo.livecrkttv.activity.MainActivity;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    /**
     * Static, so every instance shares it. It is set when the ad appears and cleared when it is
     * dismissed, and while true it blocks a second show.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load.
     */
    private long loadTime = 0;
    private final MyApplication myApplication;
    /**
     * When true, the foreground ON_START event skips showing an ad.
     */
    public Boolean isAdShow=false;
    public Activity currentActivity;
    public boolean isShowingAdsSplash;

    /**
     * Registers for both per-activity callbacks and process-wide lifecycle events.
     * MyApplication.onCreate constructs this object.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns at once if an ad is already held. The load is asynchronous: appOpenAd is set only
     * later, in onAdLoaded, so a show attempted right after this call still finds no ad.
     */
    public void fetchAd() {
        try {
            if (isAdAvailable()) {
                return;
            }
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

            };

            // The unit ID comes from preferences and falls back to the bundled resource; portrait
            // orientation is requested.
            AppOpenAd.load(myApplication, MyApplication.get_Admob_openapp(),
                    getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

      @Override
                    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                        // Cleared when any activity is destroyed, not only the current one, so it
                        // can stay null until the next start or resume.
                        currentActivity = null;
                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                        // Tracks the activity passed to onStart for displaying the ad.
                        currentActivity = activity;
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity) {
                        currentActivity = activity;
                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity) {

                    }


    // Called when the app process comes to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(!isAdShow) {
            showAdIfAvailable(false,currentActivity);
        }

    }

    /**
     * Shows the held ad when one is loaded and none is on screen; otherwise it starts a load. With
     * showAds false the current screen stays as it is.
     */
    public void showAdIfAvailable(final boolean showAds, final Activity activity) {
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            try {
                                // Clearing first makes isAdAvailable false, so fetchAd really
                                // loads a new ad instead of returning early.
                                appOpenAd = null;
                                isShowingAd = false;
                                fetchAd();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (showAds) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that cannot be shown is dropped, so a fresh one is loaded.
                            appOpenAd = null;
                            fetchAd();
                            if (showAds) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad actually appears, so isShowingAd is still false
                            // between the show call and display.
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show so that the ad's events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            // With no ad, or one already on screen, this requests a load for next time and carries
            // on without waiting for it.
            fetchAd();
            if (showAds) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }

}
