/*
 * Java proxy for a native alarm-handling record. It keeps the native struct's address in swigCPtr,
 * and swigCMemOwn records whether this object must free that struct. Each getter and setter passes
 * the address to the matching dclientJNI call, so the field values live only on the native side.
 * The public constructor allocates a fresh native struct and owns it. delete frees an owned struct
 * at most once and then zeroes the address, and finalize calls delete when the object is
 * collected.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_ALARM_DEAL_INFO {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected DCLIENT_WRAP_ALARM_DEAL_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DCLIENT_WRAP_ALARM_DEAL_INFO obj) {
    // A null proxy maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before the native free, then zeroing the address, turns any later
        // delete or finalize into a no-op.
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_ALARM_DEAL_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSzID(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szID_set(swigCPtr, this, value);
  }

  public String getSzID() {
    return dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szID_get(swigCPtr, this);
  }

  public void setSzUser(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szUser_set(swigCPtr, this, value);
  }

  public String getSzUser() {
    return dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szUser_get(swigCPtr, this);
  }

  public void setSzResult(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szResult_set(swigCPtr, this, value);
  }

  public String getSzResult() {
    return dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szResult_get(swigCPtr, this);
  }

  public void setSzType(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szType_set(swigCPtr, this, value);
  }

  public String getSzType() {
    return dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szType_get(swigCPtr, this);
  }

  public void setSzTime(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szTime_set(swigCPtr, this, value);
  }

  public String getSzTime() {
    return dclientJNI.DCLIENT_WRAP_ALARM_DEAL_INFO_szTime_get(swigCPtr, this);
  }

  public DCLIENT_WRAP_ALARM_DEAL_INFO() {
    this(dclientJNI.new_DCLIENT_WRAP_ALARM_DEAL_INFO(), true);
  }

}
