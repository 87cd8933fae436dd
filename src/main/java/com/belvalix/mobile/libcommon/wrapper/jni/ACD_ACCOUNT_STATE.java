/*
 * Wraps a native ACD account-state record that holds two integers, aid and state, reading and
 * writing each through a sipJNI call on the stored native address. The public constructor
 * allocates the record and marks this wrapper as its owner, so delete or finalization frees it.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

/*
 * This class holds the structure of the jni
 * call to retrieve the ACD state values
 * */
public class ACD_ACCOUNT_STATE {
	  protected boolean swigCMemOwn;
	  /**
	   * Native address of the record; it is 0 once delete has run.
	   */
	  private long swigCPtr;

	  protected ACD_ACCOUNT_STATE(long cPtr, boolean cMemoryOwn)
	  {
	    swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  protected static long getCPtr(ACD_ACCOUNT_STATE obj)
	  {
	    // A null wrapper maps to address 0 for passing into native calls.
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
	        sipJNI.delete_ACD_ACCOUNT_STATE(this.swigCPtr);
	      }
	      this.swigCPtr = 0;
	    }
	  }

	  public void setAid(int value)
	  {
	    sipJNI.ACD_ACCOUNT_STATE_aid_set(this.swigCPtr, this, value);
	  }

	  public int getAid()
	  {
	    return sipJNI.ACD_ACCOUNT_STATE_aid_get(this.swigCPtr, this);
	  }

	  public void setState(int value)
	  {
	    sipJNI.ACD_ACCOUNT_STATE_state_set(this.swigCPtr, this, value);
	  }

	  public int getState()
	  {
	    return sipJNI.ACD_ACCOUNT_STATE_state_get(this.swigCPtr, this);
	  }

	  public ACD_ACCOUNT_STATE()
	  {
	    this(sipJNI.new_ACD_ACCOUNT_STATE(), true);
	  }
	}
