/*
 * Re-exports the MSG_PHONE_TO_SIP request codes in one class, so callers need not touch the JNI
 * type. Each field is set from MSG_PHONE_TO_SIP when this class initializes. A code is sent packed
 * with its account as ConstantsWrap describes; for account 2 that is (2 << 16) | MSG_P2S_HANGUP.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.MSG_PHONE_TO_SIP;

/**
 * Requests to the stack: the MSG_PHONE_TO_SIP values, read from the native stack.
 */
public final class MsgPhone2SipDefinedWrap {
    public static final int MSG_P2S_ANSWER = MSG_PHONE_TO_SIP.MSG_P2S_ANSWER;
    public static final int MSG_P2S_AUDIO_VIDEO_SWITCH = MSG_PHONE_TO_SIP.MSG_P2S_AUDIO_VIDEO_SWITCH;
    public static final int MSG_P2S_CONFIG_CHANGED = MSG_PHONE_TO_SIP.MSG_P2S_CONFIG_CHANGED;
    public static final int MSG_P2S_HANGUP = MSG_PHONE_TO_SIP.MSG_P2S_HANGUP;
    public static final int MSG_P2S_HOLD = MSG_PHONE_TO_SIP.MSG_P2S_HOLD;
    public static final int MSG_P2S_INVITE = MSG_PHONE_TO_SIP.MSG_P2S_INVITE;
    public static final int MSG_P2S_NETWORK_CHANGED = MSG_PHONE_TO_SIP.MSG_P2S_NETWORK_CHANGED;
    public static final int MSG_P2S_READ_CALL = MSG_PHONE_TO_SIP.MSG_P2S_READ_CALL;
    public static final int MSG_P2S_RINGING = MSG_PHONE_TO_SIP.MSG_P2S_RINGING;
    public static final int MSG_P2S_SEND_TXT_MSG = MSG_PHONE_TO_SIP.MSG_P2S_SEND_TXT_MSG;
}
