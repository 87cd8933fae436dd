/*
 * Java counterpart of a native ICbMobileDevctrl object with a single reboot operation. The
 * constructor allocates it and links it with director_connect. Ownership and disconnection work as
 * in the other linked wrappers: clearing swigCMemOwn makes delete() zero the pointer without a
 * native release.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ICbMobileDevctrl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICbMobileDevctrl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICbMobileDevctrl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_ICbMobileDevctrl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    sipJNI.ICbMobileDevctrl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    sipJNI.ICbMobileDevctrl_change_ownership(this, swigCPtr, true);
  }

  public int reboot() {
    // The exact base class uses the plain entry point, and any subclass uses the SwigExplicit one;
    // the int result is returned unchanged.
    return (getClass() == ICbMobileDevctrl.class) ? sipJNI.ICbMobileDevctrl_reboot(swigCPtr, this) : sipJNI.ICbMobileDevctrl_rebootSwigExplicitICbMobileDevctrl(swigCPtr, this);
  }

  public ICbMobileDevctrl() {
    this(sipJNI.new_ICbMobileDevctrl(), true);
    // Links only after this(...) has stored the new pointer and set ownership to true.
    sipJNI.ICbMobileDevctrl_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
