/*
 * Collects a feedback title and description and posts them through a Retrofit call, together with
 * the app's version name, app name, API level, device model and package name. onCreate binds the
 * two fields, wires the send and back buttons, and keeps the soft keyboard hidden. Sending first
 * requires both fields to be non-empty and shows a toast otherwise. PostFeedback then shows a
 * non-cancelable progress dialog and enqueues the request asynchronously.
 */
package com.dradevo.livecrkttv.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.admodels.APIInterFace;
import com.dradevo.livecrkttv.admodels.ApiClient;
import com.dradevo.livecrkttv.admodels.Feedback_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {
    public EditText TextTitle, TextDescription;
    public boolean isFatching = false;
    public ProgressDialog dialog_ll;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initUI();
        clickListener();
        removeFocus();
        closeKeyboard();
    }

    private void removeFocus() {
        // Asks the system to keep the keyboard hidden when the window gains focus, even if an
        // EditText is focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void clickListener() {
        findViewById(R.id.SendEmail).setOnClickListener(this::onSendClicked);
    }

    private void closeKeyboard() {
        try {
            // getCurrentFocus can return null, for example right after setContentView, and in that
            // case nothing is hidden.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Initialize UI Elements
     */
    private void initUI() {
        TextTitle = (EditText) findViewById(R.id.TextTitle);
        TextDescription = (EditText) findViewById(R.id.TextDescription);
        findViewById(R.id.back_btn).setOnClickListener(this::onBackClicked);

    }

    /**
     * Holds the two validation messages shown by onSendClicked.
     */
    public static class ToastMessage {
        public static final String DESCRIPTION_TEXT_SET_PRE_CONDITION = "Please enter a description.";
        public static final String TITLE_TEXT_SET_PRE_CONDITION = "Please enter a title.";
    }

    private void onSendClicked(View view) {
        closeKeyboard();
        // Only an exactly empty string fails, so a title of "   " passes. The title is checked
        // first, so at most one toast appears per click.
        if (TextTitle.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(FeedbackActivity.this, ToastMessage.TITLE_TEXT_SET_PRE_CONDITION, Toast.LENGTH_SHORT).show();
        } else if (TextDescription.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(FeedbackActivity.this, ToastMessage.DESCRIPTION_TEXT_SET_PRE_CONDITION, Toast.LENGTH_SHORT).show();

        } else {
            PackageInfo pinfo = null;
            try {
                pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String versionName = pinfo.versionName;
            String app_name = getResources().getString(R.string.app_name);
            // The API level is sent as its decimal string.
            int androidOS = Build.VERSION.SDK_INT;
            String model = Build.MODEL;
            String package_name = getPackageName();
            PostFeedback(versionName,
                    app_name,
                    String.valueOf(androidOS),
                    model,
                    package_name,
                    TextTitle.getText().toString(),
                    TextDescription.getText().toString());
        }
    }

    /**
     * isFatching blocks a second request while one is pending; it is set before enqueue and
     * cleared when the request ends, whatever its answer.
     */
    private void PostFeedback(final String sdkVersion, final String app_name, final String androidOS, final String model, final String package_name, final String title, final String description) {
        if (!isFatching) {

            dialog_ll = new ProgressDialog(FeedbackActivity.this);
            dialog_ll.setMessage("Send Feedback...");
            dialog_ll.setCancelable(false);
            dialog_ll.show();

            isFatching = true;

            APIInterFace apiInterface = ApiClient.getClient().create(APIInterFace.class);

            // The arguments are reordered for sendfeedback; the value called sdkVersion here is
            // actually the app's version name.
            Call<Feedback_model> call = apiInterface.sendfeedback(app_name, package_name, title, description, model, androidOS, sdkVersion);

            // Retrofit on Android delivers these callbacks on the main thread, which lets them
            // dismiss the dialog and edit the fields.
            call.enqueue(new Callback<Feedback_model>() {
                @Override
                public void onResponse(Call<Feedback_model> call, Response<Feedback_model> response) {
                    // Fields are cleared only when the code is 200 and
                    // getStatus() is true; any answer closes the dialog.
                    isFatching = false;
                    dialog_ll.dismiss();
                    // A non-200 code, or a false status, ends with no toast and leaves the typed
                    // text in place.
                    if (response.code() == 200) {
                        if (response.body().getStatus()) {
                            Toast.makeText(FeedbackActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            TextDescription.setText("");
                            TextTitle.setText("");

                        }
                    }
                }

                @Override
                public void onFailure(Call<Feedback_model> call, Throwable t) {
                    isFatching = false;
                    dialog_ll.dismiss();
                    // Any failure, such as a network error, shows the same generic toast and keeps
                    // the fields filled.
                    Toast.makeText(FeedbackActivity.this, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void onBackClicked(View view) {
        // Goes through the standard back handling, which by default finishes this screen.
        onBackPressed();
    }

    /**
     * These static entry points run the same private handlers as the send and back buttons, for
     * callers outside the class.
     */
    public static void handleFirstClick(FeedbackActivity activity, View view) {
        activity.onSendClicked(view);
    }

    public static void handleSecondClick(FeedbackActivity activity, View view) {
        activity.onBackClicked(view);
    }
}
