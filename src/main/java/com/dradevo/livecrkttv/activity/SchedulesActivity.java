package com.dradevo.livecrkttv.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The schedule screen. For now it holds only the handlers SchedulesClickListener calls; the
 * screen itself comes with its own issue.
 */
public class SchedulesActivity extends AppCompatActivity {

    public static void handleFirstClick(SchedulesActivity activity, View view) {
    }

    public static void handleSecondClick(SchedulesActivity activity, View view) {
    }
}
