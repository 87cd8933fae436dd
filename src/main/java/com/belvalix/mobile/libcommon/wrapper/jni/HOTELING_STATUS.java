/*
 * Wraps a native HOTELING_STATUS record with a long expiry field and a String guest user. Both are
 * accessed through sipJNI calls that take the record pointer and this object. An owning wrapper
 * releases the record once in delete(), which then zeroes the pointer.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class HOTELING_STATUS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected HOTELING_STATUS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HOTELING_STATUS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_HOTELING_STATUS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNExpires(long value) {
    // The long value is forwarded unchanged, with no range check here.
    sipJNI.HOTELING_STATUS_nExpires_set(swigCPtr, this, value);
  }

  public long getNExpires() {
    return sipJNI.HOTELING_STATUS_nExpires_get(swigCPtr, this);
  }

  public void setSzGuestUser(String value) {
    sipJNI.HOTELING_STATUS_szGuestUser_set(swigCPtr, this, value);
  }

  public String getSzGuestUser() {
    return sipJNI.HOTELING_STATUS_szGuestUser_get(swigCPtr, this);
  }

  public HOTELING_STATUS() {
    this(sipJNI.new_HOTELING_STATUS(), true);
  }

}
