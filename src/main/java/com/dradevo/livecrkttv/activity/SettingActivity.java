/*
 * Each handler works only through the activity or dialog passed to it, so the screen keeps no
 * state of its own, and the about dialog is built anew on each tap.
 */
package com.dradevo.livecrkttv.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevo.livecrkttv.BuildConfig;
import com.dradevo.livecrkttv.R;

/**
 * The settings screen: back, share the app, rate the app, about (a dialog) and feedback, each
 * through SettingClickListener in that order.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back_btn).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.share_app).setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.rate_app).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.about_app).setOnClickListener(new SettingClickListener(this, 3));
        findViewById(R.id.feedback).setOnClickListener(new SettingClickListener(this, 4));
    }

    // SettingClickListener
    public static void handleFirstClick(SettingActivity activity, View view) {
        activity.onBackPressed();
    }

    // shares the app's store link
    public static void handleSecondClick(SettingActivity activity, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link is built from getPackageName(), so it names the package that is actually
        // installed.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser asks the user to pick the target app each time instead of using a saved
        // default.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    // opens the app's store page, in the web when no store app is there
    public static void handleThirdClick(SettingActivity activity, View view) {
        try {
            // Tries the store app's market: scheme first. ActivityNotFoundException means no
            // installed app handles it, so the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    // the app's name and version
    public static void handleFourthClick(SettingActivity activity, View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.about_dialog);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.about_version)).setText("Version " + BuildConfig.VERSION_NAME);
        // This close button gets selector 1.
        dialog.findViewById(R.id.btnDialog).setOnClickListener(new DialogClickListener(dialog, 1));
        dialog.show();
    }

    public static void handleFifthClick(SettingActivity activity, View view) {
        // The activity is not finished, so pressing back from the feedback screen returns here.
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    // DialogClickListener selector 1: the dialog's close button
    public static void handleDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
