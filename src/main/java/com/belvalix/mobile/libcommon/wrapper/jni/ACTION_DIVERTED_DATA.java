/*
 * Wraps a native diverted-call record holding an integer cid and a string new_dest, each read or
 * written by a sipJNI call on the stored native address.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ACTION_DIVERTED_DATA {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ACTION_DIVERTED_DATA(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ACTION_DIVERTED_DATA obj)
  {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Frees the record only if this wrapper owns it, clearing ownership first; the address is zeroed
   * either way, so later calls skip the whole block.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0){
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        sipJNI.delete_ACTION_DIVERTED_DATA(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  public void setCid(int value)
  {
    sipJNI.ACTION_DIVERTED_DATA_cid_set(this.swigCPtr, this, value);
  }

  public int getCid()
  {
    return sipJNI.ACTION_DIVERTED_DATA_cid_get(this.swigCPtr, this);
  }

  public void setNew_dest(String value)
  {
    sipJNI.ACTION_DIVERTED_DATA_new_dest_set(this.swigCPtr, this, value);
  }

  public String getNew_dest()
  {
    return sipJNI.ACTION_DIVERTED_DATA_new_dest_get(this.swigCPtr, this);
  }

  public ACTION_DIVERTED_DATA()
  {
    this(sipJNI.new_ACTION_DIVERTED_DATA(), true);
  }
}
