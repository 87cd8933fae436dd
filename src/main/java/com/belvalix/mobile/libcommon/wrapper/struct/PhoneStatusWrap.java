package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * State of the phone as a whole.
 */
public final class PhoneStatusWrap {
    public static final int PHONE_STATE_READY = 0;
    public static final int PHONE_STATE_TALKING = 1;
}
