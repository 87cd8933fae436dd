package com.belvalix.mobile.libcommon.wrapper.url.jni;

/**
 * Static JNI entry points into the native cscomm library, called only through cscomm. Results are
 * passed back unchanged.
 */
public class cscommJNI {
  public final static native int cscomm_init(String jarg1, short jarg2);
  public final static native int cscomm_release();
  public final static native int cscomm_get_app_cfg(String jarg1, int jarg2, String jarg3, int jarg4);
  public final static native String cscomm_get_app_cfg_url(String jarg1, int jarg2);
}
