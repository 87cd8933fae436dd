/*
 * JavaScript bridge object for the alarm web page, built on BaseJsToAndroidCallBack with the
 * hosting activity.
 */
package com.belvalix.mobile.module.alarm.callback;

import android.app.Activity;
import android.content.Context;

import com.belvalix.mobile.libcommon.callback.BaseJsToAndroidCallBack;

public class AlarmJsToAndroidCallBack extends BaseJsToAndroidCallBack {
    private Context mContext = null;
    private final String mTag = AlarmJsToAndroidCallBack.class.getSimpleName();

    public AlarmJsToAndroidCallBack(Activity activity) {
        super(activity);
        // Kept as a plain Context alongside the activity passed to the superclass.
        mContext = activity;
    }

    @Override
    public void clearActivity() {
        super.clearActivity();
    }

}
