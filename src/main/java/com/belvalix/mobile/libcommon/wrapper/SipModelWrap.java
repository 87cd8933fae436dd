package com.belvalix.mobile.libcommon.wrapper;

import com.belvalix.mobile.libcommon.wrapper.jni.SipMobileWrap;

/**
 * The native SIP stack as SipModel drives it. InviteDataWrap and SmsDataWrap payloads reach the
 * INVITE_DATA and SIP_SMS forms of addMsg.
 */
public final class SipModelWrap extends SipMobileWrap {
    public SipModelWrap() {
        super();
    }
}
