package com.belvalix.mobile.libcommon.wrapper.jni;

/**
 * Callback base class for messages, handed to SipMobileWrap.registerCB beside the other three.
 * Only the native address is read from it here; a null callback goes over as address 0.
 */
public class ICbMobileMessage {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICbMobileMessage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICbMobileMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
