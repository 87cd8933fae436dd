/*
 * Java peer for a native callback object reached through a long handle. The public constructor
 * allocates the native object and connects this Java object to it. The four event methods forward
 * to avJNI, and the ownership flag decides whether delete frees native memory.
 */
package org.almenex.engine;

public class Callback {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected Callback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Null maps to handle 0.
   */
  protected static long getCPtr(Callback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and repeatable: the handle is zeroed after the first call, so finalize and an
   * explicit delete can both run. Native memory is freed only while this wrapper owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        avJNI.delete_Callback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete only zeroes the handle and frees nothing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    avJNI.Callback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    avJNI.Callback_change_ownership(this, swigCPtr, true);
  }

  public int updateStats(int framerateI, int bitrateI, int packetloss, int framerateO, int bitrateO, int status) {
    // An exact Callback instance uses the plain native entry, and a subclass instance uses the
    // SwigExplicitCallback entry instead. The other three event methods split the same way.
    return (getClass() == Callback.class) ? avJNI.Callback_updateStats(swigCPtr, this, framerateI, bitrateI, packetloss, framerateO, bitrateO, status) : avJNI.Callback_updateStatsSwigExplicitCallback(swigCPtr, this, framerateI, bitrateI, packetloss, framerateO, bitrateO, status);
  }

  public int requestKeyFrame(int channel) {
    return (getClass() == Callback.class) ? avJNI.Callback_requestKeyFrame(swigCPtr, this, channel) : avJNI.Callback_requestKeyFrameSwigExplicitCallback(swigCPtr, this, channel);
  }

  public int videoChangeSize(int mediawidth, int mediawidth_self, int mediaheight) {
    return (getClass() == Callback.class) ? avJNI.Callback_videoChangeSize(swigCPtr, this, mediawidth, mediawidth_self, mediaheight) : avJNI.Callback_videoChangeSizeSwigExplicitCallback(swigCPtr, this, mediawidth, mediawidth_self, mediaheight);
  }

  public int reportDtmf(int channel, int dtmf, boolean isInband) {
    return (getClass() == Callback.class) ? avJNI.Callback_reportDtmf(swigCPtr, this, channel, dtmf, isInband) : avJNI.Callback_reportDtmfSwigExplicitCallback(swigCPtr, this, channel, dtmf, isInband);
  }

  public Callback() {
    // Allocates an owned native object, then connects this instance to it, passing the ownership
    // flag.
    this(avJNI.new_Callback(), true);
    avJNI.Callback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
