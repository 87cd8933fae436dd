package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.rl_time_val;

/**
 * rl_time_val time stamp: seconds and the remaining milliseconds.
 */
public final class TimeStampWrap extends rl_time_val {
    public TimeStampWrap() {
        super();
    }
}
