/*
 * Wraps a native consultation-call record with a DIAL_DATA part and an ACTION_CALL_DATA part,
 * reached through sipJNI by the stored native address. Its getters wrap whatever address the
 * native side returns with ownership false, so deleting the returned object never frees that
 * memory, and an address of 0 comes back as null.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_CONSULTATION_CALL_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_CONSULTATION_CALL_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_CONSULTATION_CALL_DATA obj)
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
        sipJNI.delete_ACTION_CONSULTATION_CALL_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setDial(DIAL_DATA value)
  {
    sipJNI.ACTION_CONSULTATION_CALL_DATA_dial_set(this.swigCPtr, this, DIAL_DATA.getCPtr(value), value);
  }

  public DIAL_DATA getDial()
  {
    long cPtr = sipJNI.ACTION_CONSULTATION_CALL_DATA_dial_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new DIAL_DATA(cPtr, false);
  }

  public void setCall(ACTION_CALL_DATA value)
  {
    // ACTION_CALL_DATA.getCPtr maps a null value to 0, which is what the native setter then
    // receives.
    sipJNI.ACTION_CONSULTATION_CALL_DATA_call_set(this.swigCPtr, this, ACTION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CALL_DATA getCall()
  {
    long cPtr = sipJNI.ACTION_CONSULTATION_CALL_DATA_call_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new ACTION_CALL_DATA(cPtr, false);
  }

  public ACTION_CONSULTATION_CALL_DATA()
  {
    this(sipJNI.new_ACTION_CONSULTATION_CALL_DATA(), true);
  }
}
