/*
 * Callback object the native client calls into to report messages. A subclass overrides the
 * reportMessage overload for the payload it cares about. The constructor allocates a native
 * counterpart and connects it back to this Java object, so native reports reach the Java
 * overrides. Each overload passes a payload pointer from that payload's getCPtr, or zero for null.
 * Ownership can be moved between the Java and native sides, and that choice decides which side
 * frees the native object.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class ICbDclient {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native callback without connecting it back to Java; only the public
   * constructor makes that link.
   */
  protected ICbDclient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICbDclient obj) {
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
        dclientJNI.delete_ICbDclient(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before calling delete(), so the pointer is dropped without freeing the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, neither delete() nor the finalizer frees the native object; dclientJNI is told so
   * that the native side takes over its lifetime.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    dclientJNI.ICbDclient_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes this wrapper responsible again for freeing the native object in delete() or at
   * collection.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    dclientJNI.ICbDclient_change_ownership(this, swigCPtr, true);
  }

  /**
   * A plain ICbDclient calls the native method directly. For a subclass, the explicit variant runs
   * the base native behaviour, so that super.reportMessage(...) inside an override does not loop
   * back into the override itself.
   */
  public int reportMessage(int msgid, int lparam, int wparam) {
    return (getClass() == ICbDclient.class) ? dclientJNI.ICbDclient_reportMessage__SWIG_0(swigCPtr, this, msgid, lparam, wparam) : dclientJNI.ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_0(swigCPtr, this, msgid, lparam, wparam);
  }

  /**
   * Same dispatch as above; a null dat is passed as pointer zero together with the null object.
   */
  public int reportMessage(int msgid, int lparam, int wparam, DCLIENT_WRAP_ALARM_INFO dat) {
    return (getClass() == ICbDclient.class) ? dclientJNI.ICbDclient_reportMessage__SWIG_1(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_ALARM_INFO.getCPtr(dat), dat) : dclientJNI.ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_1(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_ALARM_INFO.getCPtr(dat), dat);
  }

  public int reportMessage(int msgid, int lparam, int wparam, DCLIENT_WRAP_BINDCODE_CHANGE_INFO dat) {
    return (getClass() == ICbDclient.class) ? dclientJNI.ICbDclient_reportMessage__SWIG_2(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_BINDCODE_CHANGE_INFO.getCPtr(dat), dat) : dclientJNI.ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_2(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_BINDCODE_CHANGE_INFO.getCPtr(dat), dat);
  }

  public int reportMessage(int msgid, int lparam, int wparam, DLCIENT_WRAP_BIND_CODE_CREATE dat) {
    return (getClass() == ICbDclient.class) ? dclientJNI.ICbDclient_reportMessage__SWIG_3(swigCPtr, this, msgid, lparam, wparam, DLCIENT_WRAP_BIND_CODE_CREATE.getCPtr(dat), dat) : dclientJNI.ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_3(swigCPtr, this, msgid, lparam, wparam, DLCIENT_WRAP_BIND_CODE_CREATE.getCPtr(dat), dat);
  }

  public int reportMessage(int msgid, int lparam, int wparam, DCLIENT_WRAP_ALARM_DEAL_INFO dat) {
    return (getClass() == ICbDclient.class) ? dclientJNI.ICbDclient_reportMessage__SWIG_4(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_ALARM_DEAL_INFO.getCPtr(dat), dat) : dclientJNI.ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_4(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_ALARM_DEAL_INFO.getCPtr(dat), dat);
  }

  public int reportMessage(int msgid, int lparam, int wparam, DCLIENT_WRAP_NOTIFY_CONF_CHANGE dat) {
    return (getClass() == ICbDclient.class) ? dclientJNI.ICbDclient_reportMessage__SWIG_5(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_NOTIFY_CONF_CHANGE.getCPtr(dat), dat) : dclientJNI.ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_5(swigCPtr, this, msgid, lparam, wparam, DCLIENT_WRAP_NOTIFY_CONF_CHANGE.getCPtr(dat), dat);
  }

  public ICbDclient() {
    this(dclientJNI.new_ICbDclient(), true);
    // Links the new native object to this Java object; without it, native reports would not reach
    // overridden methods.
    dclientJNI.ICbDclient_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
