/*
 * Wraps a native forwarding record with a pointer-to-int field set and three FORWARD_DATA parts,
 * always, busy and noanswer, all reached through sipJNI by the stored native address. Getters wrap
 * the returned address without ownership and yield null when it is 0, so deleting a returned part
 * never frees native memory; only a record made by the public constructor is freed by delete or
 * finalization.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_FORWARDING_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_FORWARDING_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_FORWARDING_DATA obj)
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
        sipJNI.delete_ACTION_FORWARDING_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setSet(SWIGTYPE_p_int value)
  {
    // Unlike the FORWARD_DATA setters, this passes only the address and not the Java wrapper
    // object to the native call.
    sipJNI.ACTION_FORWARDING_DATA_set_set(this.swigCPtr, this, SWIGTYPE_p_int.getCPtr(value));
  }

  public SWIGTYPE_p_int getSet()
  {
    long cPtr = sipJNI.ACTION_FORWARDING_DATA_set_get(this.swigCPtr, this);
    // Returns a non-owning view of the int pointer stored in the record, not a copied int value.
    return cPtr == 0 ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  public void setAlways(FORWARD_DATA value)
  {
    sipJNI.ACTION_FORWARDING_DATA_always_set(this.swigCPtr, this, FORWARD_DATA.getCPtr(value), value);
  }

  public FORWARD_DATA getAlways()
  {
    long cPtr = sipJNI.ACTION_FORWARDING_DATA_always_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new FORWARD_DATA(cPtr, false);
  }

  public void setBusy(FORWARD_DATA value)
  {
    sipJNI.ACTION_FORWARDING_DATA_busy_set(this.swigCPtr, this, FORWARD_DATA.getCPtr(value), value);
  }

  public FORWARD_DATA getBusy()
  {
    long cPtr = sipJNI.ACTION_FORWARDING_DATA_busy_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new FORWARD_DATA(cPtr, false);
  }

  public void setNoanswer(FORWARD_DATA value)
  {
    sipJNI.ACTION_FORWARDING_DATA_noanswer_set(this.swigCPtr, this, FORWARD_DATA.getCPtr(value), value);
  }

  public FORWARD_DATA getNoanswer()
  {
    long cPtr = sipJNI.ACTION_FORWARDING_DATA_noanswer_get(this.swigCPtr, this);
    return cPtr == 0 ? null : new FORWARD_DATA(cPtr, false);
  }

  public ACTION_FORWARDING_DATA()
  {
    this(sipJNI.new_ACTION_FORWARDING_DATA(), true);
  }
}
