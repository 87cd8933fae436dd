/*
 * Wraps a native record of two int fields, sec and msec, behind a pointer, with the same ownership
 * rules as VOICE_PARAMS. delete() or finalize() frees the record only when owned and then zeroes
 * the pointer.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class rl_time_val {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected rl_time_val(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(rl_time_val obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
	  delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
    	  swigCMemOwn = false;
        sipJNI.delete_rl_time_val(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSec(int value) {
    sipJNI.rl_time_val_sec_set(swigCPtr, this, value);
  }

  public int getSec() {
    return sipJNI.rl_time_val_sec_get(swigCPtr, this);
  }

  /**
   * Set separately from sec; no carry or range check links msec to sec here.
   */
  public void setMsec(int value) {
    sipJNI.rl_time_val_msec_set(swigCPtr, this, value);
  }

  public int getMsec() {
    return sipJNI.rl_time_val_msec_get(swigCPtr, this);
  }

  public rl_time_val() {
    this(sipJNI.new_rl_time_val(), true);
  }

}
