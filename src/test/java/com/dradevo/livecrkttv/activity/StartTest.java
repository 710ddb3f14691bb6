/*
 * Each test starts the local server and runs the splash through launchSplash, which also checks
 * that home opens. Afterwards the test inspects MyApplication. When online, it expects the URLs
 * built from the server root and the ad settings from the server. When offline or refused, it
 * expects the shared preferences to be empty.
 */
package com.dradevo.livecrkttv.activity;

import static com.dradevo.livecrkttv.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts: the splash stores what the backend gives and goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private String base;

    @Before
    public void setUp() {
        // The splash is expected to store this root and the endpoints derived from it.
        base = LocalBackend.start();
    }

    /** Launches the splash and waits until it finishes, checking that it opened the home screen. */
    private static void launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles until the splash finishes, so its asynchronous work is done before the started
        // intent is read.
        idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startStoresTheBackendSettingsAndOpensHome() {
        launchSplash();
        assertEquals(base, MyApplication.get_cricApi());
        assertEquals(base + "points-table", MyApplication.get_cricApipoint());
        assertEquals(base + "points-table-2022", MyApplication.get_cricApipoint2022());
        // the ad units of stubs/backend/data/settings.json
        assertEquals("ca-app-pub-0000000000000000/1000000001", MyApplication.get_Admob_banner_Id());
        assertEquals("ca-app-pub-0000000000000000/1000000002", MyApplication.get_Admob_interstitial_Id());
        assertEquals("ca-app-pub-0000000000000000/1000000003", MyApplication.get_Admob_native_Id());
        assertEquals("ca-app-pub-0000000000000000/1000000004", MyApplication.get_Admob_openapp());
        // The ad interval of 2 also comes from the server settings.
        assertEquals(2, MyApplication.get_AdsInt());
    }

    @Test
    public void offlineStartOpensHomeAndStoresNothing() {
        // The network is removed before the splash is built, so it never reaches the server.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launchSplash();
        // Empty preferences show that nothing was written, because Robolectric gives each test a
        // fresh application.
        assertTrue(MyApplication.sharedPreferences.getAll().isEmpty());
    }

    @Test
    public void startRefusedByTheBackendOpensHomeAndStoresNothing() {
        // without the app's key the backend answers cric-api with 401
        MyApplication.MYSECRET = null;
        // Home must still open when the server refuses.
        launchSplash();
        assertTrue(MyApplication.sharedPreferences.getAll().isEmpty());
    }
}
