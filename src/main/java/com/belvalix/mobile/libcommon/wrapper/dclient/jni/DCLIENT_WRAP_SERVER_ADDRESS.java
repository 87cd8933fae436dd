/*
 * Wraps a native server-endpoint record made of an address string and a port.
 * dclient.setServerAddr hands it to the native client as a pointer. The public constructor
 * allocates an owned record. delete() or the finalizer frees it once.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class DCLIENT_WRAP_SERVER_ADDRESS {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DCLIENT_WRAP_SERVER_ADDRESS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DCLIENT_WRAP_SERVER_ADDRESS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * A non-owning wrapper only clears its pointer here, so a record it did not create is not freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dclientJNI.delete_DCLIENT_WRAP_SERVER_ADDRESS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIpaddr(String value) {
    dclientJNI.DCLIENT_WRAP_SERVER_ADDRESS_ipaddr_set(swigCPtr, this, value);
  }

  public String getIpaddr() {
    return dclientJNI.DCLIENT_WRAP_SERVER_ADDRESS_ipaddr_get(swigCPtr, this);
  }

  /**
   * The port travels as a Java long; this method applies no range check before dclientJNI stores
   * it.
   */
  public void setPort(long value) {
    dclientJNI.DCLIENT_WRAP_SERVER_ADDRESS_port_set(swigCPtr, this, value);
  }

  public long getPort() {
    return dclientJNI.DCLIENT_WRAP_SERVER_ADDRESS_port_get(swigCPtr, this);
  }

  public DCLIENT_WRAP_SERVER_ADDRESS() {
    this(dclientJNI.new_DCLIENT_WRAP_SERVER_ADDRESS(), true);
  }

}
