/*
 * Reports whether the device has a connected active network, asking the ConnectivityManager
 * obtained through the given context.
 */
package com.dradevo.livecrkttv.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkCheck {

    public static boolean isNetworkAvailable(Context c) {

        ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection, so the result is false.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }
}
