package com.dradevo.livecrkttv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.function.BooleanSupplier;

/** What the screens' tests share: waiting for the app's background calls, and a browser that offers Custom Tabs. */
public final class TestSupport {
    public static final String BROWSER = "org.example.browser";

    private TestSupport() {
    }

    /** Runs the main looper until cond holds (Retrofit and Glide answer on other threads), failing after 15 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Installs a browser that opens web links and offers Custom Tabs, as a device has. */
    public static void installCustomTabsBrowser(Context context) {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = BROWSER;
        activity.activityInfo.name = BROWSER + ".Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), activity);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = BROWSER;
        service.serviceInfo.name = BROWSER + ".Tabs";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER), service);
    }
}
