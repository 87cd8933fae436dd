/*
 * Wraps a native single-step-transfer record holding a transferred_to string and an
 * ACTION_CALL_DATA part, accessed through sipJNI by the stored native address. Instances from the
 * public constructor own the record and free it through delete or finalize; instances from the
 * protected constructor with ownership false never free it.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_SINGLE_STEP_TRANSFER_CALL_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_SINGLE_STEP_TRANSFER_CALL_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_SINGLE_STEP_TRANSFER_CALL_DATA obj)
  {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0){
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        sipJNI.delete_ACTION_SINGLE_STEP_TRANSFER_CALL_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setTransferred_to(String value)
  {
    sipJNI.ACTION_SINGLE_STEP_TRANSFER_CALL_DATA_transferred_to_set(this.swigCPtr, this, value);
  }

  public String getTransferred_to()
  {
    return sipJNI.ACTION_SINGLE_STEP_TRANSFER_CALL_DATA_transferred_to_get(this.swigCPtr, this);
  }

  public void setCall(ACTION_CALL_DATA value)
  {
    sipJNI.ACTION_SINGLE_STEP_TRANSFER_CALL_DATA_call_set(this.swigCPtr, this, ACTION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CALL_DATA getCall()
  {
    long cPtr = sipJNI.ACTION_SINGLE_STEP_TRANSFER_CALL_DATA_call_get(this.swigCPtr, this);
    // Ownership false keeps the returned call wrapper from freeing memory it did not allocate; a 0
    // address yields null.
    return cPtr == 0 ? null : new ACTION_CALL_DATA(cPtr, false);
  }

  public ACTION_SINGLE_STEP_TRANSFER_CALL_DATA()
  {
    this(sipJNI.new_ACTION_SINGLE_STEP_TRANSFER_CALL_DATA(), true);
  }
}
