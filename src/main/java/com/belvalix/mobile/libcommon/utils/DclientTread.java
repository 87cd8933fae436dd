/*
 * Runs the native dclient initialisation on its own named thread, logging a warning when the init
 * call returns non-zero, then continues with the normal Thread run.
 */
package com.belvalix.mobile.libcommon.utils;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.dclient;

/**
 * <br>Title: DclientTread</br>
 * <br>Description:初始化dclient库的线程</br>
 */

public class DclientTread extends Thread {

    /**
     * 自定义dclient的线程
     *
     * @param name 线程名
     */
    public DclientTread(String name) {
        super(name);
    }

    @Override
    public void run() {
        if (dclient.dclientInit() != 0) {
            Log.w("dclientInit failed");
        }
        super.run();
    }
}
