// A stand-in for the OneSignal push SDK (4.x), which cannot be had here: it keeps what it is given.
package com.onesignal;

import android.content.Context;

/**
 * Push messages: initWithContext then setAppId, as in OneSignal 4.
 */
public class OneSignal {
    private static Context appContext;
    private static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
