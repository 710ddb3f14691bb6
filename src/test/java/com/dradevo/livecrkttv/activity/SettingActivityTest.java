/*
 * Tests of the settings screen. setUp starts the local server and builds the activity. The first
 * test taps each item in turn and checks the intent or dialog that results. The second makes a
 * browser the only handler of the web store URL and checks that rate falls back to it.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Web store address of the app's package. It is both the shared text and the fallback target
     * for rating.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dradevo.livecrkttv";

    private SettingActivity activity;

    @Before
    public void setUp() {
        LocalBackend.start();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void eachItemDoesItsAction() {
        // getNextStartedActivity removes intents from the front of the queue, so each tap's intent
        // is read straight after the tap.
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.share_app).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent arrives wrapped inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.rate_app).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.dradevo.livecrkttv", rate.getDataString());

        activity.findViewById(R.id.about_app).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Live Cricket", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("Version 1.3", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        // btnDialog must close the about dialog.
        about.findViewById(R.id.btnDialog).performClick();
        assertFalse(about.isShowing());

        activity.findViewById(R.id.feedback).performClick();
        // Feedback opens FeedbackActivity through an explicit component.
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheWebStoreWhenNoStoreAppIsThere() {
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);

        activity.findViewById(R.id.rate_app).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
