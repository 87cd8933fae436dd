/*
 * Java handle over a native SIP_MWI record. Its six message and fax counters are carried as long,
 * the waiting value as int and the account name as String. Each get or set forwards swigCPtr and
 * this to the matching sipJNI field call, and the wrapper keeps no copy of any value. The no-arg
 * constructor creates and owns the record, and delete releases it once and leaves swigCPtr at 0.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SIP_MWI {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SIP_MWI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SIP_MWI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize on the collector thread and an explicit call cannot both reach
   * sipJNI.delete_SIP_MWI. A wrapper made with cMemoryOwn false only has its address zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SIP_MWI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNNewMsg(long value) {
    sipJNI.SIP_MWI_nNewMsg_set(swigCPtr, this, value);
  }

  public long getNNewMsg() {
    return sipJNI.SIP_MWI_nNewMsg_get(swigCPtr, this);
  }

  public void setNOldMsg(long value) {
    sipJNI.SIP_MWI_nOldMsg_set(swigCPtr, this, value);
  }

  public long getNOldMsg() {
    return sipJNI.SIP_MWI_nOldMsg_get(swigCPtr, this);
  }

  public void setNUrgentNew(long value) {
    sipJNI.SIP_MWI_nUrgentNew_set(swigCPtr, this, value);
  }

  public long getNUrgentNew() {
    return sipJNI.SIP_MWI_nUrgentNew_get(swigCPtr, this);
  }

  public void setNUrgentOld(long value) {
    sipJNI.SIP_MWI_nUrgentOld_set(swigCPtr, this, value);
  }

  public long getNUrgentOld() {
    return sipJNI.SIP_MWI_nUrgentOld_get(swigCPtr, this);
  }

  public void setNNewFax(long value) {
    sipJNI.SIP_MWI_nNewFax_set(swigCPtr, this, value);
  }

  public long getNNewFax() {
    return sipJNI.SIP_MWI_nNewFax_get(swigCPtr, this);
  }

  public void setNOldFax(long value) {
    sipJNI.SIP_MWI_nOldFax_set(swigCPtr, this, value);
  }

  public long getNOldFax() {
    return sipJNI.SIP_MWI_nOldFax_get(swigCPtr, this);
  }

  public void setNMessageWaiting(int value) {
    sipJNI.SIP_MWI_nMessageWaiting_set(swigCPtr, this, value);
  }

  public int getNMessageWaiting() {
    return sipJNI.SIP_MWI_nMessageWaiting_get(swigCPtr, this);
  }

  public void setSzMessageAccount(String value) {
    sipJNI.SIP_MWI_szMessageAccount_set(swigCPtr, this, value);
  }

  public String getSzMessageAccount() {
    return sipJNI.SIP_MWI_szMessageAccount_get(swigCPtr, this);
  }

  public SIP_MWI() {
    this(sipJNI.new_SIP_MWI(), true);
  }

}
