/*
 * Compile-time constants 0 to 6, with 0 meaning idle; unlike the IMAGE_QUALITY_MODE values, they
 * work as switch case labels.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Call states of a CALL_DATA record.
 */
public final class CallStatusWrap {
    public static final int CALL_STATUS_IDLE = 0;
    public static final int CALL_STATUS_INCOMING = 1;
    public static final int CALL_STATUS_TRYING = 2;
    public static final int CALL_STATUS_RINGBACK = 3;
    public static final int CALL_STATUS_TALKING = 4;
    public static final int CALL_STATUS_HOLD = 5;
    public static final int CALL_STATUS_HELD = 6;
}
