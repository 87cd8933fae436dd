/*
 * Wraps one native AOC information struct so Java code can read and write its fields through
 * sipJNI calls keyed by the stored native address. The public constructor allocates the struct and
 * takes ownership of it. The protected constructor wraps an address made elsewhere, with whatever
 * ownership the caller gives. An owning wrapper frees the struct once, either on an explicit
 * delete call or when the garbage collector finalizes it.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

/**
Aoc information struct
*/
public class AOC_INFO_DATA {
  /**
   * Native address of the wrapped struct; it is zero once delete has run or when nothing is
   * wrapped.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected AOC_INFO_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AOC_INFO_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free so that a second delete, whether explicit or from
        // finalize, never frees the same struct twice.
        swigCMemOwn = false;
        sipJNI.delete_AOC_INFO_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNAccountID(int value) {
    sipJNI.AOC_INFO_DATA_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.AOC_INFO_DATA_nAccountID_get(swigCPtr, this);
  }

  public void setNCallID(int value) {
    sipJNI.AOC_INFO_DATA_nCallID_set(swigCPtr, this, value);
  }

  public int getNCallID() {
    return sipJNI.AOC_INFO_DATA_nCallID_get(swigCPtr, this);
  }

  public void setNCseq(int value) {
    sipJNI.AOC_INFO_DATA_nCseq_set(swigCPtr, this, value);
  }

  public int getNCseq() {
    return sipJNI.AOC_INFO_DATA_nCseq_get(swigCPtr, this);
  }

  public void setNCurrencyID(int value) {
    sipJNI.AOC_INFO_DATA_nCurrencyID_set(swigCPtr, this, value);
  }

  public int getNCurrencyID() {
    return sipJNI.AOC_INFO_DATA_nCurrencyID_get(swigCPtr, this);
  }

  public void setNBillingID(int value) {
    sipJNI.AOC_INFO_DATA_nBillingID_set(swigCPtr, this, value);
  }

  public int getNBillingID() {
    return sipJNI.AOC_INFO_DATA_nBillingID_get(swigCPtr, this);
  }

  public void setSzCurrencyAmount(String value) {
    sipJNI.AOC_INFO_DATA_szCurrencyAmount_set(swigCPtr, this, value);
  }

  public String getSzCurrencyAmount() {
    return sipJNI.AOC_INFO_DATA_szCurrencyAmount_get(swigCPtr, this);
  }

  public void setSzChargeInfo(String value) {
    sipJNI.AOC_INFO_DATA_szChargeInfo_set(swigCPtr, this, value);
  }

  public String getSzChargeInfo() {
    return sipJNI.AOC_INFO_DATA_szChargeInfo_get(swigCPtr, this);
  }

  public AOC_INFO_DATA() {
    this(sipJNI.new_AOC_INFO_DATA(), true);
  }

}
