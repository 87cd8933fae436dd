/*
 * Java handle over a native SIP_SAVE_OUTBOUND_INFO record with an outbound server string and an
 * int port, read and written through paired sipJNI field calls that take swigCPtr and this.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class SIP_SAVE_OUTBOUND_INFO {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SIP_SAVE_OUTBOUND_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SIP_SAVE_OUTBOUND_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before sipJNI.delete_SIP_SAVE_OUTBOUND_INFO and then zeroes swigCPtr. Later
   * calls do nothing, and later accessors pass address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_SIP_SAVE_OUTBOUND_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSzOutboundSrv(String value) {
    sipJNI.SIP_SAVE_OUTBOUND_INFO_szOutboundSrv_set(swigCPtr, this, value);
  }

  public String getSzOutboundSrv() {
    return sipJNI.SIP_SAVE_OUTBOUND_INFO_szOutboundSrv_get(swigCPtr, this);
  }

  public void setNOutboundSrvPort(int value) {
    sipJNI.SIP_SAVE_OUTBOUND_INFO_nOutboundSrvPort_set(swigCPtr, this, value);
  }

  public int getNOutboundSrvPort() {
    return sipJNI.SIP_SAVE_OUTBOUND_INFO_nOutboundSrvPort_get(swigCPtr, this);
  }

  public SIP_SAVE_OUTBOUND_INFO() {
    this(sipJNI.new_SIP_SAVE_OUTBOUND_INFO(), true);
  }

}
