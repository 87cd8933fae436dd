package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * How the stack detects redirect information of a call.
 */
public final class SipRedirectInfoDetectionWrap {
    public static final int SIP_REDIRECT_INFO_DETECTION_NONE = 0;
}
