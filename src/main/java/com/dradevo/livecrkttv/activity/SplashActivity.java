/*
 * Picks at launch between fetching remote config and going straight on, based on a network check
 * made once in onCreate. With a network, two Retrofit calls run in a chain, and each stores values
 * through MyApplication's static setters. The ad-config call starts only when the cricket URL call
 * returns a true status. Every branch of both callbacks ends in showAdIfAvailable(true, this) on
 * the shared app-open manager.
 */
package com.dradevo.livecrkttv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.admodels.APIInterFace;
import com.dradevo.livecrkttv.admodels.AdsModel;
import com.dradevo.livecrkttv.admodels.ApiClient;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.interfaces.BaseUrl;
import com.dradevo.livecrkttv.model.UrlModel;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.dradevo.livecrkttv.utils.NetworkCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher. With network it stores the cricket data URLs and the ad-unit ids the backend gives,
 * then goes on to MainActivity through the app-open ad manager. Offline, or when a call fails, it
 * goes on without storing.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posting to the main looper defers the choice until onCreate has returned and the splash
        // layout is set. SplashRunnable gets 0 when NetworkCheck reports a network and 1
        // otherwise.
        new Handler(Looper.getMainLooper()).post(new SplashRunnable(this, NetworkCheck.isNetworkAvailable(this) ? 0 : 1));
    }

    /**
     * The way on with network: stores what the backend gives, then goes on.
     */
    public static void runPrimaryAction(SplashActivity activity) {
        activity.GetCricApi();
    }

    /**
     * The way on without storing: a cached app-open ad, if any, then MainActivity.
     */
    public static void runSecondaryAction(SplashActivity activity) {
        MyApplication.appOpenManager.showAdIfAvailable(true, activity);
    }

    /**
     * Gets the cricket data URLs; on success the ad config follows.
     */
    private void GetCricApi() {
        // A new Retrofit instance is built on each call, based on BaseUrl.BASE_URL rather than on
        // the ApiClient used for the ad config.
        new Retrofit.Builder().baseUrl(BaseUrl.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class).GetCricApi(MyApplication.MYSECRET).enqueue(new Callback<UrlModel>() {
                    @Override
                    public void onResponse(Call<UrlModel> call, Response<UrlModel> response) {
                        // A non-2xx answer has a null body, so it falls to the else branch along
                        // with a false status.
                        if (response.body() != null && response.body().isStatus()) {
                            // The three URLs are stored before GetAdsData runs.
                            MyApplication.set_cricApi(response.body().getData().getCriapi());
                            MyApplication.set_cricApipoint(response.body().getData().getCriapipoint());
                            MyApplication.set_cricApipoint2022(response.body().getData().getCriapipoint2022());
                            GetAdsData();
                        } else {
                            // On this path and in onFailure the ad config is never requested, so
                            // no ad id is set here.
                            runSecondaryAction(SplashActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<UrlModel> call, Throwable t) {
                        runSecondaryAction(SplashActivity.this);
                    }
                });
    }

    private void GetAdsData() {
        ApiClient.getClient().create(APIInterFace.class).getAdsData().enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                // Only a non-null body with a true status sets the five values. The native show
                // time stored as AdsInt is what WinnerActivity reads as its ad-row spacing.
                if (response.body() != null && response.body().isStatus()) {
                    AdsModel.Data.publishers.Admob admob = response.body().getData().getPublishers().getAdmob();
                    MyApplication.set_Admob_banner_Id(admob.getAdmob_banner().getAdmob_banner_id());
                    MyApplication.set_Admob_interstitial_Id(admob.getAdmob_interstitial().getAdmob_interstitial_id());
                    MyApplication.set_Admob_native_Id(admob.getAdmob_native().getAdmob_Native_id());
                    MyApplication.set_Admob_openapp(admob.getAdmob_open().getAdmob_Open_id());
                    MyApplication.set_AdsInt(admob.getAdmob_native().getAdmob_Native_show_time());
                }
                // This runs after either branch of the status check, so a false status or a null
                // body still goes on to the app-open manager.
                MyApplication.appOpenManager.showAdIfAvailable(true, SplashActivity.this);
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                // A transport or parse failure skips storing and takes the same way on as the
                // secondary action.
                runSecondaryAction(SplashActivity.this);
            }
        });
    }
}
