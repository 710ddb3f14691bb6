/*
 * Replaces Robolectric's package manager so that getPackageInfo returns a signature when
 * signatures are asked for and none is set.
 */
package com.dradevo.livecrkttv;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** The installed app is signed on a device; Robolectric leaves signatures null. */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class SignedPackageManager extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        // Only fills the gap: without the GET_SIGNATURES flag, or with signatures already set, the
        // info comes back unchanged.
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            // One fixed signature, the same on every call, so code that reads or compares it gets
            // a steady result.
            info.signatures = new Signature[] {new Signature("3082010a0282010100c0ffee")};
        }
        return info;
    }
}
