/*
 * Java proxy for a native bind-code change record holding a numeric status, a bind code and a
 * message sequence string. Accessors forward the native address in swigCPtr to dclientJNI calls.
 * The no-argument constructor allocates and owns a struct, which delete frees once before zeroing
 * the address; finalize calls delete.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_BINDCODE_CHANGE_INFO {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected DCLIENT_WRAP_BINDCODE_CHANGE_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DCLIENT_WRAP_BINDCODE_CHANGE_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means the struct was already released or never set, so the call returns with
    // no effect.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_BINDCODE_CHANGE_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Takes a long; the comparable values appear as int constants in DCLIENT_WRAP_BIND_CODE_STATUS.
   */
  public void setStatus(long value) {
    dclientJNI.DCLIENT_WRAP_BINDCODE_CHANGE_INFO_status_set(swigCPtr, this, value);
  }

  public long getStatus() {
    return dclientJNI.DCLIENT_WRAP_BINDCODE_CHANGE_INFO_status_get(swigCPtr, this);
  }

  public void setBindcode(String value) {
    dclientJNI.DCLIENT_WRAP_BINDCODE_CHANGE_INFO_bindcode_set(swigCPtr, this, value);
  }

  public String getBindcode() {
    return dclientJNI.DCLIENT_WRAP_BINDCODE_CHANGE_INFO_bindcode_get(swigCPtr, this);
  }

  public void setMsg_seq(String value) {
    dclientJNI.DCLIENT_WRAP_BINDCODE_CHANGE_INFO_msg_seq_set(swigCPtr, this, value);
  }

  public String getMsg_seq() {
    return dclientJNI.DCLIENT_WRAP_BINDCODE_CHANGE_INFO_msg_seq_get(swigCPtr, this);
  }

  public DCLIENT_WRAP_BINDCODE_CHANGE_INFO() {
    this(dclientJNI.new_DCLIENT_WRAP_BINDCODE_CHANGE_INFO(), true);
  }

}
