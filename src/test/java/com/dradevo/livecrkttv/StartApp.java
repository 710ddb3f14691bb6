package com.dradevo.livecrkttv;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (README), not a test (its name keeps it out of the plain test run):
 * {@code mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dbackend.url=...]}.
 * Launches the app on Robolectric from its launcher, with MyApplication, against the backend stand-in (started
 * in-process unless backend.url is given), follows each screen the app opens and prints it with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** How long a screen may take to open the next one before the run ends there. */
    private static final long WAIT_MS = 5_000;

    @Test
    public void start() throws Exception {
        String given = System.getProperty("backend.url");
        System.out.println("Backend: " + (given != null ? given : LocalBackend.start() + " (stand-in, in-process)"));
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(getMainLooper()).idle();
            List<String> texts = new ArrayList<>();
            visibleTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + screen.getSimpleName() + " " + texts);
            ShadowActivity shadow = shadowOf(activity);
            long deadline = System.currentTimeMillis() + WAIT_MS;
            while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            next = shadow.getNextStartedActivity();
        }
        System.out.println("No further screen opened within " + WAIT_MS / 1000 + " s: the app waits for the user.");
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
