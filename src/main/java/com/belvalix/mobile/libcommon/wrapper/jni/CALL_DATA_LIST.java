/*
 * Wraps one native list node that holds a CALL_DATA and a link to the next node, using the same
 * handle and ownership rules as CALL_DATA.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class CALL_DATA_LIST {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CALL_DATA_LIST(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CALL_DATA_LIST obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_CALL_DATA_LIST(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setData(CALL_DATA value) {
    sipJNI.CALL_DATA_LIST_data_set(swigCPtr, this, CALL_DATA.getCPtr(value), value);
  }

  public CALL_DATA getData() {
    // The result never owns its record, and it is null at a 0 handle.
    long cPtr = sipJNI.CALL_DATA_LIST_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CALL_DATA(cPtr, false);
  }

  public void setNext(CALL_DATA_LIST value) {
    sipJNI.CALL_DATA_LIST_next_set(swigCPtr, this, CALL_DATA_LIST.getCPtr(value), value);
  }

  /**
   * Returns null at the end of the chain, so a walk is node = node.getNext() until null. Each step
   * builds a fresh non-owning wrapper; only a node made with the public constructor frees
   * anything.
   */
  public CALL_DATA_LIST getNext() {
    long cPtr = sipJNI.CALL_DATA_LIST_next_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CALL_DATA_LIST(cPtr, false);
  }

  public CALL_DATA_LIST() {
    this(sipJNI.new_CALL_DATA_LIST(), true);
  }

}
