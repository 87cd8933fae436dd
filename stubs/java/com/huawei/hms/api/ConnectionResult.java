// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.api;

/**
 * Why HuaweiApiClient could not connect.
 */
public class ConnectionResult {
    /** The HMS service is not on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
