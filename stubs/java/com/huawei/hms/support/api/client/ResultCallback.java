// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.support.api.client;

/**
 * Told the result of a PendingResult.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
