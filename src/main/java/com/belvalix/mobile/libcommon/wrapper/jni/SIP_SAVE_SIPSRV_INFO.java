/*
 * Java handle over a native SIP_SAVE_SIPSRV_INFO record: a server address string plus port,
 * expire, rid, registration status, bEnable and bAlive, all exposed as int. Each accessor forwards
 * swigCPtr and this to the matching sipJNI call and keeps nothing on the Java side. The public
 * constructor takes ownership of a record from sipJNI.new_SIP_SAVE_SIPSRV_INFO. The protected one
 * wraps an existing address with the caller's ownership choice.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SIP_SAVE_SIPSRV_INFO {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SIP_SAVE_SIPSRV_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SIP_SAVE_SIPSRV_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs once the object is unreachable and calls delete, which does nothing if delete already
   * ran.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SIP_SAVE_SIPSRV_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSzSipServAddr(String value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_szSipServAddr_set(swigCPtr, this, value);
  }

  public String getSzSipServAddr() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_szSipServAddr_get(swigCPtr, this);
  }

  public void setNSipServPort(int value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_nSipServPort_set(swigCPtr, this, value);
  }

  public int getNSipServPort() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_nSipServPort_get(swigCPtr, this);
  }

  public void setNExpire(int value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_nExpire_set(swigCPtr, this, value);
  }

  public int getNExpire() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_nExpire_get(swigCPtr, this);
  }

  public void setNRid(int value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_nRid_set(swigCPtr, this, value);
  }

  public int getNRid() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_nRid_get(swigCPtr, this);
  }

  public void setNRegStatus(int value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_nRegStatus_set(swigCPtr, this, value);
  }

  public int getNRegStatus() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_nRegStatus_get(swigCPtr, this);
  }

  /**
   * bEnable and bAlive are plain ints here, so any int value passes through with no check in Java.
   */
  public void setBEnable(int value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_bEnable_set(swigCPtr, this, value);
  }

  public int getBEnable() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_bEnable_get(swigCPtr, this);
  }

  public void setBAlive(int value) {
    sipJNI.SIP_SAVE_SIPSRV_INFO_bAlive_set(swigCPtr, this, value);
  }

  public int getBAlive() {
    return sipJNI.SIP_SAVE_SIPSRV_INFO_bAlive_get(swigCPtr, this);
  }

  public SIP_SAVE_SIPSRV_INFO() {
    this(sipJNI.new_SIP_SAVE_SIPSRV_INFO(), true);
  }

}
