/*
 * Runs an exit confirmation screen that tries to load one native ad into a frame, with an image
 * view shown on failure and hidden once an ad appears. A loaded ad is stored in nativeAds, filled
 * into a freshly inflated NativeAdView and swapped into the frame, and onDestroy releases it. The
 * "no" button only finishes this screen. The "exit" button sets appOpenManager.isAdShow and then
 * calls finishAffinity, which closes this activity and the ones below it that share its affinity.
 */
package com.dradevo.livecrkttv.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.util.Objects;

public class ExitActivity extends AppCompatActivity {
    /**
     * Kept so onDestroy can destroy the ad currently shown; it stays null when no ad loads.
     */
    public NativeAd nativeAds;

    public FrameLayout frmlay;
    public ImageView ads_space;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        // Removes the window background drawable, so only the layout paints behind the content.
        getWindow().setBackgroundDrawable(null);

        init();
        // Must run after init, because both load callbacks use frmlay and ads_space.
        RefreshAd();

        click();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (nativeAds != null)
            nativeAds.destroy();
    }

    //Populate Native Ads
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {


        MediaView mediaView = adView.findViewById(R.id.ad_media);

        // Registers the media view so the SDK can render the ad's main image or video into it.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed, so it's important to check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout, whereas the icon below uses GONE and
            // collapses.
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }


    //Show Native Ads
    private void showNativeAd(NativeAd nativeAd) {

        this.nativeAds = nativeAd;


        // Inflated without a parent, so the frame supplies default layout params when the view is
        // added.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.unifiednativead, null);

        populateUnifiedNativeAdView(nativeAd, adView);
        // Clears any earlier ad view, so the frame only ever holds the newest one.
        frmlay.removeAllViews();
        frmlay.addView(adView);

        ads_space.setVisibility(View.GONE);

    }

    private void RefreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, MyApplication.get_Admob_native_Id())
                .forNativeAd(nativeAd -> {
                    showNativeAd(nativeAd);
                });


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // On failure the placeholder image shows again; the frame keeps whatever it
                // already held.
                ads_space.setVisibility(View.VISIBLE);


            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    private void init()
    {
        frmlay = findViewById(R.id.frmlay);
        ads_space = findViewById(R.id.space);
        // Draws the exit card in a software layer rather than a hardware one.
        findViewById(R.id.exit_card).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @SuppressLint("SetTextI18n")
    public void click(){
        findViewById(R.id.no).setOnClickListener(this::closeScreen);
        findViewById(R.id.exit).setOnClickListener(this::exitApp);
    }

    private void closeScreen(View view) {
        finish();
    }

    private void exitApp(View view) {
        // The flag is set before finishAffinity, so it is already changed when the activities
        // close.
        MyApplication.appOpenManager.isAdShow = true;
        finishAffinity();
    }

    /**
     * These static entry points run the same private handlers as the "no" and "exit" buttons, for
     * callers outside the class.
     */
    public static void handleFirstClick(ExitActivity activity, View view) {
        activity.closeScreen(view);
    }

    public static void handleSecondClick(ExitActivity activity, View view) {
        activity.exitApp(view);
    }
}
