/*
 * Protocol constants are read from native code through sipJNI when the class loads, so they are
 * not compile-time constants and cannot be switch labels.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SAL_MEDIA_PROTO {
  public final static int SAL_PROTO_UNKNOWN = sipJNI.SAL_PROTO_UNKNOWN_get();
  public final static int SAL_PROTO_RTPAVP = sipJNI.SAL_PROTO_RTPAVP_get();
  public final static int SAL_PROTO_RTPSAVP = sipJNI.SAL_PROTO_RTPSAVP_get();
  public final static int SAL_PROTO_RTPAVP_WITH_CRYPTOINFO = sipJNI.SAL_PROTO_RTPAVP_WITH_CRYPTOINFO_get();
  public final static int SAL_PROTO_MAX = sipJNI.SAL_PROTO_MAX_get();
}
