/*
 * Only UDP is defined here, as 0.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * SIP transports.
 */
public final class SipTransTypeWrap {
    public static final int SIP_TRANSPORT_TYPE_UDP = 0;
}
