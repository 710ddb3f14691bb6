package com.dradevo.livecrkttv.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The winners screen. For now it holds only the handlers WinnerClickListener calls; the screen
 * itself comes with its own issue.
 */
public class WinnerActivity extends AppCompatActivity {

    public static void handlePrimaryClick(WinnerActivity activity, View view) {
    }

    public static void handleSecondaryClick(WinnerActivity activity, View view) {
    }
}
