/*
 * Java counterpart of a native ICbMobileConfig object, linked back to this Java object by
 * director_connect during construction. Each config accessor chooses between two sipJNI entry
 * points by the exact runtime class. The plain entry is used for ICbMobileConfig itself, and the
 * SwigExplicit entry for any subclass. Ownership of the native object can move between sides with
 * swigReleaseOwnership and swigTakeOwnership. swigDirectorDisconnect drops ownership and then
 * deletes, so only the Java pointer is cleared.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class ICbMobileConfig {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICbMobileConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICbMobileConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        sipJNI.delete_ICbMobileConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the following delete() only zeroes the pointer and never
    // calls the native delete.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Both the Java flag and the native side are updated; after this, delete() and finalize leave
    // the native object alone.
    swigCMemOwn = false;
    sipJNI.ICbMobileConfig_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Sets the flag again, so a later delete() passes the pointer to the native delete.
    swigCMemOwn = true;
    sipJNI.ICbMobileConfig_change_ownership(this, swigCPtr, true);
  }

  public int setString(int cfgId, int keyId, String val) {
    // An exact ICbMobileConfig instance takes the plain entry point. A subclass, for example one
    // overriding setString, takes the SwigExplicit entry point instead. The int result comes
    // straight from sipJNI.
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_setString(swigCPtr, this, cfgId, keyId, val) : sipJNI.ICbMobileConfig_setStringSwigExplicitICbMobileConfig(swigCPtr, this, cfgId, keyId, val);
  }

  /**
   * defVal is passed to native code along with both ids; this wrapper adds no fallback of its own.
   */
  public String getString(int cfgId, int keyId, String defVal) {
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_getString(swigCPtr, this, cfgId, keyId, defVal) : sipJNI.ICbMobileConfig_getStringSwigExplicitICbMobileConfig(swigCPtr, this, cfgId, keyId, defVal);
  }

  public int setInt(int cfgId, int keyId, int val) {
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_setInt(swigCPtr, this, cfgId, keyId, val) : sipJNI.ICbMobileConfig_setIntSwigExplicitICbMobileConfig(swigCPtr, this, cfgId, keyId, val);
  }

  public int getInt(int cfgId, int keyId, int defVal) {
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_getInt(swigCPtr, this, cfgId, keyId, defVal) : sipJNI.ICbMobileConfig_getIntSwigExplicitICbMobileConfig(swigCPtr, this, cfgId, keyId, defVal);
  }

  /**
   * Despite the name, values cross as Java double in both setFloat and getFloat.
   */
  public int setFloat(int cfgId, int keyId, double val) {
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_setFloat(swigCPtr, this, cfgId, keyId, val) : sipJNI.ICbMobileConfig_setFloatSwigExplicitICbMobileConfig(swigCPtr, this, cfgId, keyId, val);
  }

  public double getFloat(int cfgId, int keyId, double defVal) {
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_getFloat(swigCPtr, this, cfgId, keyId, defVal) : sipJNI.ICbMobileConfig_getFloatSwigExplicitICbMobileConfig(swigCPtr, this, cfgId, keyId, defVal);
  }

  public int isPortReserved(int port) {
    // The result is an int from native code, not a boolean.
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_isPortReserved(swigCPtr, this, port) : sipJNI.ICbMobileConfig_isPortReservedSwigExplicitICbMobileConfig(swigCPtr, this, port);
  }

  public String getUserAgent() {
    return (getClass() == ICbMobileConfig.class) ? sipJNI.ICbMobileConfig_getUserAgent(swigCPtr, this) : sipJNI.ICbMobileConfig_getUserAgentSwigExplicitICbMobileConfig(swigCPtr, this);
  }

  public ICbMobileConfig() {
    // Allocation must come first: director_connect needs the swigCPtr and ownership flag that
    // this(...) has just set.
    this(sipJNI.new_ICbMobileConfig(), true);
    sipJNI.ICbMobileConfig_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
