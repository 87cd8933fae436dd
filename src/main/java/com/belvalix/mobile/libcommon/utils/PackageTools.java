/*
 * Reads the app's package name and version name from a Context, giving a fallback value instead of
 * throwing.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageTools {

    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    /**
     * The version name from the package manager, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Because RuntimeException is caught as well, a null context, which throws
            // NullPointerException at getPackageManager, is also logged and gives "".
            Log.e("Catch an exception " + e);
            return "";
        }
    }
}
