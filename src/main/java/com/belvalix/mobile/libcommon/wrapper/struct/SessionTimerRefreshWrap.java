package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Which side refreshes a SIP session timer.
 */
public final class SessionTimerRefreshWrap {
    public static final int SESSION_TIMER_REFRESHER_NONE = 0;
}
