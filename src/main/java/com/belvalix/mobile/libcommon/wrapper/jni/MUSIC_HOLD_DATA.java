/*
 * Wraps a native music-on-hold record that holds an account ID, the IDs of the held call and the
 * music call, and a destination server address string. Each accessor copies one value to or from
 * the native field through sipJNI, and the object frees the record only when it owns it.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class MUSIC_HOLD_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MUSIC_HOLD_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MUSIC_HOLD_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free means a repeated call cannot free the
   * record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_MUSIC_HOLD_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNAccountID(int value) {
    sipJNI.MUSIC_HOLD_DATA_nAccountID_set(swigCPtr, this, value);
  }

  public int getNAccountID() {
    return sipJNI.MUSIC_HOLD_DATA_nAccountID_get(swigCPtr, this);
  }

  public void setNHoldCallID(int value) {
    sipJNI.MUSIC_HOLD_DATA_nHoldCallID_set(swigCPtr, this, value);
  }

  public int getNHoldCallID() {
    return sipJNI.MUSIC_HOLD_DATA_nHoldCallID_get(swigCPtr, this);
  }

  public void setNMusicCallID(int value) {
    sipJNI.MUSIC_HOLD_DATA_nMusicCallID_set(swigCPtr, this, value);
  }

  public int getNMusicCallID() {
    return sipJNI.MUSIC_HOLD_DATA_nMusicCallID_get(swigCPtr, this);
  }

  public void setSzDestSrvAddr(String value) {
    sipJNI.MUSIC_HOLD_DATA_szDestSrvAddr_set(swigCPtr, this, value);
  }

  public String getSzDestSrvAddr() {
    return sipJNI.MUSIC_HOLD_DATA_szDestSrvAddr_get(swigCPtr, this);
  }

  public MUSIC_HOLD_DATA() {
    this(sipJNI.new_MUSIC_HOLD_DATA(), true);
  }

}
