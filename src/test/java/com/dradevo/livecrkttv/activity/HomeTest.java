/*
 * Checks MainActivity's navigation with Robolectric. Each tile's click starts a named activity,
 * and back starts the exit screen. The promo tile either opens the backend's link in the Custom
 * Tabs browser that TestSupport installs or, with no active network, shows a toast and starts
 * nothing. Every test starts the local backend first, and the promo test waits for the link that
 * comes back from it.
 */
package com.dradevo.livecrkttv.activity;

import static com.dradevo.livecrkttv.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its tiles, the promo tile and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        LocalBackend.start();
    }

    /**
     * Clicks one tile, then pops the next started intent from the shadow, so calls made in a row
     * each see only their own click's intent; returns the target class name.
     */
    private static String opens(MainActivity home, int tile) {
        home.findViewById(tile).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two different tiles lead to the same live screen.
        assertEquals(LiveCricketActivity.class.getName(), opens(home, R.id.live_cricket_board));
        assertEquals(LiveCricketActivity.class.getName(), opens(home, R.id.live_cricket));
        assertEquals(WinnerActivity.class.getName(), opens(home, R.id.IPL_Winner));
        assertEquals(TeamListActivity.class.getName(), opens(home, R.id.Team_list));
        assertEquals(SchedulesActivity.class.getName(), opens(home, R.id.IPL_Schedule));
        assertEquals(PointsTableActivity.class.getName(), opens(home, R.id.IPL_Point));
        // The settings icon is checked with the tiles, since it also just starts an activity.
        assertEquals(SettingActivity.class.getName(), opens(home, R.id.iv_setting));
    }

    @Test
    public void promoTileOpensTheLinkTheBackendGives() {
        // Installed before the screen is built, so the browser is registered by the time the promo
        // click resolves its intent.
        TestSupport.installCustomTabsBrowser(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // qurekaLink stays empty until the backend's answer arrives on another thread, so the
        // click has to wait for it.
        idleUntil(() -> !home.qurekaLink.isEmpty());
        home.findViewById(R.id.Play_querka).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent targets the installed browser's package, which is why the browser is
        // installed first.
        assertEquals(TestSupport.BROWSER, opened.getPackage());
        // the qureka link of stubs/backend/data/settings.json
        assertEquals("https://quiz.example/play", opened.getDataString());
    }

    @Test
    public void offlinePromoTileAsksForTheConnection() {
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.Play_querka).performClick();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity at all.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is called directly; the shadow then records the exit screen as the started
        // activity.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
