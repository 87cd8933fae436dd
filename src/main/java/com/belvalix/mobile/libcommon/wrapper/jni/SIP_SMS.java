/*
 * Java handle over a native SIP_SMS record holding the from and to users, their display names, the
 * message text, a server address and an int port. Setters and getters pass swigCPtr and this to
 * sipJNI field calls and store nothing in Java. SipMobileWrap.addMsg takes an SIP_SMS by its
 * address, so one deleted before that call is passed as address 0.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SIP_SMS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SIP_SMS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, which is how SipMobileWrap.addMsg sends a missing record to sipJNI.
   */
  protected static long getCPtr(SIP_SMS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SIP_SMS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSzFromUser(String value) {
    sipJNI.SIP_SMS_szFromUser_set(swigCPtr, this, value);
  }

  public String getSzFromUser() {
    return sipJNI.SIP_SMS_szFromUser_get(swigCPtr, this);
  }

  public void setSzToUser(String value) {
    sipJNI.SIP_SMS_szToUser_set(swigCPtr, this, value);
  }

  public String getSzToUser() {
    return sipJNI.SIP_SMS_szToUser_get(swigCPtr, this);
  }

  public void setSzFromDisplay(String value) {
    sipJNI.SIP_SMS_szFromDisplay_set(swigCPtr, this, value);
  }

  public String getSzFromDisplay() {
    return sipJNI.SIP_SMS_szFromDisplay_get(swigCPtr, this);
  }

  public void setSzToDisplay(String value) {
    sipJNI.SIP_SMS_szToDisplay_set(swigCPtr, this, value);
  }

  public String getSzToDisplay() {
    return sipJNI.SIP_SMS_szToDisplay_get(swigCPtr, this);
  }

  public void setSzText(String value) {
    sipJNI.SIP_SMS_szText_set(swigCPtr, this, value);
  }

  public String getSzText() {
    return sipJNI.SIP_SMS_szText_get(swigCPtr, this);
  }

  public void setSzServAddr(String value) {
    sipJNI.SIP_SMS_szServAddr_set(swigCPtr, this, value);
  }

  public String getSzServAddr() {
    return sipJNI.SIP_SMS_szServAddr_get(swigCPtr, this);
  }

  public void setNServPort(int value) {
    sipJNI.SIP_SMS_nServPort_set(swigCPtr, this, value);
  }

  public int getNServPort() {
    return sipJNI.SIP_SMS_nServPort_get(swigCPtr, this);
  }

  /**
   * Creates the native record and owns it, so delete or finalize passes it to
   * sipJNI.delete_SIP_SMS exactly once.
   */
  public SIP_SMS() {
    this(sipJNI.new_SIP_SMS(), true);
  }

}
