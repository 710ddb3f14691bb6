// A stand-in for the Google Mobile Ads SDK, which cannot be had here: every ad load is answered with "no fill".
package com.google.android.gms.ads;

/**
 * Ad events of a banner or an AdLoader; override the ones needed.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
