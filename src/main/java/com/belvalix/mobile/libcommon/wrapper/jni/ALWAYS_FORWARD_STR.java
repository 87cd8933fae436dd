/*
 * Wraps a native always-forward record made only of strings, enable, last_enable, target, on_code
 * and off_code, each read or written by its own sipJNI call on the stored native address. The
 * public constructor allocates the record and owns it; delete frees it when owned and zeroes the
 * address, so repeated calls and the later finalize call do nothing more.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ALWAYS_FORWARD_STR {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ALWAYS_FORWARD_STR(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ALWAYS_FORWARD_STR obj)
  {
    // Gives native calls the address of a wrapper, or 0 for null, without changing who owns it.
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Synchronized so concurrent calls cannot both pass the address check and free the record twice.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0){
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        sipJNI.delete_ALWAYS_FORWARD_STR(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setEnable(String value)
  {
    sipJNI.ALWAYS_FORWARD_STR_enable_set(this.swigCPtr, this, value);
  }

  public String getEnable()
  {
    return sipJNI.ALWAYS_FORWARD_STR_enable_get(this.swigCPtr, this);
  }

  public void setLast_enable(String value)
  {
    sipJNI.ALWAYS_FORWARD_STR_last_enable_set(this.swigCPtr, this, value);
  }

  public String getLast_enable()
  {
    return sipJNI.ALWAYS_FORWARD_STR_last_enable_get(this.swigCPtr, this);
  }

  public void setTarget(String value)
  {
    sipJNI.ALWAYS_FORWARD_STR_target_set(this.swigCPtr, this, value);
  }

  public String getTarget()
  {
    return sipJNI.ALWAYS_FORWARD_STR_target_get(this.swigCPtr, this);
  }

  public void setOn_code(String value)
  {
    sipJNI.ALWAYS_FORWARD_STR_on_code_set(this.swigCPtr, this, value);
  }

  public String getOn_code()
  {
    return sipJNI.ALWAYS_FORWARD_STR_on_code_get(this.swigCPtr, this);
  }

  public void setOff_code(String value)
  {
    sipJNI.ALWAYS_FORWARD_STR_off_code_set(this.swigCPtr, this, value);
  }

  public String getOff_code()
  {
    return sipJNI.ALWAYS_FORWARD_STR_off_code_get(this.swigCPtr, this);
  }

  public ALWAYS_FORWARD_STR()
  {
    this(sipJNI.new_ALWAYS_FORWARD_STR(), true);
  }
}
