/*
 * Wraps a native INCOMING_ACTION_DATA record with six int fields (account, call, info id and type,
 * conference flag, CSTA error type) and an embedded INCOMING_ACTION_DATA_UNI value. The int fields
 * use plain sipJNI get/set calls with the record pointer and this object. The embedded value is
 * written from another wrapper's pointer and read back as a new non-owning wrapper. An owning
 * instance releases its record once in delete(), which then zeroes the pointer.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class INCOMING_ACTION_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected INCOMING_ACTION_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INCOMING_ACTION_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_INCOMING_ACTION_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNAccountID(int value) {
    sipJNI.INCOMING_ACTION_DATA_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.INCOMING_ACTION_DATA_nAccountID_get(swigCPtr, this);
  }

  public void setNCallID(int value) {
    sipJNI.INCOMING_ACTION_DATA_nCallID_set(swigCPtr, this, value);
  }

  public int getNCallID() {
    return sipJNI.INCOMING_ACTION_DATA_nCallID_get(swigCPtr, this);
  }

  public void setNInfoID(int value) {
    sipJNI.INCOMING_ACTION_DATA_nInfoID_set(swigCPtr, this, value);
  }

  public int getNInfoID() {
    return sipJNI.INCOMING_ACTION_DATA_nInfoID_get(swigCPtr, this);
  }

  public void setNInfoType(int value) {
    sipJNI.INCOMING_ACTION_DATA_nInfoType_set(swigCPtr, this, value);
  }

  public int getNInfoType() {
    return sipJNI.INCOMING_ACTION_DATA_nInfoType_get(swigCPtr, this);
  }

  public void setBIsConf(int value) {
    // The conference flag is an int here, not a boolean.
    sipJNI.INCOMING_ACTION_DATA_bIsConf_set(swigCPtr, this, value);
  }

  public int getBIsConf() {
    return sipJNI.INCOMING_ACTION_DATA_bIsConf_get(swigCPtr, this);
  }

  public void setNCSTAErrorType(int value) {
    sipJNI.INCOMING_ACTION_DATA_nCSTAErrorType_set(swigCPtr, this, value);
  }

  public int getNCSTAErrorType() {
    return sipJNI.INCOMING_ACTION_DATA_nCSTAErrorType_get(swigCPtr, this);
  }

  public void setData(INCOMING_ACTION_DATA_UNI value) {
    // The value's native pointer comes from getCPtr, so a null value is sent as pointer 0; the
    // object itself is also passed along.
    sipJNI.INCOMING_ACTION_DATA_data_set(swigCPtr, this, INCOMING_ACTION_DATA_UNI.getCPtr(value), value);
  }

  public INCOMING_ACTION_DATA_UNI getData() {
    // Each call builds a new wrapper, so two results are different Java objects even when they
    // point at the same native address.
    long cPtr = sipJNI.INCOMING_ACTION_DATA_data_get(swigCPtr, this);
    // Returns null when native code gives 0. Otherwise the wrapper is created with ownership
    // false, so deleting or finalizing it never releases the native memory.
    return (cPtr == 0) ? null : new INCOMING_ACTION_DATA_UNI(cPtr, false);
  }

  public INCOMING_ACTION_DATA() {
    // Allocates and owns a new native record, which delete() or finalization later releases.
    this(sipJNI.new_INCOMING_ACTION_DATA(), true);
  }

}
