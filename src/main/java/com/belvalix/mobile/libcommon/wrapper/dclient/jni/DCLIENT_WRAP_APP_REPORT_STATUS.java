/*
 * Java proxy for a native status report carrying a sequence number, a module id, a user name, a
 * password and two token strings. The native struct's address is kept in swigCPtr, and every
 * setter and getter forwards it to the matching dclientJNI call, so values written here are stored
 * only in native memory. The public constructor allocates a new struct and owns it. delete frees
 * an owned struct once and zeroes the address, and finalize calls delete at collection.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_APP_REPORT_STATUS {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected DCLIENT_WRAP_APP_REPORT_STATUS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DCLIENT_WRAP_APP_REPORT_STATUS obj) {
    // Returns 0 for null, so native calls receive a zero address instead of a Java
    // NullPointerException being raised.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Freeing happens only when this proxy owns the struct; the address is zeroed in either
      // case.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_APP_REPORT_STATUS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNMsgSeq(long value) {
    dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_nMsgSeq_set(swigCPtr, this, value);
  }

  public long getNMsgSeq() {
    return dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_nMsgSeq_get(swigCPtr, this);
  }

  public void setNModuleID(long value) {
    dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_nModuleID_set(swigCPtr, this, value);
  }

  public long getNModuleID() {
    return dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_nModuleID_get(swigCPtr, this);
  }

  public void setSzUsr(String value) {
    dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szUsr_set(swigCPtr, this, value);
  }

  public String getSzUsr() {
    return dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szUsr_get(swigCPtr, this);
  }

  /**
   * The value is written straight into the native struct; no Java field keeps a copy.
   */
  public void setSzPasswd(String value) {
    dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szPasswd_set(swigCPtr, this, value);
  }

  public String getSzPasswd() {
    return dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szPasswd_get(swigCPtr, this);
  }

  public void setSzDeviceToken(String value) {
    dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szDeviceToken_set(swigCPtr, this, value);
  }

  public String getSzDeviceToken() {
    return dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szDeviceToken_get(swigCPtr, this);
  }

  public void setSzFcmToken(String value) {
    dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szFcmToken_set(swigCPtr, this, value);
  }

  public String getSzFcmToken() {
    return dclientJNI.DCLIENT_WRAP_APP_REPORT_STATUS_szFcmToken_get(swigCPtr, this);
  }

  /**
   * Allocates the native struct and takes ownership, so delete or finalize will free it.
   */
  public DCLIENT_WRAP_APP_REPORT_STATUS() {
    this(dclientJNI.new_DCLIENT_WRAP_APP_REPORT_STATUS(), true);
  }

}
