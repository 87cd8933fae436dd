/*
 * Wraps a native HOTELING_DATA record with an int enable flag, two long fields (mode and
 * auto-login) and three Strings (user, password, PIN). Every accessor forwards the record pointer
 * and this object to its own sipJNI entry point, and no field is cached in Java. Release follows
 * the usual pattern: the owning wrapper hands the pointer to the native delete once, then clears
 * it, so repeated delete() or finalize calls do nothing.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class HOTELING_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected HOTELING_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HOTELING_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_HOTELING_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBEnable(int value) {
    sipJNI.HOTELING_DATA_bEnable_set(swigCPtr, this, value);
  }

  public int getBEnable() {
    return sipJNI.HOTELING_DATA_bEnable_get(swigCPtr, this);
  }

  public void setMode(long value) {
    // mode and nAutoLogin use Java long, unlike the int flag above; no conversion or check is done
    // here before the value reaches sipJNI.
    sipJNI.HOTELING_DATA_mode_set(swigCPtr, this, value);
  }

  public long getMode() {
    return sipJNI.HOTELING_DATA_mode_get(swigCPtr, this);
  }

  public void setNAutoLogin(long value) {
    sipJNI.HOTELING_DATA_nAutoLogin_set(swigCPtr, this, value);
  }

  public long getNAutoLogin() {
    return sipJNI.HOTELING_DATA_nAutoLogin_get(swigCPtr, this);
  }

  public void setSzUser(String value) {
    sipJNI.HOTELING_DATA_szUser_set(swigCPtr, this, value);
  }

  public String getSzUser() {
    return sipJNI.HOTELING_DATA_szUser_get(swigCPtr, this);
  }

  public void setSzPassword(String value) {
    sipJNI.HOTELING_DATA_szPassword_set(swigCPtr, this, value);
  }

  public String getSzPassword() {
    return sipJNI.HOTELING_DATA_szPassword_get(swigCPtr, this);
  }

  public void setSzPin(String value) {
    sipJNI.HOTELING_DATA_szPin_set(swigCPtr, this, value);
  }

  public String getSzPin() {
    return sipJNI.HOTELING_DATA_szPin_get(swigCPtr, this);
  }

  public HOTELING_DATA() {
    // Creates and owns a new native record, which delete() or finalization later releases.
    this(sipJNI.new_HOTELING_DATA(), true);
  }

}
