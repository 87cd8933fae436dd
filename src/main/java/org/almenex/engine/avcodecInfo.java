/*
 * Wraps one native struct behind a Java object: each getter and setter forwards to avJNI with the
 * stored native address, and the struct is freed through delete, called directly or from finalize,
 * only when this wrapper owns it.
 */
package org.almenex.engine;

public class avcodecInfo {
  /**
   * Native address of the struct; it is 0 after delete, and accessors then pass 0 to native code.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false the wrapper only borrows the struct, and delete merely drops the
   * address.
   */
  protected avcodecInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(avcodecInfo obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership before the native delete means a second call, or finalize after an
      // explicit delete, never frees the same struct twice; synchronized keeps the finalizer
      // thread and a caller from both entering at once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        avJNI.delete_avcodecInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    avJNI.avcodecInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return avJNI.avcodecInfo_name_get(swigCPtr, this);
  }

  public void setType(int value) {
    avJNI.avcodecInfo_type_set(swigCPtr, this, value);
  }

  public int getType() {
    return avJNI.avcodecInfo_type_get(swigCPtr, this);
  }

  public void setChannel(int value) {
    avJNI.avcodecInfo_channel_set(swigCPtr, this, value);
  }

  public int getChannel() {
    return avJNI.avcodecInfo_channel_get(swigCPtr, this);
  }

  public void setRate(int value) {
    avJNI.avcodecInfo_rate_set(swigCPtr, this, value);
  }

  public int getRate() {
    return avJNI.avcodecInfo_rate_get(swigCPtr, this);
  }

  public void setFreq(int value) {
    avJNI.avcodecInfo_freq_set(swigCPtr, this, value);
  }

  public int getFreq() {
    return avJNI.avcodecInfo_freq_get(swigCPtr, this);
  }

  public void setPacsize(int value) {
    avJNI.avcodecInfo_pacsize_set(swigCPtr, this, value);
  }

  public int getPacsize() {
    return avJNI.avcodecInfo_pacsize_get(swigCPtr, this);
  }

  public avcodecInfo() {
    // The public constructor always owns the struct it creates.
    this(avJNI.new_avcodecInfo(), true);
  }

}
