/*
 * Tests of the squad screen opened with the team extra "CSK". They check the header texts and
 * images, the first player row, the details dialog for the second player, and the back button.
 */
package com.dradevo.livecrkttv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.LocalBackend;
import com.dradevo.livecrkttv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SquadsListActivityTest {
    private SquadsListActivity activity;

    @Before
    public void setUp() {
        LocalBackend.start();
        // The activity is built from this intent, so the "team" extra decides which squad loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadsListActivity.class).putExtra("team", "CSK");
        activity = Robolectric.buildActivity(SquadsListActivity.class, intent).setup().get();
    }

    /**
     * Works only for BitmapDrawable: the resource id is read from the bitmap's shadow, and any
     * other drawable type makes the cast throw.
     */
    private static int resOf(Drawable d) {
        return shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTeamAndItsPlayers() {
        // Header views are looked up from the window's decor view.
        assertEquals("CSK", text(activity.getWindow().getDecorView(), R.id.title_toolbar));
        assertEquals("Chennai Super Kings", text(activity.getWindow().getDecorView(), R.id.teamname));
        assertEquals("Owner : Chennai Super Kings Cricket ltd.", text(activity.getWindow().getDecorView(), R.id.teamowner));
        assertEquals("Coach : Stephen Fleming", text(activity.getWindow().getDecorView(), R.id.teamcoach));
        assertEquals("Home Venue : M. A. Chidambaram Stadium", text(activity.getWindow().getDecorView(), R.id.teamvanue));
        assertEquals(R.drawable.cskicon, resOf(((ImageView) activity.findViewById(R.id.teamicon)).getDrawable()));
        assertEquals(R.drawable.bg_csk, resOf(activity.findViewById(R.id.bgid).getBackground()));

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // CSK has 25 players. Row 0 is the captain, so its status badge is the captain drawable.
        assertEquals(25, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MS Dhoni", text(row, R.id.player_name));
        assertEquals("Price : ₹12 Cr", text(row, R.id.player_price));
        assertEquals(R.drawable.csk1, resOf(((ImageView) row.findViewById(R.id.player_profile)).getDrawable()));
        assertEquals(R.drawable.captain, resOf(((ImageView) row.findViewById(R.id.player_status)).getDrawable()));
    }

    @Test
    public void aTappedPlayerShowsItsDetailsUntilClosed() {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The tap goes to the row's mainly view, not to itemView itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainly).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertEquals("Ruturaj Gaikwad", text(root, R.id.Dplayer_name));
        assertEquals("Batsman", text(root, R.id.DP_Role));
        assertEquals("Right-handed", text(root, R.id.DP_battingStyle));
        // The expected text keeps two trailing spaces because the comparison is exact.
        assertEquals("Right-arm offbreak  ", text(root, R.id.DP_bowlingStyle));
        assertEquals("Indian", text(root, R.id.DP_nationality));
        assertEquals(R.drawable.csk16, resOf(((ImageView) root.findViewById(R.id.Dplayer_pic)).getDrawable()));
        // btnDialog must dismiss the details dialog.
        dialog.findViewById(R.id.btnDialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backFinishesTheScreen() {
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
