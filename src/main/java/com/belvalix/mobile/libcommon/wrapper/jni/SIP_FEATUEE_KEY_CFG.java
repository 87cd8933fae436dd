/*
 * Java handle over one native SIP_FEATUEE_KEY_CFG record reached through sipJNI, holding an
 * index_modify_flag int pointer and four nested records: dnd, always, busy and timeout. Each
 * accessor passes the stored address and this wrapper to a sipJNI call. Each nested getter builds
 * a new non-owning wrapper per call, or returns null when the address is 0.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SIP_FEATUEE_KEY_CFG {
  /**
   * Native address of the record; it becomes 0 after delete, and later accessors still pass it
   * unchanged.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SIP_FEATUEE_KEY_CFG(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SIP_FEATUEE_KEY_CFG obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete. A repeat call, from finalize or another thread,
   * then never passes the same address to sipJNI.delete_SIP_FEATUEE_KEY_CFG twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SIP_FEATUEE_KEY_CFG(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIndex_modify_flag(SWIGTYPE_p_int value) {
    // A null value is sent as address 0, since getCPtr maps null to 0.
    sipJNI.SIP_FEATUEE_KEY_CFG_index_modify_flag_set(swigCPtr, this, SWIGTYPE_p_int.getCPtr(value));
  }

  public SWIGTYPE_p_int getIndex_modify_flag() {
    long cPtr = sipJNI.SIP_FEATUEE_KEY_CFG_index_modify_flag_get(swigCPtr, this);
    // SWIGTYPE_p_int ignores its second argument, so this wrapper only holds the address and frees
    // nothing.
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  public void setDnd(DND_STR value) {
    sipJNI.SIP_FEATUEE_KEY_CFG_dnd_set(swigCPtr, this, DND_STR.getCPtr(value), value);
  }

  public DND_STR getDnd() {
    long cPtr = sipJNI.SIP_FEATUEE_KEY_CFG_dnd_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DND_STR(cPtr, false);
  }

  public void setAlways(ALWAYS_FORWARD_STR value) {
    sipJNI.SIP_FEATUEE_KEY_CFG_always_set(swigCPtr, this, ALWAYS_FORWARD_STR.getCPtr(value), value);
  }

  public ALWAYS_FORWARD_STR getAlways() {
    long cPtr = sipJNI.SIP_FEATUEE_KEY_CFG_always_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ALWAYS_FORWARD_STR(cPtr, false);
  }

  public void setBusy(BUSY_FORWARD_STR value) {
    sipJNI.SIP_FEATUEE_KEY_CFG_busy_set(swigCPtr, this, BUSY_FORWARD_STR.getCPtr(value), value);
  }

  public BUSY_FORWARD_STR getBusy() {
    long cPtr = sipJNI.SIP_FEATUEE_KEY_CFG_busy_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BUSY_FORWARD_STR(cPtr, false);
  }

  public void setTimeout(TIMEOUT_FORWARD_STR value) {
    sipJNI.SIP_FEATUEE_KEY_CFG_timeout_set(swigCPtr, this, TIMEOUT_FORWARD_STR.getCPtr(value), value);
  }

  public TIMEOUT_FORWARD_STR getTimeout() {
    long cPtr = sipJNI.SIP_FEATUEE_KEY_CFG_timeout_get(swigCPtr, this);
    // Built with cMemoryOwn false, so its delete only zeroes its own address and never releases
    // the nested record.
    return (cPtr == 0) ? null : new TIMEOUT_FORWARD_STR(cPtr, false);
  }

  public SIP_FEATUEE_KEY_CFG() {
    this(sipJNI.new_SIP_FEATUEE_KEY_CFG(), true);
  }

}
