/*
 * Implements the CustomTabActivityHelper fallback with an openUri body that does nothing.
 */
package com.dradevo.livecrkttv.utils;

import android.app.Activity;
import android.net.Uri;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {}
}
