package com.dradevo.livecrkttv.activity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The points table screen. For now it holds only the handlers its listener classes call; the
 * screen itself (tables, promo, season dialog) comes with its own issue.
 */
public class PointsTableActivity extends AppCompatActivity {

    // PointsTableClickListener
    public static void handleFirstClick(PointsTableActivity activity, View view) {
    }

    public static void handleSecondClick(PointsTableActivity activity, View view) {
    }

    // ScoreDialogClickListener, BowlerDialogClickListener and FallOfWicketClickListener (selector 0):
    // the dialog's three buttons
    public static void handleFirstDialogButtonClick(PointsTableActivity activity, Dialog dialog, View view) {
    }

    public static void handleSecondDialogButtonClick(PointsTableActivity activity, Dialog dialog, View view) {
    }

    public static void handleThirdDialogButtonClick(PointsTableActivity activity, Dialog dialog, View view) {
    }

    // DialogClickListener selector 0: the dialog's close button
    public static void handleDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
