package com.dradevo.livecrkttv.fragments;

import static com.dradevo.livecrkttv.MatchScreen.tab;
import static com.dradevo.livecrkttv.MatchScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.MatchScreen;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.TestSupport;
import com.dradevo.livecrkttv.activity.MatchInfoActivity;
import com.dradevo.livecrkttv.model.MatchesModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OversInfoFragmentTest {
    private MatchesModel fixtures;

    @Before
    public void setUp() throws Exception {
        fixtures = MatchScreen.fixtures();
    }

    @Test
    public void oversTabShowsEveryOverOfEachInnings() {
        MatchInfoActivity activity = MatchScreen.open(fixtures.getInProgressFixtures(), 0, "abc").get();
        OversInfoFragment overs = tab(activity, 3);
        RecyclerView list = overs.rv_commentry;
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        // One row per over, the newest ten of each innings, the innings in the order their answers arrive.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int position = i;
            list.scrollToPosition(position);
            TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            RecyclerView chips = row.findViewById(R.id.rv_commentry);
            StringBuilder s = new StringBuilder(text(row, R.id.tv_overs_runs).replace("\n\n", " ") + " | " + text(row, R.id.tv_comment) + " |");
            for (int c = 0; c < chips.getChildCount(); c++) {
                s.append(' ').append(text(chips.getChildAt(c), R.id.tv_balls));
            }
            rows.add(s.toString());
        }
        assertTrue(rows.toString(), rows.contains("Ov 13 4 runs | Aarav Bhatnagar to Sameer Trivedi, FOUR! Driven hard to the boundary | W0 4"));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Ov 20 3 runs | ") && r.endsWith(", no run | 1 1 1 0 0 0")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Ov 4 ")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Ov 11 ")));
    }

    @Test
    public void threeInningsHeaderShowsTheSecondInningsScore() {
        MatchInfoActivity activity = MatchScreen.open(MatchScreen.withThirdInnings(fixtures.getCompletedFixtures(), 0), 0, "xyz").get();
        View view = ((OversInfoFragment) tab(activity, 3)).requireView();
        assertEquals("RR 158-4 (20) & 87-3 (21) / LSG 159-3 (17)", text(view, R.id.tv_country_inning1) + " " + text(view, R.id.tv_inning1)
                + text(view, R.id.tv_inning3) + " / " + text(view, R.id.tv_country_name) + " " + text(view, R.id.tv_inning2));
    }
}
