/*
 * Java handle over a native TIMEOUT_FORWARD_STR record whose six fields, including timeout and the
 * on and off codes, are all Strings. Instances come either from the no-arg constructor, which owns
 * the record, or from SIP_FEATUEE_KEY_CFG.getTimeout. That getter passes cMemoryOwn false, so
 * delete on such an instance only zeroes the address.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class TIMEOUT_FORWARD_STR {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TIMEOUT_FORWARD_STR(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TIMEOUT_FORWARD_STR obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_TIMEOUT_FORWARD_STR(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEnable(String value) {
    sipJNI.TIMEOUT_FORWARD_STR_enable_set(swigCPtr, this, value);
  }

  public String getEnable() {
    return sipJNI.TIMEOUT_FORWARD_STR_enable_get(swigCPtr, this);
  }

  public void setLast_enable(String value) {
    sipJNI.TIMEOUT_FORWARD_STR_last_enable_set(swigCPtr, this, value);
  }

  public String getLast_enable() {
    return sipJNI.TIMEOUT_FORWARD_STR_last_enable_get(swigCPtr, this);
  }

  public void setTarget(String value) {
    sipJNI.TIMEOUT_FORWARD_STR_target_set(swigCPtr, this, value);
  }

  public String getTarget() {
    return sipJNI.TIMEOUT_FORWARD_STR_target_get(swigCPtr, this);
  }

  /**
   * Timeout is a String here, so a number is held as text and is not checked on the Java side.
   */
  public void setTimeout(String value) {
    sipJNI.TIMEOUT_FORWARD_STR_timeout_set(swigCPtr, this, value);
  }

  public String getTimeout() {
    return sipJNI.TIMEOUT_FORWARD_STR_timeout_get(swigCPtr, this);
  }

  public void setOn_code(String value) {
    sipJNI.TIMEOUT_FORWARD_STR_on_code_set(swigCPtr, this, value);
  }

  public String getOn_code() {
    return sipJNI.TIMEOUT_FORWARD_STR_on_code_get(swigCPtr, this);
  }

  public void setOff_code(String value) {
    sipJNI.TIMEOUT_FORWARD_STR_off_code_set(swigCPtr, this, value);
  }

  public String getOff_code() {
    return sipJNI.TIMEOUT_FORWARD_STR_off_code_get(swigCPtr, this);
  }

  public TIMEOUT_FORWARD_STR() {
    this(sipJNI.new_TIMEOUT_FORWARD_STR(), true);
  }

}
