/*
 * Java handle over a native SipMobileWrap object, with int-returning methods for init and deinit,
 * callback registration, start and stop, and posting messages. Each call forwards swigCPtr and
 * this to sipJNI and returns its int unchanged, so what a result means is set outside this class.
 * registerCB passes each of the four callback objects both as an address and as the object itself.
 * addMsg has three overloads that differ only in the attached record: INVITE_DATA, SIP_SMS or
 * none.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SipMobileWrap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SipMobileWrap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SipMobileWrap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SipMobileWrap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SipMobileWrap() {
    this(sipJNI.new_SipMobileWrap(), true);
  }

  public int jniInit() {
    return sipJNI.SipMobileWrap_jniInit(swigCPtr, this);
  }

  public int jniDeInit() {
    return sipJNI.SipMobileWrap_jniDeInit(swigCPtr, this);
  }

  /**
   * A null callback is sent as address 0 through its getCPtr, alongside the null object.
   */
  public int registerCB(ICbMobileIpc pCbMobileIpc, ICbMobileDevctrl pCbMobileDevctrl, ICbMobileConfig pCbMobileConfig, ICbMobileMessage pCbMobileMessage) {
    return sipJNI.SipMobileWrap_registerCB(swigCPtr, this, ICbMobileIpc.getCPtr(pCbMobileIpc), pCbMobileIpc, ICbMobileDevctrl.getCPtr(pCbMobileDevctrl), pCbMobileDevctrl, ICbMobileConfig.getCPtr(pCbMobileConfig), pCbMobileConfig, ICbMobileMessage.getCPtr(pCbMobileMessage), pCbMobileMessage);
  }

  public int unregisterCB() {
    return sipJNI.SipMobileWrap_unregisterCB(swigCPtr, this);
  }

  public int start() {
    return sipJNI.SipMobileWrap_start(swigCPtr, this);
  }

  public int stop() {
    return sipJNI.SipMobileWrap_stop(swigCPtr, this);
  }

  public int getRunFlag() {
    return sipJNI.SipMobileWrap_getRunFlag(swigCPtr, this);
  }

  public int addMsg(int id, int param1, int param2, INVITE_DATA data) {
    return sipJNI.SipMobileWrap_addMsg__SWIG_0(swigCPtr, this, id, param1, param2, INVITE_DATA.getCPtr(data), data);
  }

  public int addMsg(int id, int param1, int param2, SIP_SMS data) {
    return sipJNI.SipMobileWrap_addMsg__SWIG_1(swigCPtr, this, id, param1, param2, SIP_SMS.getCPtr(data), data);
  }

  /**
   * Uses the separate sipJNI addMsg__SWIG_2 entry, which takes no record pointer at all.
   */
  public int addMsg(int id, int param1, int param2) {
    return sipJNI.SipMobileWrap_addMsg__SWIG_2(swigCPtr, this, id, param1, param2);
  }

}
