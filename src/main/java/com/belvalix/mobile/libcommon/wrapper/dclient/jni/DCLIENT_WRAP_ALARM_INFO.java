/*
 * Java proxy for a native alarm record: two numeric fields and five string fields. The native
 * struct's address sits in swigCPtr, and each accessor passes it to the matching dclientJNI call,
 * so no field value is held in Java. swigCMemOwn decides whether delete frees the struct. The
 * no-argument constructor allocates one and owns it, while the protected constructor wraps an
 * existing address with the ownership it is given.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_ALARM_INFO {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Wraps an existing native address; cMemoryOwn decides whether delete will later free it.
   */
  protected DCLIENT_WRAP_ALARM_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DCLIENT_WRAP_ALARM_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * synchronized, so a direct call and finalize cannot both pass the nonzero check and free the
   * struct twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A proxy that does not own its struct only forgets the address; the native memory stays
      // with its owner.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_ALARM_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setExt(long value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_ext_set(swigCPtr, this, value);
  }

  public long getExt() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_ext_get(swigCPtr, this);
  }

  public void setDevice_type(long value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_device_type_set(swigCPtr, this, value);
  }

  public long getDevice_type() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_device_type_get(swigCPtr, this);
  }

  public void setAlarm_id(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_alarm_id_set(swigCPtr, this, value);
  }

  public String getAlarm_id() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_alarm_id_get(swigCPtr, this);
  }

  public void setAlarm_type(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_alarm_type_set(swigCPtr, this, value);
  }

  public String getAlarm_type() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_alarm_type_get(swigCPtr, this);
  }

  public void setAddress(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_address_set(swigCPtr, this, value);
  }

  public String getAddress() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_address_get(swigCPtr, this);
  }

  public void setAlarm_time(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_alarm_time_set(swigCPtr, this, value);
  }

  public String getAlarm_time() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_alarm_time_get(swigCPtr, this);
  }

  public void setMsg_seq(String value) {
    dclientJNI.DCLIENT_WRAP_ALARM_INFO_msg_seq_set(swigCPtr, this, value);
  }

  public String getMsg_seq() {
    return dclientJNI.DCLIENT_WRAP_ALARM_INFO_msg_seq_get(swigCPtr, this);
  }

  /**
   * Allocates the native struct first, then hands its address to the protected constructor with
   * ownership set to true.
   */
  public DCLIENT_WRAP_ALARM_INFO() {
    this(dclientJNI.new_DCLIENT_WRAP_ALARM_INFO(), true);
  }

}
