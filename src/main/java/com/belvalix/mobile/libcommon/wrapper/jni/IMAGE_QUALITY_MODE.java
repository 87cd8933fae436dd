/*
 * Gives Java callers the native high image quality mode value.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class IMAGE_QUALITY_MODE {
  /**
   * Read through JNI once, when the class loads.
   */
  public final static int IMAGE_QUALITY_MODE_HIGH = sipJNI.IMAGE_QUALITY_MODE_HIGH_get();
}
