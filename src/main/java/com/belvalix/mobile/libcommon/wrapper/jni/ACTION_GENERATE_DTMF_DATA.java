/*
 * Wraps a native DTMF-generation record holding a dtmf string and an ACTION_CALL_DATA part,
 * accessed through sipJNI by the stored native address. The public constructor allocates and owns
 * the record, which delete frees at most once.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_GENERATE_DTMF_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_GENERATE_DTMF_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_GENERATE_DTMF_DATA obj)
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
        sipJNI.delete_ACTION_GENERATE_DTMF_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setDtmf(String value)
  {
    sipJNI.ACTION_GENERATE_DTMF_DATA_dtmf_set(this.swigCPtr, this, value);
  }

  public String getDtmf()
  {
    return sipJNI.ACTION_GENERATE_DTMF_DATA_dtmf_get(this.swigCPtr, this);
  }

  public void setCall(ACTION_CALL_DATA value)
  {
    // Passes both the call's native address, 0 for a null value, and the wrapper itself to the
    // native setter.
    sipJNI.ACTION_GENERATE_DTMF_DATA_call_set(this.swigCPtr, this, ACTION_CALL_DATA.getCPtr(value), value);
  }

  public ACTION_CALL_DATA getCall()
  {
    long cPtr = sipJNI.ACTION_GENERATE_DTMF_DATA_call_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new ACTION_CALL_DATA(cPtr, false);
  }

  public ACTION_GENERATE_DTMF_DATA()
  {
    this(sipJNI.new_ACTION_GENERATE_DTMF_DATA(), true);
  }
}
