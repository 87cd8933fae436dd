/*
 * Size limits for the string and identifier fields the native records hold. They cover the
 * sequence number, IP, value, time, URL, user, password, alarm fields, bind code and FCM token.
 * Every value comes from a dclientJNI getter when the interface is initialized. dclient implements
 * this interface, so the same names are reachable through it.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public interface dclientConstants {
  /**
   * These are run-time values, not compile-time constants, so they cannot size an annotation or
   * serve as a case label.
   */
  public final static int DCLIENT_WRAP_SEQUENCE_NUM_SIZE = dclientJNI.DCLIENT_WRAP_SEQUENCE_NUM_SIZE_get();
  public final static int DCLIENT_WRAP_IP_SIZE = dclientJNI.DCLIENT_WRAP_IP_SIZE_get();
  public final static int DCLIENT_WRAP_VALUE_SIZE = dclientJNI.DCLIENT_WRAP_VALUE_SIZE_get();
  public final static int DCLIENT_WRAP_TIME_SIZE = dclientJNI.DCLIENT_WRAP_TIME_SIZE_get();
  public final static int DCLIENT_WRAP_URL_SIZE = dclientJNI.DCLIENT_WRAP_URL_SIZE_get();
  public final static int DCLIENT_WRAP_USER_SIZE = dclientJNI.DCLIENT_WRAP_USER_SIZE_get();
  public final static int DCLIENT_WRAP_PASSWD_SIZE = dclientJNI.DCLIENT_WRAP_PASSWD_SIZE_get();
  public final static int DCLIENT_WRAP_ALARM_ID_SIZE = dclientJNI.DCLIENT_WRAP_ALARM_ID_SIZE_get();
  public final static int DCLIENT_WRAP_ALARM_TYPE_SIZE = dclientJNI.DCLIENT_WRAP_ALARM_TYPE_SIZE_get();
  public final static int DCLIENT_WRAP_ALARM_ADDR_SIZE = dclientJNI.DCLIENT_WRAP_ALARM_ADDR_SIZE_get();
  public final static int DCLIENT_WRAP_ALARM_DEAL_USER_SIZE = dclientJNI.DCLIENT_WRAP_ALARM_DEAL_USER_SIZE_get();
  public final static int DCLIENT_WRAP_ALARM_DEAL_RESULT_SIZE = dclientJNI.DCLIENT_WRAP_ALARM_DEAL_RESULT_SIZE_get();
  /**
   * None of the setters in this package check string length against these limits before passing a
   * value to dclientJNI.
   */
  public final static int DCLIENT_WRAP_BIND_CODE_SIZE = dclientJNI.DCLIENT_WRAP_BIND_CODE_SIZE_get();
  public final static int DCLIENT_WRAP_FCMTOKEN_SIZE = dclientJNI.DCLIENT_WRAP_FCMTOKEN_SIZE_get();
}
