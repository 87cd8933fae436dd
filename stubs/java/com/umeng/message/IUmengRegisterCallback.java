// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves: written from its callers in this tree.
package com.umeng.message;

/**
 * Told the outcome of PushAgent.register: the device token, or why there is none.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
