package com.belvalix.mobile.libcommon.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvalix.mobile.libcommon.utils.Log;

/**
 * Base of the app's receivers; subclasses handle the broadcast, then call super, which logs it.
 */
public class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(getClass().getSimpleName() + " received " + (intent == null ? null : intent.getAction()));
    }
}
