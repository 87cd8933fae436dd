package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Network type reported to the stack.
 */
public final class NetworkTypeWrap {
    public static final int NETWORK_TYPE_NORMAL = 0;
}
