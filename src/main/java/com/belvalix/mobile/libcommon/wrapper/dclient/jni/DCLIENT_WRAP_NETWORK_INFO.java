/*
 * Wraps a native network-settings record holding an address, a mask, a gateway and two DNS servers
 * behind a raw pointer. Each getter or setter passes that pointer and this object to dclientJNI,
 * which reads or writes the native field. The public constructor allocates a record that this
 * wrapper owns. delete() frees it at most once, and finalize() calls delete() as a fallback when
 * the wrapper is collected.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_NETWORK_INFO {
  /**
   * Address of the native record; zero means there is none or it was already released, and
   * accessors then pass zero to dclientJNI.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper must free the native record; it is cleared before the free, so a
   * repeated delete() skips it.
   */
  protected transient boolean swigCMemOwn;

  protected DCLIENT_WRAP_NETWORK_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets callers hand a possibly null wrapper to native calls: null maps to pointer zero.
   */
  protected static long getCPtr(DCLIENT_WRAP_NETWORK_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls, including the finalizer's, free the record at most
   * once; a non-owning wrapper only forgets its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_NETWORK_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIpaddr(String value) {
    dclientJNI.DCLIENT_WRAP_NETWORK_INFO_ipaddr_set(swigCPtr, this, value);
  }

  public String getIpaddr() {
    return dclientJNI.DCLIENT_WRAP_NETWORK_INFO_ipaddr_get(swigCPtr, this);
  }

  public void setMask(String value) {
    dclientJNI.DCLIENT_WRAP_NETWORK_INFO_mask_set(swigCPtr, this, value);
  }

  public String getMask() {
    return dclientJNI.DCLIENT_WRAP_NETWORK_INFO_mask_get(swigCPtr, this);
  }

  public void setGateway(String value) {
    dclientJNI.DCLIENT_WRAP_NETWORK_INFO_gateway_set(swigCPtr, this, value);
  }

  public String getGateway() {
    return dclientJNI.DCLIENT_WRAP_NETWORK_INFO_gateway_get(swigCPtr, this);
  }

  public void setDns1(String value) {
    dclientJNI.DCLIENT_WRAP_NETWORK_INFO_dns1_set(swigCPtr, this, value);
  }

  public String getDns1() {
    return dclientJNI.DCLIENT_WRAP_NETWORK_INFO_dns1_get(swigCPtr, this);
  }

  public void setDns2(String value) {
    dclientJNI.DCLIENT_WRAP_NETWORK_INFO_dns2_set(swigCPtr, this, value);
  }

  public String getDns2() {
    return dclientJNI.DCLIENT_WRAP_NETWORK_INFO_dns2_get(swigCPtr, this);
  }

  /**
   * Passes true, so this wrapper owns the new record and delete() will free it.
   */
  public DCLIENT_WRAP_NETWORK_INFO() {
    this(dclientJNI.new_DCLIENT_WRAP_NETWORK_INFO(), true);
  }

}
