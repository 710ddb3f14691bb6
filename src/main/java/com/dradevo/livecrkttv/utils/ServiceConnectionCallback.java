/*
 * Callback pair reporting a CustomTabsClient service connecting or disconnecting.
 */
package com.dradevo.livecrkttv.utils;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient customTabsClient);

    void onServiceDisconnected();
}
