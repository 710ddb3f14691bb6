/*
 * Drives the feedback form against a local backend started by LocalBackend.start(), reading that
 * backend's stored entries over HTTP to see what arrived. The tests cover the two empty-field
 * toasts, a full send with every field it carries, a refusal, a refused connection and a 404
 * answer. The last two swap ApiClient's static Retrofit by reflection for a single send, then put
 * it back and check that a further send still lands.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.admodels.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Base URL returned by LocalBackend.start(); appending "feedback" gives the JSON array of
     * stored entries that stored() reads.
     */
    private String backend;
    private FeedbackActivity activity;

    @Before
    public void setUp() {
        // Runs before each test: the backend is up first, and setup() takes the activity through
        // create, start and resume.
        backend = LocalBackend.start();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /**
     * Clicks send without waiting; callers then idle until isFatching clears or the dialog closes.
     */
    private void send(String title, String description) {
        activity.TextTitle.setText(title);
        activity.TextDescription.setText(description);
        activity.findViewById(R.id.SendEmail).performClick();
    }

    /** The feedback the stand-in has stored. */
    private JSONArray stored() throws Exception {
        // A plain GET on the backend, independent of the app's Retrofit client, so it still works
        // while sendTo has swapped that client.
        try (InputStream in = new URL(backend + "feedback").openStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void emptyTitleThenEmptyDescriptionShowTheirToastAndSendNothing() throws Exception {
        // The count is taken first because the backend may already hold entries, so the check
        // compares counts rather than expecting zero.
        int before = stored().length();
        send("", "Add more stats");
        assertEquals("Please enter a title.", ShadowToast.getTextOfLatestToast());
        send("Stats", "");
        assertEquals("Please enter a description.", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so neither empty field got as far as the progress step.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, stored().length());
    }

    @Test
    public void filledFormIsSentAndCleared() throws Exception {
        send("Stats", "Add more stats");
        // The call runs on a Retrofit thread; idleUntil pumps the main looper until the callback
        // clears isFatching.
        TestSupport.idleUntil(() -> !activity.isFatching);
        JSONArray all = stored();
        // The newest entry is last, and the thanks toast quotes the stored count: three entries
        // give "(no. 3)".
        JSONObject sent = all.getJSONObject(all.length() - 1);
        assertEquals("Live Cricket", sent.getString("app_name"));
        assertEquals("com.dradevo.livecrkttv", sent.getString("package_name"));
        assertEquals("Stats", sent.getString("title"));
        assertEquals("Add more stats", sent.getString("description"));
        assertEquals(Build.MODEL, sent.getString("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), sent.getString("androidOS"));
        assertEquals("1.3", sent.getString("sdkVersion"));
        assertEquals("Thank you! Your feedback \"Stats\" was received (no. " + all.length() + ")", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.TextTitle.getText().toString());
        assertEquals("", activity.TextDescription.getText().toString());
        assertFalse(activity.dialog_ll.isShowing());
    }

    @Test
    public void refusedFeedbackClosesTheProgressDialog() {
        // the app lets a title of spaces through; the backend answers status false
        send("   ", "Add more stats");
        // The dialog is shown at once on click, before any answer, because a title of spaces
        // passes the empty check.
        assertTrue(activity.dialog_ll.isShowing());
        TestSupport.idleUntil(() -> !activity.isFatching);
        assertFalse(activity.dialog_ll.isShowing());
        // A refusal leaves the description in place, unlike the success path, which clears both
        // fields.
        assertEquals("Add more stats", activity.TextDescription.getText().toString());
    }

    /** Sends the form to baseUrl instead of the stand-in, until the progress dialog closes. */
    private void sendTo(String baseUrl) throws Exception {
        // ApiClient keeps its Retrofit in a private static field. Writing a copy built by
        // newBuilder() with a new base URL redirects the activity's next call and keeps the rest
        // of the client's settings.
        Field field = ApiClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit standIn = ApiClient.getClient();
        field.set(null, standIn.newBuilder().baseUrl(baseUrl).build());
        try {
            send("Stats", "Add more stats");
            // Waits on the dialog closing rather than on isFatching; each failure path here is
            // judged by the dialog.
            TestSupport.idleUntil(() -> !activity.dialog_ll.isShowing());
        } finally {
            // Restored in finally, so that assertSentAgain and anything after it talk to the local
            // backend even if the send throws.
            field.set(null, standIn);
        }
    }

    /** A later send of the form reaches the stand-in. */
    private void assertSentAgain() throws Exception {
        int before = stored().length();
        send("Stats", "Add more stats");
        TestSupport.idleUntil(() -> !activity.isFatching);
        assertEquals(before + 1, stored().length());
    }

    @Test
    public void unreachableBackendAsksForThePlayStoreAndTheFormCanBeSentAgain() throws Exception {
        int port;
        // Port 0 picks a free loopback port, and closing the socket at once leaves a port where
        // connections are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        sendTo("http://127.0.0.1:" + port + "/api/");
        assertEquals("Please send feedback in playstore", ShadowToast.getTextOfLatestToast());
        // A further send must add exactly one entry, so the failure left nothing blocking the
        // form.
        assertSentAgain();
    }

    @Test
    public void notFoundAnswerClosesTheProgressDialogAndTheFormCanBeSentAgain() throws Exception {
        // the stand-in answers 404 for a path it does not serve
        sendTo(backend + "missing/");
        // The title survives the 404, so the form was not cleared as it is on success.
        assertEquals("Stats", activity.TextTitle.getText().toString());
        assertSentAgain();
    }
}
