/*
 * Wraps one native DIAL_DATA record behind a long handle, exposing its int and String fields as
 * get/set pairs that forward to sipJNI together with the handle. The public constructor allocates
 * and owns the record. Delete or finalization releases it once and then zeroes the handle, after
 * which every accessor passes 0.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class DIAL_DATA {
  /**
   * Native address of the record; 0 after delete.
   */
  private long swigCPtr;
  /**
   * Whether delete must free the record; it is cleared before freeing so the free happens once.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps a handle obtained elsewhere; with false, delete only forgets the address and frees
   * nothing.
   */
  protected DIAL_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a missing DIAL_DATA can be passed to native calls as a 0 handle.
   */
  protected static long getCPtr(DIAL_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }

  /**
   * The first call on an owned wrapper frees the record and zeroes the handle; later calls see 0
   * and return at once. Synchronized, so it shares one monitor with the call from finalize.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_DIAL_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Int fields are forwarded as given with no Java-side validation, so any int, including a
   * negative one, reaches sipJNI.
   */
  public void setNAccountID(int value) {
    sipJNI.DIAL_DATA_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.DIAL_DATA_nAccountID_get(swigCPtr, this);
  }

  public void setNNewAccountID(int value) {
    sipJNI.DIAL_DATA_nNewAccountID_set(swigCPtr, this, value);
  }

  public int getNNewAccountID() {
    return sipJNI.DIAL_DATA_nNewAccountID_get(swigCPtr, this);
  }

  public void setNStatus(int value) {
    sipJNI.DIAL_DATA_nStatus_set(swigCPtr, this, value);
  }

  public int getNStatus() {
    return sipJNI.DIAL_DATA_nStatus_get(swigCPtr, this);
  }

  public void setNServPort(int value) {
    sipJNI.DIAL_DATA_nServPort_set(swigCPtr, this, value);
  }

  public int getNServPort() {
    return sipJNI.DIAL_DATA_nServPort_get(swigCPtr, this);
  }

  public void setNDisplayMode(int value) {
    sipJNI.DIAL_DATA_nDisplayMode_set(swigCPtr, this, value);
  }

  public int getNDisplayMode() {
    return sipJNI.DIAL_DATA_nDisplayMode_get(swigCPtr, this);
  }

  public void setNTransCallID(int value) {
    sipJNI.DIAL_DATA_nTransCallID_set(swigCPtr, this, value);
  }

  public int getNTransCallID() {
    return sipJNI.DIAL_DATA_nTransCallID_get(swigCPtr, this);
  }

  public void setNAccountKey(int value) {
    sipJNI.DIAL_DATA_nAccountKey_set(swigCPtr, this, value);
  }

  public int getNAccountKey() {
    return sipJNI.DIAL_DATA_nAccountKey_get(swigCPtr, this);
  }

  public void setNVideoMode(int value) {
    sipJNI.DIAL_DATA_nVideoMode_set(swigCPtr, this, value);
  }

  public int getNVideoMode() {
    return sipJNI.DIAL_DATA_nVideoMode_get(swigCPtr, this);
  }

  /**
   * The four reserved ints work like the other int fields and are passed through unchecked.
   */
  public void setNReserved1(int value) {
    sipJNI.DIAL_DATA_nReserved1_set(swigCPtr, this, value);
  }

  public int getNReserved1() {
    return sipJNI.DIAL_DATA_nReserved1_get(swigCPtr, this);
  }

  public void setNReserved2(int value) {
    sipJNI.DIAL_DATA_nReserved2_set(swigCPtr, this, value);
  }

  public int getNReserved2() {
    return sipJNI.DIAL_DATA_nReserved2_get(swigCPtr, this);
  }

  public void setNReserved3(int value) {
    sipJNI.DIAL_DATA_nReserved3_set(swigCPtr, this, value);
  }

  public int getNReserved3() {
    return sipJNI.DIAL_DATA_nReserved3_get(swigCPtr, this);
  }

  public void setNReserved4(int value) {
    sipJNI.DIAL_DATA_nReserved4_set(swigCPtr, this, value);
  }

  public int getNReserved4() {
    return sipJNI.DIAL_DATA_nReserved4_get(swigCPtr, this);
  }

  /**
   * String fields are forwarded as Java strings with no length or null check here.
   */
  public void setSzDialNum(String value) {
    sipJNI.DIAL_DATA_szDialNum_set(swigCPtr, this, value);
  }

  public String getSzDialNum() {
    return sipJNI.DIAL_DATA_szDialNum_get(swigCPtr, this);
  }

  public void setSzUserName(String value) {
    sipJNI.DIAL_DATA_szUserName_set(swigCPtr, this, value);
  }

  public String getSzUserName() {
    return sipJNI.DIAL_DATA_szUserName_get(swigCPtr, this);
  }

  public void setSzDisplayName(String value) {
    sipJNI.DIAL_DATA_szDisplayName_set(swigCPtr, this, value);
  }

  public String getSzDisplayName() {
    return sipJNI.DIAL_DATA_szDisplayName_get(swigCPtr, this);
  }

  public void setSzServAddr(String value) {
    sipJNI.DIAL_DATA_szServAddr_set(swigCPtr, this, value);
  }

  public String getSzServAddr() {
    return sipJNI.DIAL_DATA_szServAddr_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and takes ownership of it, so delete or finalization frees it.
   */
  public DIAL_DATA() {
    this(sipJNI.new_DIAL_DATA(), true);
  }

}
