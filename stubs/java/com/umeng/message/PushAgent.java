// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves: written from its callers in this tree.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The push client. There is no push server here: registration fails (reported on the main
 * looper) and no registration id is handed out.
 */
public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Would count the app's start for the push statistics; there is no server to count it. */
    public void onAppStart() {
    }

    public void register(final IUmengRegisterCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onFailure("-1", "no push server reachable"));
        }
    }

    /** @return null: the device never registered */
    public String getRegistrationId() {
        return null;
    }
}
