package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Where the stack takes the caller id of an incoming call from.
 */
public final class CallerIdSrcWrap {
    public static final int CALLER_ID_SRC_FROM = 0;
}
