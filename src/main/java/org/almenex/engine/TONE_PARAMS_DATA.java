/*
 * Wraps a native tone parameter record with a mix number, duration, combination mode and frequency
 * buffer. Each accessor reads or writes the native field through avJNI. delete frees the record
 * only when this wrapper owns it.
 */
package org.almenex.engine;

public class TONE_PARAMS_DATA {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected TONE_PARAMS_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(TONE_PARAMS_DATA obj) {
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
        avJNI.delete_TONE_PARAMS_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMixNumber(int value) {
    avJNI.TONE_PARAMS_DATA_mixNumber_set(swigCPtr, this, value);
  }

  public int getMixNumber() {
    return avJNI.TONE_PARAMS_DATA_mixNumber_get(swigCPtr, this);
  }

  public void setDuration(int value) {
    avJNI.TONE_PARAMS_DATA_duration_set(swigCPtr, this, value);
  }

  public int getDuration() {
    return avJNI.TONE_PARAMS_DATA_duration_get(swigCPtr, this);
  }

  public void setCombiType(COMBI_TYPE value) {
    // Stored natively as the enum's int code, for example MODULATION as 1. getCombiType converts
    // it back through swigToEnum, which throws on an unknown code.
    avJNI.TONE_PARAMS_DATA_combiType_set(swigCPtr, this, value.swigValue());
  }

  public COMBI_TYPE getCombiType() {
    return COMBI_TYPE.swigToEnum(avJNI.TONE_PARAMS_DATA_combiType_get(swigCPtr, this));
  }

  public void setFrequence(SWIGTYPE_p_short value) {
    avJNI.TONE_PARAMS_DATA_frequence_set(swigCPtr, this, SWIGTYPE_p_short.getCPtr(value));
  }

  public SWIGTYPE_p_short getFrequence() {
    long cPtr = avJNI.TONE_PARAMS_DATA_frequence_get(swigCPtr, this);
    // A zero pointer becomes null; the returned wrapper never frees the buffer.
    return (cPtr == 0) ? null : new SWIGTYPE_p_short(cPtr, false);
  }

  /**
   * Writes one element by index in native code and returns the native int result. The other
   * setFrequence overload replaces the pointer itself.
   */
  public int setFrequence(int index, int value) {
    return avJNI.TONE_PARAMS_DATA_setFrequence(swigCPtr, this, index, value);
  }

  public TONE_PARAMS_DATA() {
    this(avJNI.new_TONE_PARAMS_DATA(), true);
  }

}
