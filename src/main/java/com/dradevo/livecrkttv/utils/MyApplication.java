/*
 * Sets up process-wide static state when the app starts: the context, the AppOpenManager, light
 * mode, and the "ps" SharedPreferences with one shared editor. The static getters and setters keep
 * ad unit IDs, an integer under adsInt and three strings under the criapi keys in those
 * preferences. Getters fall back to a resource string, 3 or an empty string when a key is absent.
 * onCreate must run before any accessor is called, because the accessors use the static fields it
 * assigns.
 */
package com.dradevo.livecrkttv.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.dradevo.livecrkttv.R;

import androidx.appcompat.app.AppCompatDelegate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyApplication extends Application {

    public static SharedPreferences.Editor editor;
    public static SharedPreferences sharedPreferences;
    /**
     * Base64 of a SHA digest of the package signing certificate, with non-alphanumeric characters
     * removed. It stays null if the lookup throws.
     */
    public static String MYSECRET;
    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public void onCreate() {
        super.onCreate();
        context = this;
        // Created before the preferences are opened; it reads the ad ID only when fetchAd runs.
        appOpenManager = new AppOpenManager(this);
        // Forces the light theme across the whole app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        sharedPreferences = getSharedPreferences("ps", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.dradevo.livecrkttv", PackageManager.GET_SIGNATURES);
            // Each signature overwrites MYSECRET, so when there are several the last one wins.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

                MYSECRET = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                // Strips the +, / and = characters that the Base64 alphabet can produce.
                MYSECRET = MYSECRET.replaceAll("[^a-zA-Z0-9]", "");
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

    public static String get_Admob_openapp() {
        return sharedPreferences.getString("Admob_open_Id", context.getString(R.string.open_app_ad_id));
    }

    public static void set_Admob_openapp(String admob_openapp) {
        // commit() writes synchronously and blocks until the value is stored; every setter shares
        // this one static editor.
        editor.putString("Admob_open_Id",admob_openapp).commit();
    }






    public static String get_Admob_banner_Id() {
        return sharedPreferences.getString("Admob_banner_Id", context.getString(R.string.banner_id));
    }

    public static void set_Admob_banner_Id(String admob_openapp) {
        editor.putString("Admob_banner_Id",admob_openapp).commit();
    }

    public static String get_Admob_interstitial_Id() {
        return sharedPreferences.getString("Admob_interstitial_Id", context.getString(R.string.interestial_add));
    }

    public static void set_Admob_interstitial_Id(String admob_openapp) {
        editor.putString("Admob_interstitial_Id",admob_openapp).commit();
    }

    public static String get_Admob_native_Id() {
        return sharedPreferences.getString("Admob_native_Id", context.getString(R.string.native_big_add));
    }

    public static void set_Admob_native_Id(String admob_openapp) {
        editor.putString("Admob_native_Id",admob_openapp).commit();
    }


    public static int get_AdsInt() {
        // Returns 3 when the value has never been set.
        return sharedPreferences.getInt("adsInt", 3);

    }

    public static void set_AdsInt(int admob_openapp) {
        editor.putInt("adsInt",admob_openapp).commit();
    }



    public static void set_cricApi(String admob_openapp) {
        editor.putString("criapi",admob_openapp).commit();
    }

    public static String get_cricApi() {
        // Returns an empty string when unset, so callers must handle that case.
        return sharedPreferences.getString("criapi", "");
    }

    public static void set_cricApipoint(String admob_openapp) {
        editor.putString("criapipoint",admob_openapp).commit();
    }

    public static String get_cricApipoint() {
        return sharedPreferences.getString("criapipoint", "");
    }


    public static void set_cricApipoint2022(String admob_openapp) {
        editor.putString("criapipoint2022",admob_openapp).commit();
    }

    public static String get_cricApipoint2022() {
        return sharedPreferences.getString("criapipoint2022", "");
    }

}
