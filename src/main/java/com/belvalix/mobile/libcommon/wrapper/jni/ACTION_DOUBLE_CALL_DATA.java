/*
 * Wraps a native record pairing two ACTION_CALL_DATA parts, call1 and call2, reached through
 * sipJNI by the stored native address. Getters return non-owning ACTION_CALL_DATA wrappers, or
 * null for a native address of 0; setters hand the native side the part's address, which
 * ACTION_CALL_DATA.getCPtr sets to 0 for null.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_DOUBLE_CALL_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_DOUBLE_CALL_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_DOUBLE_CALL_DATA obj)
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
        sipJNI.delete_ACTION_DOUBLE_CALL_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setCall1(ACTION_CALL_DATA value)
  {
    sipJNI.ACTION_DOUBLE_CALL_DATA_call1_set(this.swigCPtr, this, ACTION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CALL_DATA getCall1()
  {
    long cPtr = sipJNI.ACTION_DOUBLE_CALL_DATA_call1_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new ACTION_CALL_DATA(cPtr, false);
  }

  public void setCall2(ACTION_CALL_DATA value)
  {
    sipJNI.ACTION_DOUBLE_CALL_DATA_call2_set(this.swigCPtr, this, ACTION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CALL_DATA getCall2()
  {
    // Each call builds a new wrapper object, so two calls give distinct Java objects even when
    // they report the same native address.
    long cPtr = sipJNI.ACTION_DOUBLE_CALL_DATA_call2_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new ACTION_CALL_DATA(cPtr, false);
  }

  public ACTION_DOUBLE_CALL_DATA()
  {
    this(sipJNI.new_ACTION_DOUBLE_CALL_DATA(), true);
  }
}
