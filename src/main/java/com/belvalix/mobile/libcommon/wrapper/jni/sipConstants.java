package com.belvalix.mobile.libcommon.wrapper.jni;

/**
 * Constants of the native SIP module, inherited by sip. None is read from Java.
 */
public interface sipConstants {
}
