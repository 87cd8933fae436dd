/*
 * Wraps one native DND_DATA record of two ints and two Strings, forwarding each get/set to sipJNI
 * with the stored handle. The same release rules as the other wrappers apply: only an owning
 * wrapper frees, and only once.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class DND_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DND_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DND_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }

  /**
   * An owned record is freed once and the handle then set to 0; a non-owning wrapper only drops
   * its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_DND_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The value is passed to sipJNI as given, with no Java-side check.
   */
  public void setBEnable(int value) {
    sipJNI.DND_DATA_bEnable_set(swigCPtr, this, value);
  }

  public int getBEnable() {
    return sipJNI.DND_DATA_bEnable_get(swigCPtr, this);
  }

  public void setNReturnCode(int value) {
    sipJNI.DND_DATA_nReturnCode_set(swigCPtr, this, value);
  }

  public int getNReturnCode() {
    return sipJNI.DND_DATA_nReturnCode_get(swigCPtr, this);
  }

  /**
   * Strings are forwarded unchanged, with no null or length check here.
   */
  public void setSzOnCode(String value) {
    sipJNI.DND_DATA_szOnCode_set(swigCPtr, this, value);
  }

  public String getSzOnCode() {
    return sipJNI.DND_DATA_szOnCode_get(swigCPtr, this);
  }

  public void setSzOffCode(String value) {
    sipJNI.DND_DATA_szOffCode_set(swigCPtr, this, value);
  }

  public String getSzOffCode() {
    return sipJNI.DND_DATA_szOffCode_get(swigCPtr, this);
  }

  /**
   * Allocates and owns a new record, which delete or finalization frees.
   */
  public DND_DATA() {
    this(sipJNI.new_DND_DATA(), true);
  }

}
