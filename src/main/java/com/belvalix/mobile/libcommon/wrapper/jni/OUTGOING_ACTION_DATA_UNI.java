/*
 * Wraps the native record nested in outgoing action data, holding call, generated digit, diverted,
 * double call, forwarding and DND records. Each setter passes a nested wrapper's address to
 * sipJNI, and each getter wraps the returned address in a new object that does not own it. The
 * no-argument constructor allocates a record this object owns.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class OUTGOING_ACTION_DATA_UNI {
  /**
   * Address of the native record; it is 0 after delete, and accessors still pass it on to sipJNI.
   */
  private long swigCPtr;
  /**
   * Only an owning wrapper frees native memory in delete; wrappers made from a getter have this
   * set to false.
   */
  protected boolean swigCMemOwn;

  protected OUTGOING_ACTION_DATA_UNI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OUTGOING_ACTION_DATA_UNI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_OUTGOING_ACTION_DATA_UNI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null argument is turned into address 0 by CALL_DATA.getCPtr.
   */
  public void setCall_data(CALL_DATA value) {
    sipJNI.OUTGOING_ACTION_DATA_UNI_call_data_set(swigCPtr, this, CALL_DATA.getCPtr(value), value);
  }

  public CALL_DATA getCall_data() {
    // Each call makes a new wrapper over the same address, so two results are separate objects but
    // may share native memory.
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_UNI_call_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CALL_DATA(cPtr, false);
  }

  public void setGenerated_digits(ACTION_GENERATE_DTMF_DATA value) {
    sipJNI.OUTGOING_ACTION_DATA_UNI_generated_digits_set(swigCPtr, this, ACTION_GENERATE_DTMF_DATA.getCPtr(value), value);
  }

  public ACTION_GENERATE_DTMF_DATA getGenerated_digits() {
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_UNI_generated_digits_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_GENERATE_DTMF_DATA(cPtr, false);
  }

  public void setDiverted(ACTION_DIVERTED_DATA value) {
    sipJNI.OUTGOING_ACTION_DATA_UNI_diverted_set(swigCPtr, this, ACTION_DIVERTED_DATA.getCPtr(value), value);
  }

  public ACTION_DIVERTED_DATA getDiverted() {
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_UNI_diverted_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_DIVERTED_DATA(cPtr, false);
  }

  public void setDouble_call(ACTION_DOUBLE_CALL_DATA value) {
    sipJNI.OUTGOING_ACTION_DATA_UNI_double_call_set(swigCPtr, this, ACTION_DOUBLE_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_DOUBLE_CALL_DATA getDouble_call() {
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_UNI_double_call_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_DOUBLE_CALL_DATA(cPtr, false);
  }

  public void setForwarding(ACTION_FORWARDING_DATA value) {
    sipJNI.OUTGOING_ACTION_DATA_UNI_forwarding_set(swigCPtr, this, ACTION_FORWARDING_DATA.getCPtr(value), value);
  }

  public ACTION_FORWARDING_DATA getForwarding() {
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_UNI_forwarding_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ACTION_FORWARDING_DATA(cPtr, false);
  }

  public void setDnd(DND_DATA value) {
    sipJNI.OUTGOING_ACTION_DATA_UNI_dnd_set(swigCPtr, this, DND_DATA.getCPtr(value), value);
  }

  public DND_DATA getDnd() {
    long cPtr = sipJNI.OUTGOING_ACTION_DATA_UNI_dnd_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DND_DATA(cPtr, false);
  }

  /**
   * Allocates a new native record and owns it until delete or finalization.
   */
  public OUTGOING_ACTION_DATA_UNI() {
    this(sipJNI.new_OUTGOING_ACTION_DATA_UNI(), true);
  }

}
