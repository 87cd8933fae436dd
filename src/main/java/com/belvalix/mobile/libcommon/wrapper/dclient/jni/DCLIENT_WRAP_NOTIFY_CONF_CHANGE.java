/*
 * Wraps a native record carrying a message sequence number, a bind code and a configuration URL.
 * It is one of the payload types that ICbDclient.reportMessage accepts. Accessors go through
 * dclientJNI with the held pointer. Ownership follows the same rule as the other record wrappers:
 * only an owning wrapper frees the record, and only once.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_NOTIFY_CONF_CHANGE {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete() only drops the pointer and leaves the record to whoever
   * allocated it.
   */
  protected DCLIENT_WRAP_NOTIFY_CONF_CHANGE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DCLIENT_WRAP_NOTIFY_CONF_CHANGE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * After this returns, the pointer is zero, so later getters and setters hand zero to dclientJNI;
   * do not use the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_NOTIFY_CONF_CHANGE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNMsgSeq(long value) {
    dclientJNI.DCLIENT_WRAP_NOTIFY_CONF_CHANGE_nMsgSeq_set(swigCPtr, this, value);
  }

  public long getNMsgSeq() {
    return dclientJNI.DCLIENT_WRAP_NOTIFY_CONF_CHANGE_nMsgSeq_get(swigCPtr, this);
  }

  public void setSzBindCode(String value) {
    dclientJNI.DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szBindCode_set(swigCPtr, this, value);
  }

  public String getSzBindCode() {
    return dclientJNI.DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szBindCode_get(swigCPtr, this);
  }

  public void setSzConfUrl(String value) {
    dclientJNI.DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szConfUrl_set(swigCPtr, this, value);
  }

  public String getSzConfUrl() {
    return dclientJNI.DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szConfUrl_get(swigCPtr, this);
  }

  public DCLIENT_WRAP_NOTIFY_CONF_CHANGE() {
    this(dclientJNI.new_DCLIENT_WRAP_NOTIFY_CONF_CHANGE(), true);
  }

}
