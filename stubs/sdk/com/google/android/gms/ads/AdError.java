// A stand-in for the Google Mobile Ads SDK, which cannot be had here: every ad load is answered with "no fill".
package com.google.android.gms.ads;

/**
 * Why an ad did not load or show.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
