/*
 * Robolectric tests of the points-table screen backed by a local server. setUp starts the server
 * and points both points-table endpoints at it. Each test builds the activity and waits for the
 * list to hold the expected adapter class and row count. It then compares every row with JSON the
 * test fetches itself from the same endpoint, so the expected values follow whatever the server
 * returns. One test walks the season dialog between the 2022 adapter and the earlier-season
 * adapter and tries each way of closing it. Another removes the network so the activity shows a
 * toast and never sets an adapter.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.adapter.TeamPointAdapter;
import com.dradevo.livecrkttv.adapter.TeamPointAdapter2022;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The qualifier makes the screen 1000dp tall. The tests rely on this so every table row is laid
 * out and has a view holder; a row that is not laid out yields null from
 * findViewHolderForAdapterPosition, and row() would then throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PointsTableActivityTest {
    /**
     * Maps each 2022 short team name to the drawable its logo must be created from. A name missing
     * here makes the (int) unboxing throw a NullPointerException instead of failing the assertion.
     */
    private static final Map<String, Integer> LOGOS = Map.of("MI", R.drawable.micon, "CSK", R.drawable.cskicon, "RCB", R.drawable.rcbion,
            "KKR", R.drawable.kkricon, "RR", R.drawable.rricon, "LSG", R.drawable.lsgicon, "SRH", R.drawable.srhicon,
            "PBKS", R.drawable.kxiiicon, "DC", R.drawable.dcicon, "GT", R.drawable.gticon);

    /**
     * Root URL from LocalBackend.start(); endpoint names are appended to it directly.
     */
    private String base;

    @Before
    public void setUp() {
        base = LocalBackend.start();
        // Both endpoints are set before any test builds the activity, so the screen's requests go
        // to the local server.
        MyApplication.set_cricApipoint(base + "points-table");
        MyApplication.set_cricApipoint2022(base + "points-table-2022");
    }

    /**
     * Opens the URL synchronously and parses the whole body as one JSON object. try-with-resources
     * closes the stream even when parsing fails.
     */
    private static JsonObject get(String url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * Works only for positions that currently have a view holder, which the tall screen ensures
     * for these tables.
     */
    private static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idles until the list has the given adapter class and exactly `rows` child views, then
     * returns it for row lookups. For example, the 2022 table waits for TeamPointAdapter2022 with
     * 10 children.
     */
    private static RecyclerView waitFor(PointsTableActivity activity, Class<?> adapter, int rows) {
        RecyclerView rv = activity.findViewById(R.id.rv_points);
        TestSupport.idleUntil(() -> adapter.isInstance(rv.getAdapter()) && rv.getChildCount() == rows);
        return rv;
    }

    @Test
    public void opensOnThe2022Table() throws Exception {
        // The 2022 payload nests the teams under data.getPointsTable.standings[0].teams, and the
        // rows are expected in that same order.
        JsonArray teams = get(base + "points-table-2022").getAsJsonObject("data").getAsJsonObject("getPointsTable")
                .getAsJsonArray("standings").get(0).getAsJsonObject().getAsJsonArray("teams");
        PointsTableActivity activity = Robolectric.buildActivity(PointsTableActivity.class).setup().get();
        RecyclerView rv = waitFor(activity, TeamPointAdapter2022.class, teams.size());

        // waitFor already used teams.size(), so this line pins the fixture to exactly ten teams.
        assertEquals(10, teams.size());
        for (int i = 0; i < teams.size(); i++) {
            JsonObject t = teams.get(i).getAsJsonObject();
            View row = row(rv, i);
            String team = t.get("teamShortName").getAsString();
            assertEquals(team, text(row, R.id.txt_TeamName));
            assertEquals(t.get("all").getAsString(), text(row, R.id.txt_pld));
            assertEquals(t.get("wins").getAsString(), text(row, R.id.txt_Won));
            assertEquals(t.get("lost").getAsString(), text(row, R.id.txt_Lost));
            assertEquals(t.get("nrr").getAsString(), text(row, R.id.txt_NetRR));
            assertEquals(t.get("points").getAsString(), text(row, R.id.txt_PTS));
            // The team name is the failure message. The logo is identified by the resource id its
            // drawable was created from.
            assertEquals(team, (int) LOGOS.get(team),
                    shadowOf(((ImageView) row.findViewById(R.id.imgTeam_logo)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void seasonDialogSwitchesTablesAndCloses() throws Exception {
        // The earlier-season payload uses another shape, data[0].contents, with the fields team,
        // pld, won, lost, netrr and pts.
        JsonArray contents = get(base + "points-table").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("contents");
        PointsTableActivity activity = Robolectric.buildActivity(PointsTableActivity.class).setup().get();
        // The screen opens on the 2022 table, so its ten rows are awaited before the dialog is
        // used.
        waitFor(activity, TeamPointAdapter2022.class, 10);

        activity.findViewById(R.id.season_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One tap both dismisses the dialog and replaces the adapter with TeamPointAdapter, which
        // has one row per contents entry.
        dialog.findViewById(R.id.btn_earlier).performClick();
        assertFalse(dialog.isShowing());
        RecyclerView rv = waitFor(activity, TeamPointAdapter.class, contents.size());
        for (int i = 0; i < contents.size(); i++) {
            JsonObject c = contents.get(i).getAsJsonObject();
            View row = row(rv, i);
            assertEquals(c.get("team").getAsString(), text(row, R.id.txt_TeamName));
            assertEquals(c.get("pld").getAsString(), text(row, R.id.txt_pld));
            assertEquals(c.get("won").getAsString(), text(row, R.id.txt_Won));
            assertEquals(c.get("lost").getAsString(), text(row, R.id.txt_Lost));
            assertEquals(c.get("netrr").getAsString(), text(row, R.id.txt_NetRR));
            assertEquals(c.get("pts").getAsString(), text(row, R.id.txt_PTS));
        }
        ImageView logo = row(rv, 0).findViewById(R.id.imgTeam_logo);
        // Earlier-season logos arrive after the rows. The test waits only until row 0 has some
        // drawable and does not check which one.
        TestSupport.idleUntil(() -> logo.getDrawable() != null);

        // Each season tap opens a new dialog, so getLatestDialog is read again after every tap.
        activity.findViewById(R.id.season_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_2022).performClick();
        // Choosing 2022 brings back the ten-row TeamPointAdapter2022.
        waitFor(activity, TeamPointAdapter2022.class, 10);

        activity.findViewById(R.id.season_btn).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel and the close icon must both dismiss the dialog without changing season. The
        // final check confirms the 2022 adapter is still on the same list.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.season_btn).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(rv.getAdapter() instanceof TeamPointAdapter2022);
    }

    @Test
    public void offlineShowsTheToastInsteadOfLoading() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network set before the activity is built, the screen sees no connection
        // during setup.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PointsTableActivity activity = Robolectric.buildActivity(PointsTableActivity.class).setup().get();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // A null adapter shows the table was never populated.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_points)).getAdapter());
    }
}
