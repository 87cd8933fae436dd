/*
 * Base bridge for page JavaScript, holding the hosting activity so scripts can close it.
 */
package com.belvalix.mobile.libcommon.callback;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class BaseJsToAndroidCallBack {
    protected Activity mActivity = null;

    public BaseJsToAndroidCallBack(Activity activity) {
        mActivity = activity;
    }

    /**
     * Drops the activity reference so the bridge no longer holds it; desktop then does nothing.
     */
    public void clearActivity() {
        mActivity = null;
    }

    /**
     * close the hosting activity
     */
    @JavascriptInterface
    public void desktop() {
        // Bridge calls arrive off the UI thread, so the field is read once into a local to keep a
        // concurrent clearActivity from nulling it between the check and finish.
        Activity activity = mActivity;
        if(activity != null) {
            activity.finish();
        }
    }
}
