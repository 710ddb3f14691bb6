/*
 * Builds the exit screen with Robolectric, clicks one of its two buttons and checks that the
 * screen finishes. It also checks the isAdShow flag on the app's static appOpenManager: "No"
 * leaves it false, while "Exit" sets it so that no app-open ad appears.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit screen: "No" closes it, "Exit" finishes the app's task (finishAffinity). */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void noClosesTheExitScreen() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        // False here shows that only the exit path turns the flag on; "No" just finishes the
        // screen.
        assertFalse(MyApplication.appOpenManager.isAdShow);
    }

    @Test
    public void exitFinishesTheAppsTask() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
        // no app-open ad while the app closes
        assertTrue(MyApplication.appOpenManager.isAdShow);
    }
}
