/*
 * Wraps a native list node that holds one BLF_LIST_ITEM and a link to the next node, with both
 * fields read and written through sipJNI.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class BLF_LINKED_LIST_ITEM {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected BLF_LINKED_LIST_ITEM(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BLF_LINKED_LIST_ITEM obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_BLF_LINKED_LIST_ITEM(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setItem(BLF_LIST_ITEM value) {
    // A null value becomes address zero through getCPtr, and passing the Java object keeps it
    // reachable for the duration of the native call.
    sipJNI.BLF_LINKED_LIST_ITEM_item_set(swigCPtr, this, BLF_LIST_ITEM.getCPtr(value), value);
  }

  public BLF_LIST_ITEM getItem() {
    long cPtr = sipJNI.BLF_LINKED_LIST_ITEM_item_get(swigCPtr, this);
    // The wrapper made here does not own the item, so deleting it frees nothing; a zero address
    // yields null.
    return (cPtr == 0) ? null : new BLF_LIST_ITEM(cPtr, false);
  }

  public void setNext(BLF_LINKED_LIST_ITEM value) {
    sipJNI.BLF_LINKED_LIST_ITEM_next_set(swigCPtr, this, BLF_LINKED_LIST_ITEM.getCPtr(value), value);
  }

  public BLF_LINKED_LIST_ITEM getNext() {
    long cPtr = sipJNI.BLF_LINKED_LIST_ITEM_next_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BLF_LINKED_LIST_ITEM(cPtr, false);
  }

  public BLF_LINKED_LIST_ITEM() {
    this(sipJNI.new_BLF_LINKED_LIST_ITEM(), true);
  }

}
