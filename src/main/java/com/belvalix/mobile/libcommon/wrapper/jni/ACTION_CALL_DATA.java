/*
 * Wraps a native call record holding integers cid and aid and the string remote_username, each
 * accessed by a sipJNI call on the stored native address. Instances built by the public
 * constructor own and free their record; other wrapper classes here build non-owning instances
 * around addresses the native side returns.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_CALL_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Pass cMemoryOwn false when the record belongs to another structure, so delete only zeroes the
   * address and leaves the memory alone.
   */
  protected ACTION_CALL_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_CALL_DATA obj)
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
        sipJNI.delete_ACTION_CALL_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setCid(int value)
  {
    sipJNI.ACTION_CALL_DATA_cid_set(this.swigCPtr, this, value);
  }

  public int getCid()
  {
    return sipJNI.ACTION_CALL_DATA_cid_get(this.swigCPtr, this);
  }

  public void setAid(int value)
  {
    sipJNI.ACTION_CALL_DATA_aid_set(this.swigCPtr, this, value);
  }

  public int getAid()
  {
    return sipJNI.ACTION_CALL_DATA_aid_get(this.swigCPtr, this);
  }

  public void setRemote_username(String value)
  {
    sipJNI.ACTION_CALL_DATA_remote_username_set(this.swigCPtr, this, value);
  }

  public String getRemote_username()
  {
    return sipJNI.ACTION_CALL_DATA_remote_username_get(this.swigCPtr, this);
  }

  public ACTION_CALL_DATA()
  {
    this(sipJNI.new_ACTION_CALL_DATA(), true);
  }
}
