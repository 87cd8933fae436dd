package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * H.264 encoder rate control modes.
 */
public final class RateControlModeWrap {
    public static final int RATE_CRF = 1;
}
