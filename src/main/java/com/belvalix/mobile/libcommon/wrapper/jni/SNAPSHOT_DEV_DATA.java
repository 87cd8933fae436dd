/*
 * Java handle over a native SNAPSHOT_DEV_DATA record with a single content string. The string is
 * read and written through sipJNI by address, and the record is created and owned by the no-arg
 * constructor and released once by delete.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SNAPSHOT_DEV_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SNAPSHOT_DEV_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to address 0.
   */
  protected static long getCPtr(SNAPSHOT_DEV_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SNAPSHOT_DEV_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Forwards the string together with this wrapper; nothing is kept in Java.
   */
  public void setContent(String value) {
    sipJNI.SNAPSHOT_DEV_DATA_content_set(swigCPtr, this, value);
  }

  public String getContent() {
    return sipJNI.SNAPSHOT_DEV_DATA_content_get(swigCPtr, this);
  }

  public SNAPSHOT_DEV_DATA() {
    this(sipJNI.new_SNAPSHOT_DEV_DATA(), true);
  }

}
