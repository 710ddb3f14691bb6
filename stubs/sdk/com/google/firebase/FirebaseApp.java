// A stand-in for the Firebase SDK (analytics and crash reports), which cannot be had here: it keeps what it is given.
package com.google.firebase;

/**
 * The app's one Firebase instance.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
