/*
 * Java counterpart of a native ICbMobileIpc object whose reportMessage takes an id, two int
 * parameters and optional extra data. There are four overloads: no data, a CALL_DATA record, a
 * SIP_SMS record, or a String. Each maps to its own numbered sipJNI entry, __SWIG_0 through
 * __SWIG_3. As in the other linked wrappers, the base class and subclasses use different entry
 * points, and the constructor allocates before calling director_connect.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ICbMobileIpc {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICbMobileIpc(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICbMobileIpc obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_ICbMobileIpc(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    sipJNI.ICbMobileIpc_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    sipJNI.ICbMobileIpc_change_ownership(this, swigCPtr, true);
  }

  public int reportMessage(int id, int param1, int param2) {
    // Overload without extra data; the exact base class goes to __SWIG_0 and a subclass to the
    // SwigExplicit __SWIG_0 entry.
    return (getClass() == ICbMobileIpc.class) ? sipJNI.ICbMobileIpc_reportMessage__SWIG_0(swigCPtr, this, id, param1, param2) : sipJNI.ICbMobileIpc_reportMessageSwigExplicitICbMobileIpc__SWIG_0(swigCPtr, this, id, param1, param2);
  }

  /**
   * Passing a bare null literal as data does not compile because three overloads match; the caller
   * must cast it to CALL_DATA, SIP_SMS or String.
   */
  public int reportMessage(int id, int param1, int param2, CALL_DATA data) {
    // The record is passed as its native pointer from getCPtr together with the object itself; a
    // null record becomes pointer 0.
    return (getClass() == ICbMobileIpc.class) ? sipJNI.ICbMobileIpc_reportMessage__SWIG_1(swigCPtr, this, id, param1, param2, CALL_DATA.getCPtr(data), data) : sipJNI.ICbMobileIpc_reportMessageSwigExplicitICbMobileIpc__SWIG_1(swigCPtr, this, id, param1, param2, CALL_DATA.getCPtr(data), data);
  }

  public int reportMessage(int id, int param1, int param2, SIP_SMS data) {
    return (getClass() == ICbMobileIpc.class) ? sipJNI.ICbMobileIpc_reportMessage__SWIG_2(swigCPtr, this, id, param1, param2, SIP_SMS.getCPtr(data), data) : sipJNI.ICbMobileIpc_reportMessageSwigExplicitICbMobileIpc__SWIG_2(swigCPtr, this, id, param1, param2, SIP_SMS.getCPtr(data), data);
  }

  public int reportMessage(int id, int param1, int param2, String data) {
    // The String is handed to sipJNI directly, with no conversion here.
    return (getClass() == ICbMobileIpc.class) ? sipJNI.ICbMobileIpc_reportMessage__SWIG_3(swigCPtr, this, id, param1, param2, data) : sipJNI.ICbMobileIpc_reportMessageSwigExplicitICbMobileIpc__SWIG_3(swigCPtr, this, id, param1, param2, data);
  }

  public ICbMobileIpc() {
    this(sipJNI.new_ICbMobileIpc(), true);
    sipJNI.ICbMobileIpc_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
