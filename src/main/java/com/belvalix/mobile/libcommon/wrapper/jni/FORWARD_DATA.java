/*
 * Wraps a native FORWARD_DATA record with three int fields (type, enable flag, timeout) and three
 * String fields (target, on code, off code). Each field is read or written by a sipJNI call that
 * takes the record's pointer and this object. Only an owning wrapper passes its pointer to the
 * native delete, and delete() then zeroes the pointer, so later calls, including the one from
 * finalize, do nothing.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class FORWARD_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FORWARD_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FORWARD_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_FORWARD_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNType(int value) {
    // No range or value check happens here; any int goes straight to sipJNI.
    sipJNI.FORWARD_DATA_nType_set(swigCPtr, this, value);
  }

  public int getNType() {
    return sipJNI.FORWARD_DATA_nType_get(swigCPtr, this);
  }

  public void setBEnable(int value) {
    // The enable flag is an int on the Java side, not a boolean.
    sipJNI.FORWARD_DATA_bEnable_set(swigCPtr, this, value);
  }

  public int getBEnable() {
    return sipJNI.FORWARD_DATA_bEnable_get(swigCPtr, this);
  }

  public void setNTimeout(int value) {
    sipJNI.FORWARD_DATA_nTimeout_set(swigCPtr, this, value);
  }

  public int getNTimeout() {
    return sipJNI.FORWARD_DATA_nTimeout_get(swigCPtr, this);
  }

  public void setSzTarget(String value) {
    sipJNI.FORWARD_DATA_szTarget_set(swigCPtr, this, value);
  }

  public String getSzTarget() {
    return sipJNI.FORWARD_DATA_szTarget_get(swigCPtr, this);
  }

  public void setSzOnCode(String value) {
    sipJNI.FORWARD_DATA_szOnCode_set(swigCPtr, this, value);
  }

  public String getSzOnCode() {
    return sipJNI.FORWARD_DATA_szOnCode_get(swigCPtr, this);
  }

  public void setSzOffCode(String value) {
    sipJNI.FORWARD_DATA_szOffCode_set(swigCPtr, this, value);
  }

  public String getSzOffCode() {
    return sipJNI.FORWARD_DATA_szOffCode_get(swigCPtr, this);
  }

  public FORWARD_DATA() {
    // Owned allocation; the protected constructor instead wraps an existing pointer and releases
    // it only if told true.
    this(sipJNI.new_FORWARD_DATA(), true);
  }

}
