/*
 * Opaque holder for a native list_t pointer address with no delete or finalize, so it never
 * releases what it points to.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SWIGTYPE_p_list_t {
  private long swigCPtr;

  protected SWIGTYPE_p_list_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_list_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_list_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
