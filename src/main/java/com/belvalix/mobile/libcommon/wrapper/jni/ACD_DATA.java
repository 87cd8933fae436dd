/*
 * Wraps a native ACD record with integer fields aid, state and nUnAvailCode and string fields
 * user, password and device, each read or written through its own sipJNI call on the stored native
 * address. The public constructor allocates the record and owns it; delete frees it only when
 * owned and then zeroes the address, and finalize routes through delete.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

/*
 * This class holds the structure of the jni
 * call to retrieve information about the ACD
 * */
public class ACD_DATA {
	  protected boolean swigCMemOwn;
	  private long swigCPtr;

	  protected ACD_DATA(long cPtr, boolean cMemoryOwn)
	  {
	    swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  protected static long getCPtr(ACD_DATA obj)
	  {
	    return obj == null ? 0 : obj.swigCPtr;
	  }

	  protected void finalize()
	  {
	    delete();
	  }

	  /**
	   * Synchronized so two concurrent calls, such as an explicit one and the finalizer's, cannot
	   * both free the record. Ownership is cleared before the native free and the address is
	   * zeroed after, so a second call finds 0 and does nothing.
	   */
	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        sipJNI.delete_ACD_DATA(this.swigCPtr);
	      }
	      this.swigCPtr = 0;
	    }
	  }

	  public void setAid(int value)
	  {
	    sipJNI.ACD_DATA_aid_set(this.swigCPtr, this, value);
	  }

	  public int getAid()
	  {
	    return sipJNI.ACD_DATA_aid_get(this.swigCPtr, this);
	  }

	  public void setState(int value)
	  {
	    sipJNI.ACD_DATA_state_set(this.swigCPtr, this, value);
	  }

	  public int getState()
	  {
	    return sipJNI.ACD_DATA_state_get(this.swigCPtr, this);
	  }

	  public void setNUnAvailCode(int value)
	  {
	    sipJNI.ACD_DATA_nUnAvailCode_set(this.swigCPtr, this, value);
	  }

	  public int getNUnAvailCode()
	  {
	    return sipJNI.ACD_DATA_nUnAvailCode_get(this.swigCPtr, this);
	  }

	  public void setUser(String value)
	  {
	    sipJNI.ACD_DATA_user_set(this.swigCPtr, this, value);
	  }

	  public String getUser()
	  {
	    return sipJNI.ACD_DATA_user_get(this.swigCPtr, this);
	  }

	  public void setPassword(String value)
	  {
	    sipJNI.ACD_DATA_password_set(this.swigCPtr, this, value);
	  }

	  public String getPassword()
	  {
	    return sipJNI.ACD_DATA_password_get(this.swigCPtr, this);
	  }

	  public void setDevice(String value)
	  {
	    sipJNI.ACD_DATA_device_set(this.swigCPtr, this, value);
	  }

	  public String getDevice()
	  {
	    return sipJNI.ACD_DATA_device_get(this.swigCPtr, this);
	  }

	  public ACD_DATA()
	  {
	    this(sipJNI.new_ACD_DATA(), true);
	  }
}
