/*
 * Wraps one native DIVERSION_INFO_DATA record with three String fields, read and written through
 * sipJNI using the stored handle. CALL_DATA hands out non-owning instances of it, while the public
 * constructor creates an owning one.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class DIVERSION_INFO_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DIVERSION_INFO_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DIVERSION_INFO_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }

  /**
   * Frees the record only if this wrapper owns it, then zeroes the handle so a repeat call or
   * finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_DIVERSION_INFO_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSzUserName(String value) {
    sipJNI.DIVERSION_INFO_DATA_szUserName_set(swigCPtr, this, value);
  }

  public String getSzUserName() {
    return sipJNI.DIVERSION_INFO_DATA_szUserName_get(swigCPtr, this);
  }

  public void setSzDisplayName(String value) {
    sipJNI.DIVERSION_INFO_DATA_szDisplayName_set(swigCPtr, this, value);
  }

  public String getSzDisplayName() {
    return sipJNI.DIVERSION_INFO_DATA_szDisplayName_get(swigCPtr, this);
  }

  /**
   * The String is passed through with no Java-side check.
   */
  public void setSzReason(String value) {
    sipJNI.DIVERSION_INFO_DATA_szReason_set(swigCPtr, this, value);
  }

  public String getSzReason() {
    return sipJNI.DIVERSION_INFO_DATA_szReason_get(swigCPtr, this);
  }

  /**
   * Creates an owning instance; CALL_DATA.setDivsion_info accepts it and sends both its handle and
   * the object.
   */
  public DIVERSION_INFO_DATA() {
    this(sipJNI.new_DIVERSION_INFO_DATA(), true);
  }

}
