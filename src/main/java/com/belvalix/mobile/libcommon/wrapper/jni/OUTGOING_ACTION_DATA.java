/*
 * Wraps a native outgoing action record with a call ID, info type, account ID, a conference flag
 * stored as an int, and a nested data record. Scalars are copied by value through sipJNI, while
 * the nested record is reached by address through a separate wrapper type.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class OUTGOING_ACTION_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OUTGOING_ACTION_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OUTGOING_ACTION_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_OUTGOING_ACTION_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNCallID(int value) {
    sipJNI.OUTGOING_ACTION_DATA_nCallID_set(swigCPtr, this, value);
  }

  public int getNCallID() {
    return sipJNI.OUTGOING_ACTION_DATA_nCallID_get(swigCPtr, this);
  }

  public void setNInfoType(int value) {
    sipJNI.OUTGOING_ACTION_DATA_nInfoType_set(swigCPtr, this, value);
  }

  public int getNInfoType() {
    return sipJNI.OUTGOING_ACTION_DATA_nInfoType_get(swigCPtr, this);
  }

  public void setNAccountID(int value) {
    sipJNI.OUTGOING_ACTION_DATA_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.OUTGOING_ACTION_DATA_nAccountID_get(swigCPtr, this);
  }

  /**
   * The flag travels as an int, so the caller chooses the value; the wrapper does not check it.
   */
  public void setBIsConf(int value) {
    sipJNI.OUTGOING_ACTION_DATA_bIsConf_set(swigCPtr, this, value);
  }

  public int getBIsConf() {
    return sipJNI.OUTGOING_ACTION_DATA_bIsConf_get(swigCPtr, this);
  }

  /**
   * Passes the nested record's address, or 0 for null, along with the wrapper so it stays
   * reachable during the call.
   */
  public void setData(OUTGOING_ACTION_DATA_UNI value) {
    sipJNI.OUTGOING_ACTION_DATA_data_set(swigCPtr, this, OUTGOING_ACTION_DATA_UNI.getCPtr(value), value);
  }

  public OUTGOING_ACTION_DATA_UNI getData() {
    // The returned wrapper does not own its memory, so deleting it frees nothing and it must not
    // be used after this record is freed.
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OUTGOING_ACTION_DATA_UNI(cPtr, false);
  }

  public OUTGOING_ACTION_DATA() {
    this(sipJNI.new_OUTGOING_ACTION_DATA(), true);
  }

}
