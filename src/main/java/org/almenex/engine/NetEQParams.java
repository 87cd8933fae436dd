/*
 * Wraps a native parameter struct through a long handle; bufLvFFBase is read and written on the
 * native side through avJNI. delete frees the struct only when this wrapper owns it.
 */
package org.almenex.engine;

public class NetEQParams {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected NetEQParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(NetEQParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        avJNI.delete_NetEQParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBufLvFFBase(int value) {
    avJNI.NetEQParams_bufLvFFBase_set(swigCPtr, this, value);
  }

  public int getBufLvFFBase() {
    return avJNI.NetEQParams_bufLvFFBase_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native struct owned by this wrapper.
   */
  public NetEQParams() {
    this(avJNI.new_NetEQParams(), true);
  }

}
