/*
 * Wraps a native table of tone parameter records through a long handle. toneParamsData can be set
 * as a whole pointer or one entry at a time by index, and is read back as a non-owning
 * TONE_PARAMS_DATA.
 */
package org.almenex.engine;

public class TONE_TABLE_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected TONE_TABLE_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(TONE_TABLE_DATA obj) {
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
        avJNI.delete_TONE_TABLE_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setToneParamsData(TONE_PARAMS_DATA value) {
    // A null value passes handle 0.
    avJNI.TONE_TABLE_DATA_toneParamsData_set(swigCPtr, this, TONE_PARAMS_DATA.getCPtr(value), value);
  }

  public TONE_PARAMS_DATA getToneParamsData() {
    long cPtr = avJNI.TONE_TABLE_DATA_toneParamsData_get(swigCPtr, this);
    // The result is non-owning, so its delete only clears its handle and never frees native
    // memory. A zero pointer becomes null.
    return (cPtr == 0) ? null : new TONE_PARAMS_DATA(cPtr, false);
  }

  public int setToneParamsData(int index, TONE_PARAMS_DATA value) {
    // Writes one entry by index and returns the native int result.
    return avJNI.TONE_TABLE_DATA_setToneParamsData(swigCPtr, this, index, TONE_PARAMS_DATA.getCPtr(value), value);
  }

  public TONE_TABLE_DATA() {
    this(avJNI.new_TONE_TABLE_DATA(), true);
  }

}
