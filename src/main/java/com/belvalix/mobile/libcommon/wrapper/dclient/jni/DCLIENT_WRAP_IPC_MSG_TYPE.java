/*
 * Integer codes for the kinds of message the native client reports. Each code is read once from a
 * dclientJNI getter while this class is initialized, so the values live on the native side.
 * Because they are computed at run time, they are not compile-time constants. Java therefore
 * rejects them as case labels, and callers must compare them with if/else or a map.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public final class DCLIENT_WRAP_IPC_MSG_TYPE {
  /**
   * Reading any field first runs all twelve getters, so an error in dclientJNI surfaces on first
   * use of this class rather than at the line that uses the code.
   */
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_NONE = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_NONE_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_ALARM = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_DEAL_NOTIFY = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_DEAL_NOTIFY_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_BIND_CHANGE = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_BIND_CHANGE_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_UNBIND_CODE = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_UNBIND_CODE_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_RECONNECT_NOTIFY = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_RECONNECT_NOTIFY_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_CONNECT_STATUS_CHANGE = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_CONNECT_STATUS_CHANGE_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_CONF_CHANGE_NOTIFY = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_CONF_CHANGE_NOTIFY_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_APP_REPORT_STATUS_ACK = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_APP_REPORT_STATUS_ACK_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_APP_REQUEST_STATUS = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_APP_REQUEST_STATUS_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_DEVICELIST_CHANGE_NOTIFY = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_DEVICELIST_CHANGE_NOTIFY_get();
  public final static int DCLIENT_WRAP_IPC_MSG_TYPE_LOGOUT_SIP = dclientJNI.DCLIENT_WRAP_IPC_MSG_TYPE_LOGOUT_SIP_get();
}
