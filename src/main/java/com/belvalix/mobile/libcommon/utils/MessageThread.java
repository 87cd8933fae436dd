/*
 * A HandlerThread that also keeps the Context passed in; its run simply delegates to
 * HandlerThread, which sets up the looper.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.os.HandlerThread;

/**
 * <br>Title: MessageThread</br>
 * <br>Description:消息线程</br>
 */

public class MessageThread extends HandlerThread {
    private Context mContext = null;

    public MessageThread(String name, Context context) {
        super(name);

        mContext = context;
    }

    @Override
    public void run() {
        super.run();
    }
}
