package com.dradevo.livecrkttv.activity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen. For now it holds only the handlers its listener classes call; the screen
 * itself (its five items and its dialog) comes with its own issue.
 */
public class SettingActivity extends AppCompatActivity {

    // SettingClickListener
    public static void handleFirstClick(SettingActivity activity, View view) {
    }

    public static void handleSecondClick(SettingActivity activity, View view) {
    }

    public static void handleThirdClick(SettingActivity activity, View view) {
    }

    public static void handleFourthClick(SettingActivity activity, View view) {
    }

    public static void handleFifthClick(SettingActivity activity, View view) {
    }

    // DialogClickListener selector 1: the dialog's close button
    public static void handleDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
