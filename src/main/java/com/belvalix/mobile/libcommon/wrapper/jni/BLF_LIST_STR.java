/*
 * Wraps a native BLF list struct that holds an item count, a received-list value and a
 * BLF_LIST_ITEM field, each accessed through sipJNI. Like the other wrappers, an owning instance
 * frees its struct once, through delete or finalize.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class BLF_LIST_STR {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BLF_LIST_STR(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BLF_LIST_STR obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_BLF_LIST_STR(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNListItemsNum(int value) {
    sipJNI.BLF_LIST_STR_nListItemsNum_set(swigCPtr, this, value);
  }

  public int getNListItemsNum() {
    return sipJNI.BLF_LIST_STR_nListItemsNum_get(swigCPtr, this);
  }

  public void setNBlfListRecved(int value) {
    sipJNI.BLF_LIST_STR_nBlfListRecved_set(swigCPtr, this, value);
  }

  public int getNBlfListRecved() {
    return sipJNI.BLF_LIST_STR_nBlfListRecved_get(swigCPtr, this);
  }

  public void setBlf_list(BLF_LIST_ITEM value) {
    // A null value is sent to native code as address zero.
    sipJNI.BLF_LIST_STR_blf_list_set(swigCPtr, this, BLF_LIST_ITEM.getCPtr(value), value);
  }

  public BLF_LIST_ITEM getBlf_list() {
    long cPtr = sipJNI.BLF_LIST_STR_blf_list_get(swigCPtr, this);
    // Returns a non-owning wrapper, so calling delete on it never frees the item's native memory.
    return (cPtr == 0) ? null : new BLF_LIST_ITEM(cPtr, false);
  }

  public BLF_LIST_STR() {
    this(sipJNI.new_BLF_LIST_STR(), true);
  }

}
