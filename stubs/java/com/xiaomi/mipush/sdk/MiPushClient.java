// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, com.xiaomi.channel.commonutils), which no registry serves: written from its callers in this tree.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Registers the app with the push service. There is no push server here, so no registration
 * is made and no register result (regId) ever reaches the PushMessageReceiver.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId + ": no push server, not registered");
    }
}
