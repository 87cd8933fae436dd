/*
 * Wraps a native invite record with an account ID, video mode, call number, local user name and
 * CSTA info value, and each getter or setter reads or writes one of these fields through sipJNI.
 * The record is freed only when this object owns it, as it does after the no-argument constructor.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class INVITE_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected INVITE_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INVITE_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees an owned record once and sets the address to 0; accessors called after this still pass 0
   * to sipJNI, so call it only when done.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_INVITE_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNAccountID(int value) {
    sipJNI.INVITE_DATA_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.INVITE_DATA_nAccountID_get(swigCPtr, this);
  }

  public void setNVideoMode(int value) {
    sipJNI.INVITE_DATA_nVideoMode_set(swigCPtr, this, value);
  }

  public int getNVideoMode() {
    return sipJNI.INVITE_DATA_nVideoMode_get(swigCPtr, this);
  }

  public void setSzCallNum(String value) {
    sipJNI.INVITE_DATA_szCallNum_set(swigCPtr, this, value);
  }

  public String getSzCallNum() {
    return sipJNI.INVITE_DATA_szCallNum_get(swigCPtr, this);
  }

  public void setSzLocalUserName(String value) {
    sipJNI.INVITE_DATA_szLocalUserName_set(swigCPtr, this, value);
  }

  public String getSzLocalUserName() {
    return sipJNI.INVITE_DATA_szLocalUserName_get(swigCPtr, this);
  }

  public void setNCSTAInfo(int value) {
    sipJNI.INVITE_DATA_nCSTAInfo_set(swigCPtr, this, value);
  }

  public int getNCSTAInfo() {
    return sipJNI.INVITE_DATA_nCSTAInfo_get(swigCPtr, this);
  }

  /**
   * Owning constructor: the record it allocates is freed by delete or by finalization.
   */
  public INVITE_DATA() {
    this(sipJNI.new_INVITE_DATA(), true);
  }

}
