// A stand-in for the Firebase SDK (analytics and crash reports), which cannot be had here: it keeps what it is given.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

/**
 * Crash reports of the default FirebaseApp.
 */
public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final FirebaseApp app;

    private FirebaseCrashlytics(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics(FirebaseApp.getInstance());
        }
        return instance;
    }
}
