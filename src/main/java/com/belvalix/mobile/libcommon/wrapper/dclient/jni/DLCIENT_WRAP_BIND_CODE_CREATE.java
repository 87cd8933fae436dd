/*
 * Wraps a native record holding a result value, a sequence number and a bind code. It is one of
 * the payload types ICbDclient.reportMessage accepts. Every accessor reads or writes the native
 * field through dclientJNI using the held pointer. An owning wrapper frees the record once,
 * through delete() or the finalizer.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DLCIENT_WRAP_BIND_CODE_CREATE {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Lets other wrappers adopt an existing record; ownership decides whether delete() frees it or
   * only forgets it.
   */
  protected DLCIENT_WRAP_BIND_CODE_CREATE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DLCIENT_WRAP_BIND_CODE_CREATE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free, so a second call, or the finalizer after
   * an explicit delete(), does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DLCIENT_WRAP_BIND_CODE_CREATE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNResult(long value) {
    dclientJNI.DLCIENT_WRAP_BIND_CODE_CREATE_nResult_set(swigCPtr, this, value);
  }

  public long getNResult() {
    return dclientJNI.DLCIENT_WRAP_BIND_CODE_CREATE_nResult_get(swigCPtr, this);
  }

  public void setNSequenceNum(long value) {
    dclientJNI.DLCIENT_WRAP_BIND_CODE_CREATE_nSequenceNum_set(swigCPtr, this, value);
  }

  public long getNSequenceNum() {
    return dclientJNI.DLCIENT_WRAP_BIND_CODE_CREATE_nSequenceNum_get(swigCPtr, this);
  }

  public void setSzBindCode(String value) {
    dclientJNI.DLCIENT_WRAP_BIND_CODE_CREATE_szBindCode_set(swigCPtr, this, value);
  }

  public String getSzBindCode() {
    return dclientJNI.DLCIENT_WRAP_BIND_CODE_CREATE_szBindCode_get(swigCPtr, this);
  }

  public DLCIENT_WRAP_BIND_CODE_CREATE() {
    this(dclientJNI.new_DLCIENT_WRAP_BIND_CODE_CREATE(), true);
  }

}
