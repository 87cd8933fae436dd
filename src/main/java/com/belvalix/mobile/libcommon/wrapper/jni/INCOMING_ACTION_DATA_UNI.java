/*
 * Gives Java access to one native record of incoming action data, such as dial, call, deflect,
 * forwarding and DND data plus an integer MWI status. The object keeps a native address and an
 * ownership flag, and each accessor passes that address to sipJNI to read or write one native
 * field. Nested records come back as new wrappers that do not own their memory.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class INCOMING_ACTION_DATA_UNI {
  /**
   * Native address of the wrapped record; 0 means none, either because 0 was passed in or because
   * delete has run.
   */
  private long swigCPtr;
  /**
   * True only while this object must free the record; delete clears it before the native free, so
   * the record is released at most once.
   */
  protected boolean swigCMemOwn;

  protected INCOMING_ACTION_DATA_UNI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to address 0, so a setter given null passes 0 instead of throwing here.
   */
  protected static long getCPtr(INCOMING_ACTION_DATA_UNI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned record when delete was never called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both free the record; afterwards the
   * address is 0 whether or not memory was freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_INCOMING_ACTION_DATA_UNI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Sends the nested record's address together with the wrapper itself, which keeps that wrapper
   * reachable during the native call.
   */
  public void setDial(DIAL_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_dial_set(swigCPtr, this, DIAL_DATA.getCPtr(value), value);
  }

  public DIAL_DATA getDial() {
    // The wrapper is built with ownership false, so deleting it never frees native memory and it
    // is only valid while that memory lives; a native address of 0 gives null.
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_dial_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DIAL_DATA(cPtr, false);
  }

  public void setCall(CALL_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_call_set(swigCPtr, this, CALL_DATA.getCPtr(value), value);
  }

  public CALL_DATA getCall() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_call_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CALL_DATA(cPtr, false);
  }

  public void setDouble_call(ACTION_DOUBLE_CALL_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_double_call_set(swigCPtr, this, ACTION_DOUBLE_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_DOUBLE_CALL_DATA getDouble_call() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_double_call_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_DOUBLE_CALL_DATA(cPtr, false);
  }

  public void setConsultation(ACTION_CONSULTATION_CALL_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_consultation_set(swigCPtr, this, ACTION_CONSULTATION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CONSULTATION_CALL_DATA getConsultation() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_consultation_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_CONSULTATION_CALL_DATA(cPtr, false);
  }

  public void setDeflect(ACTION_DEFLECT_CALL_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_deflect_set(swigCPtr, this, ACTION_DEFLECT_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_DEFLECT_CALL_DATA getDeflect() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_deflect_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_DEFLECT_CALL_DATA(cPtr, false);
  }

  public void setGenerateDTMF(ACTION_GENERATE_DTMF_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_generateDTMF_set(swigCPtr, this, ACTION_GENERATE_DTMF_DATA.getCPtr(value), value);
  }

  public ACTION_GENERATE_DTMF_DATA getGenerateDTMF() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_generateDTMF_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_GENERATE_DTMF_DATA(cPtr, false);
  }

  public void setSingle_step_transfer(ACTION_SINGLE_STEP_TRANSFER_CALL_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_single_step_transfer_set(swigCPtr, this, ACTION_SINGLE_STEP_TRANSFER_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_SINGLE_STEP_TRANSFER_CALL_DATA getSingle_step_transfer() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_single_step_transfer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_SINGLE_STEP_TRANSFER_CALL_DATA(cPtr, false);
  }

  public void setForwarding(ACTION_FORWARDING_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_forwarding_set(swigCPtr, this, ACTION_FORWARDING_DATA.getCPtr(value), value);
  }

  public ACTION_FORWARDING_DATA getForwarding() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_forwarding_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_FORWARDING_DATA(cPtr, false);
  }

  public void setDnd(DND_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_dnd_set(swigCPtr, this, DND_DATA.getCPtr(value), value);
  }

  public DND_DATA getDnd() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_dnd_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DND_DATA(cPtr, false);
  }

  /**
   * Unlike the record members, the MWI status is a plain int passed by value.
   */
  public void setMwi_status(int value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_mwi_status_set(swigCPtr, this, value);
  }

  public int getMwi_status() {
    return sipJNI.INCOMING_ACTION_DATA_UNI_mwi_status_get(swigCPtr, this);
  }

  public void setSnap_shot_dev(SNAPSHOT_DEV_DATA value) {
    sipJNI.INCOMING_ACTION_DATA_UNI_snap_shot_dev_set(swigCPtr, this, SNAPSHOT_DEV_DATA.getCPtr(value), value);
  }

  public SNAPSHOT_DEV_DATA getSnap_shot_dev() {
    long cPtr = sipJNI.INCOMING_ACTION_DATA_UNI_snap_shot_dev_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SNAPSHOT_DEV_DATA(cPtr, false);
  }

  /**
   * Allocates a new native record and takes ownership of it, so delete or finalization frees it.
   */
  public INCOMING_ACTION_DATA_UNI() {
    this(sipJNI.new_INCOMING_ACTION_DATA_UNI(), true);
  }

}
