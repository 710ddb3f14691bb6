// A stand-in for the Google Mobile Ads SDK, which cannot be had here: every ad load is answered with "no fill".
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing: the stand-in answers every request the same way.
 */
public class AdRequest {
    /**
     * The error code of a load that found no ad to serve.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
