// A stand-in for the Firebase SDK (analytics and crash reports), which cannot be had here: it keeps what it is given.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Analytics for the app; the one instance keeps the application context it was created with.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}
