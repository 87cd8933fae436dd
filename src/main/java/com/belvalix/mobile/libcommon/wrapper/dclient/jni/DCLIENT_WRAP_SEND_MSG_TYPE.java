/*
 * Integer codes for the kinds of outgoing message: a bind code, deletion of a bind code, alarm
 * handling, and Android or iOS status reports. Like the other code holders, each value is fetched
 * from dclientJNI at class initialization, so it cannot serve as a switch case label.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public final class DCLIENT_WRAP_SEND_MSG_TYPE {
  public final static int DCLIENT_WRAP_SEND_MSG_TYPE_BINDCODE = dclientJNI.DCLIENT_WRAP_SEND_MSG_TYPE_BINDCODE_get();
  public final static int DCLIENT_WRAP_SEND_MSG_TYPE_DELETE_BINDCODE = dclientJNI.DCLIENT_WRAP_SEND_MSG_TYPE_DELETE_BINDCODE_get();
  public final static int DCLIENT_WRAP_SEND_MSG_TYPE_ALARM_DEAL = dclientJNI.DCLIENT_WRAP_SEND_MSG_TYPE_ALARM_DEAL_get();
  public final static int DCLIENT_WRAP_SEND_MSG_TYPE_ANDROID_REPORT_STATUS = dclientJNI.DCLIENT_WRAP_SEND_MSG_TYPE_ANDROID_REPORT_STATUS_get();
  public final static int DCLIENT_WRAP_SEND_MSG_TYPE_IOS_REPORT_STATUS = dclientJNI.DCLIENT_WRAP_SEND_MSG_TYPE_IOS_REPORT_STATUS_get();
}
