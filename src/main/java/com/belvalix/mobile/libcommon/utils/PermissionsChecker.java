/*
 * Checks runtime permissions through ContextCompat using the application context taken in the
 * constructor.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * <br>Title: PermissionsChecker</br>
 * <br>Description:权限检测器</br>
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns true as soon as one permission is denied; no arguments gives false.
     */
    public boolean lacksPermissions(String... permissions) {
        boolean ret = false;
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    private boolean lacksPermission(String permission) {
        // A null or empty permission name counts as not lacking.
        final boolean ret = null != permission && !"".equals(permission)
                && ContextCompat.checkSelfPermission(mContext, permission)
                == PackageManager.PERMISSION_DENIED;
        return ret;
    }
}
