/*
 * Wraps a native BLF list entry whose integer and string fields each have a matching sipJNI getter
 * and setter, with no checks or conversion on the Java side. The public constructor allocates a
 * fresh struct that this wrapper owns. Wrappers handed out by BLF_LINKED_LIST_ITEM.getItem and
 * BLF_LIST_STR.getBlf_list are built with ownership off. Only an owning wrapper releases native
 * memory, in delete or finalize.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class BLF_LIST_ITEM {
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native struct; delete clears it after the first
   * free.
   */
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, neither delete nor finalize will free the struct at cPtr.
   */
  protected BLF_LIST_ITEM(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives zero for null, so a missing item reaches native code as address zero.
   */
  protected static long getCPtr(BLF_LIST_ITEM obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_BLF_LIST_ITEM(swigCPtr);
      }
      // Reset even for non-owning wrappers, so later accessor calls pass address zero rather than
      // the old address.
      swigCPtr = 0;
    }
  }

  public void setNCseq(int value) {
    sipJNI.BLF_LIST_ITEM_nCseq_set(swigCPtr, this, value);
  }

  public int getNCseq() {
    return sipJNI.BLF_LIST_ITEM_nCseq_get(swigCPtr, this);
  }

  public void setNAccountID(int value) {
    sipJNI.BLF_LIST_ITEM_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.BLF_LIST_ITEM_nAccountID_get(swigCPtr, this);
  }

  public void setSzListenCallID(String value) {
    sipJNI.BLF_LIST_ITEM_szListenCallID_set(swigCPtr, this, value);
  }

  public String getSzListenCallID() {
    return sipJNI.BLF_LIST_ITEM_szListenCallID_get(swigCPtr, this);
  }

  public void setSzListenLocalUserName(String value) {
    sipJNI.BLF_LIST_ITEM_szListenLocalUserName_set(swigCPtr, this, value);
  }

  public String getSzListenLocalUserName() {
    return sipJNI.BLF_LIST_ITEM_szListenLocalUserName_get(swigCPtr, this);
  }

  public void setSzListenLocalDisplayName(String value) {
    sipJNI.BLF_LIST_ITEM_szListenLocalDisplayName_set(swigCPtr, this, value);
  }

  public String getSzListenLocalDisplayName() {
    return sipJNI.BLF_LIST_ITEM_szListenLocalDisplayName_get(swigCPtr, this);
  }

  public void setSzListenRemoteUserName(String value) {
    sipJNI.BLF_LIST_ITEM_szListenRemoteUserName_set(swigCPtr, this, value);
  }

  public String getSzListenRemoteUserName() {
    return sipJNI.BLF_LIST_ITEM_szListenRemoteUserName_get(swigCPtr, this);
  }

  public void setSzListenRemoteDisplayName(String value) {
    sipJNI.BLF_LIST_ITEM_szListenRemoteDisplayName_set(swigCPtr, this, value);
  }

  public String getSzListenRemoteDisplayName() {
    return sipJNI.BLF_LIST_ITEM_szListenRemoteDisplayName_get(swigCPtr, this);
  }

  public void setSzListenRemoteURI(String value) {
    sipJNI.BLF_LIST_ITEM_szListenRemoteURI_set(swigCPtr, this, value);
  }

  public String getSzListenRemoteURI() {
    return sipJNI.BLF_LIST_ITEM_szListenRemoteURI_get(swigCPtr, this);
  }

  public void setNDirection(int value) {
    sipJNI.BLF_LIST_ITEM_nDirection_set(swigCPtr, this, value);
  }

  public int getNDirection() {
    return sipJNI.BLF_LIST_ITEM_nDirection_get(swigCPtr, this);
  }

  public void setNBlfStatus(int value) {
    sipJNI.BLF_LIST_ITEM_nBlfStatus_set(swigCPtr, this, value);
  }

  public int getNBlfStatus() {
    return sipJNI.BLF_LIST_ITEM_nBlfStatus_get(swigCPtr, this);
  }

  public void setNBlfSubStatus(int value) {
    sipJNI.BLF_LIST_ITEM_nBlfSubStatus_set(swigCPtr, this, value);
  }

  public int getNBlfSubStatus() {
    return sipJNI.BLF_LIST_ITEM_nBlfSubStatus_get(swigCPtr, this);
  }

  /**
   * The flag is exchanged as a plain int and passed to the native field unchanged; no mapping to
   * boolean is done.
   */
  public void setBIsBLFList(int value) {
    sipJNI.BLF_LIST_ITEM_bIsBLFList_set(swigCPtr, this, value);
  }

  public int getBIsBLFList() {
    return sipJNI.BLF_LIST_ITEM_bIsBLFList_get(swigCPtr, this);
  }

  public BLF_LIST_ITEM() {
    this(sipJNI.new_BLF_LIST_ITEM(), true);
  }

}
