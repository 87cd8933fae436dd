/*
 * Wraps a native deflect-call record holding the string new_dest and an ACTION_CALL_DATA part,
 * accessed through sipJNI by the stored native address. It owns and frees the record only when
 * built by its public constructor.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_DEFLECT_CALL_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_DEFLECT_CALL_DATA(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_DEFLECT_CALL_DATA obj)
  {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        sipJNI.delete_ACTION_DEFLECT_CALL_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNew_dest(String value)
  {
    sipJNI.ACTION_DEFLECT_CALL_DATA_new_dest_set(swigCPtr, this, value);
  }

  public String getNew_dest()
  {
    return sipJNI.ACTION_DEFLECT_CALL_DATA_new_dest_get(swigCPtr, this);
  }

  public void setCall(ACTION_CALL_DATA value)
  {
    sipJNI.ACTION_DEFLECT_CALL_DATA_call_set(swigCPtr, this, ACTION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CALL_DATA getCall()
  {
    // The returned wrapper does not own its address, so calling delete on it only zeroes its own
    // copy of the address; 0 from the native side yields null.
    long cPtr = sipJNI.ACTION_DEFLECT_CALL_DATA_call_get(swigCPtr, this);
    return cPtr == 0 ? null : new ACTION_CALL_DATA(cPtr, false);
  }

  public ACTION_DEFLECT_CALL_DATA()
  {
    this(sipJNI.new_ACTION_DEFLECT_CALL_DATA(), true);
  }
}
