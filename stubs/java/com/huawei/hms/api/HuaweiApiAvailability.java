// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.api;

import android.app.Activity;

/**
 * Whether a connection error can be resolved by the user (installing or updating HMS). There is
 * no HMS to install here, so none can.
 */
public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability sInstance = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return sInstance;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** Nothing can resolve an error here (see isUserResolvableError), so no screen is shown. */
    public void resolveError(Activity activity, int errorCode, int requestCode) {
    }
}
