/*
 * Wraps a native DND_STR record that lives outside the Java heap and is reached through a long
 * pointer. Every field is a String, and each one is read or written by passing that pointer and
 * this object to a matching sipJNI call. The public constructor asks sipJNI for a new record and
 * owns it, while the protected one adopts an existing pointer with the ownership the caller
 * states. delete(), also reached from finalize, releases an owned pointer once and then zeroes it.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class DND_STR {
  /**
   * Address of the native record; it is 0 after delete() has run.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper must release the native record; delete() clears it before the
   * native call so the release happens at most once.
   */
  protected boolean swigCMemOwn;

  protected DND_STR(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DND_STR obj) {
    // A null wrapper maps to pointer 0, so callers can pass null through to native code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both pass the ownership check.
   * Example: for an owned record, the first call releases it and sets the pointer to 0, and a
   * second call sees 0 and returns at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_DND_STR(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPriority(String value) {
    // Passing this with the pointer keeps the wrapper reachable as a JNI argument for the whole
    // native call, so finalize cannot run delete() partway through.
    sipJNI.DND_STR_priority_set(swigCPtr, this, value);
  }

  public String getPriority() {
    return sipJNI.DND_STR_priority_get(swigCPtr, this);
  }

  public void setEnable(String value) {
    sipJNI.DND_STR_enable_set(swigCPtr, this, value);
  }

  public String getEnable() {
    return sipJNI.DND_STR_enable_get(swigCPtr, this);
  }

  public void setStatus(String value) {
    sipJNI.DND_STR_status_set(swigCPtr, this, value);
  }

  public String getStatus() {
    return sipJNI.DND_STR_status_get(swigCPtr, this);
  }

  public void setReturn_code(String value) {
    sipJNI.DND_STR_return_code_set(swigCPtr, this, value);
  }

  public String getReturn_code() {
    return sipJNI.DND_STR_return_code_get(swigCPtr, this);
  }

  public void setOn_code(String value) {
    sipJNI.DND_STR_on_code_set(swigCPtr, this, value);
  }

  public String getOn_code() {
    return sipJNI.DND_STR_on_code_get(swigCPtr, this);
  }

  public void setOff_code(String value) {
    sipJNI.DND_STR_off_code_set(swigCPtr, this, value);
  }

  public String getOff_code() {
    return sipJNI.DND_STR_off_code_get(swigCPtr, this);
  }

  public void setDnd_mode(String value) {
    sipJNI.DND_STR_dnd_mode_set(swigCPtr, this, value);
  }

  public String getDnd_mode() {
    return sipJNI.DND_STR_dnd_mode_get(swigCPtr, this);
  }

  public void setEmergency(String value) {
    sipJNI.DND_STR_emergency_set(swigCPtr, this, value);
  }

  public String getEmergency() {
    return sipJNI.DND_STR_emergency_get(swigCPtr, this);
  }

  public void setAuthorized_number(String value) {
    sipJNI.DND_STR_authorized_number_set(swigCPtr, this, value);
  }

  public String getAuthorized_number() {
    return sipJNI.DND_STR_authorized_number_get(swigCPtr, this);
  }

  public void setStart_time(String value) {
    sipJNI.DND_STR_start_time_set(swigCPtr, this, value);
  }

  public String getStart_time() {
    return sipJNI.DND_STR_start_time_get(swigCPtr, this);
  }

  public void setEnd_time(String value) {
    sipJNI.DND_STR_end_time_set(swigCPtr, this, value);
  }

  public String getEnd_time() {
    return sipJNI.DND_STR_end_time_get(swigCPtr, this);
  }

  public void setTime_enable(String value) {
    sipJNI.DND_STR_time_enable_set(swigCPtr, this, value);
  }

  public String getTime_enable() {
    return sipJNI.DND_STR_time_enable_get(swigCPtr, this);
  }

  public void setControl_enable(String value) {
    sipJNI.DND_STR_control_enable_set(swigCPtr, this, value);
  }

  public String getControl_enable() {
    return sipJNI.DND_STR_control_enable_get(swigCPtr, this);
  }

  public DND_STR() {
    // Allocates a fresh native record and marks it owned, so delete() or finalization hands it to
    // the native delete.
    this(sipJNI.new_DND_STR(), true);
  }

}
