package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Registration state of a SIP line, as the stack writes it to STATUS_KEY_ACCOUNT_01 + line.
 */
public final class LineStatusWrap {
    public static final int LINE_STATE_UNKNOW = 0;
    public static final int LINE_STATE_REGISTERED = 1;
}
