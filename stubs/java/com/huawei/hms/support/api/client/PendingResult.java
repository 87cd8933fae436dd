// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.support.api.client;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of an HMS request, read by waiting (await) or through a callback on the main
 * looper.
 */
public class PendingResult<R> {
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public R await() {
        return mResult;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(mResult));
        }
    }
}
