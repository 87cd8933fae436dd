/*
 * Wraps a native BLF subscription struct with two string fields, an account and a BLF list URI,
 * accessed through sipJNI setters and getters.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class BLF_SUBSCRIBE_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BLF_SUBSCRIBE_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BLF_SUBSCRIBE_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_BLF_SUBSCRIBE_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSzAccount(String value) {
    // The Java object is passed with the address so it stays reachable while the native setter
    // runs, which keeps finalize from freeing the struct mid-call.
    sipJNI.BLF_SUBSCRIBE_DATA_szAccount_set(swigCPtr, this, value);
  }

  public String getSzAccount() {
    return sipJNI.BLF_SUBSCRIBE_DATA_szAccount_get(swigCPtr, this);
  }

  public void setSzBLFListURI(String value) {
    sipJNI.BLF_SUBSCRIBE_DATA_szBLFListURI_set(swigCPtr, this, value);
  }

  public String getSzBLFListURI() {
    return sipJNI.BLF_SUBSCRIBE_DATA_szBLFListURI_get(swigCPtr, this);
  }

  public BLF_SUBSCRIBE_DATA() {
    this(sipJNI.new_BLF_SUBSCRIBE_DATA(), true);
  }

}
