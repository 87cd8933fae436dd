/*
 * Wraps a native busy-forward struct whose five fields are all strings: enable, last enable,
 * target, on code and off code. Each field goes through its own sipJNI setter and getter, and an
 * owning wrapper frees the struct once, through delete or finalize.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class BUSY_FORWARD_STR {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BUSY_FORWARD_STR(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BUSY_FORWARD_STR obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_BUSY_FORWARD_STR(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Enable state is a String like every field here, so any text passes through with no boolean
   * check.
   */
  public void setEnable(String value) {
    sipJNI.BUSY_FORWARD_STR_enable_set(swigCPtr, this, value);
  }

  public String getEnable() {
    return sipJNI.BUSY_FORWARD_STR_enable_get(swigCPtr, this);
  }

  public void setLast_enable(String value) {
    sipJNI.BUSY_FORWARD_STR_last_enable_set(swigCPtr, this, value);
  }

  public String getLast_enable() {
    return sipJNI.BUSY_FORWARD_STR_last_enable_get(swigCPtr, this);
  }

  public void setTarget(String value) {
    sipJNI.BUSY_FORWARD_STR_target_set(swigCPtr, this, value);
  }

  public String getTarget() {
    return sipJNI.BUSY_FORWARD_STR_target_get(swigCPtr, this);
  }

  public void setOn_code(String value) {
    sipJNI.BUSY_FORWARD_STR_on_code_set(swigCPtr, this, value);
  }

  public String getOn_code() {
    return sipJNI.BUSY_FORWARD_STR_on_code_get(swigCPtr, this);
  }

  public void setOff_code(String value) {
    sipJNI.BUSY_FORWARD_STR_off_code_set(swigCPtr, this, value);
  }

  public String getOff_code() {
    return sipJNI.BUSY_FORWARD_STR_off_code_get(swigCPtr, this);
  }

  public BUSY_FORWARD_STR() {
    // The true flag makes this wrapper responsible for freeing the struct allocated by
    // new_BUSY_FORWARD_STR.
    this(sipJNI.new_BUSY_FORWARD_STR(), true);
  }

}
