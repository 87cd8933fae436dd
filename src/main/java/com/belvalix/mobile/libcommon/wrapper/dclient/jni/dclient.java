/*
 * Static entry points to the native client. They register a callback, set the server address and
 * the network settings, send messages, query the connection status, and start up or shut down the
 * client. Each method converts wrapper objects to pointers with getCPtr and returns dclientJNI's
 * int result unchanged. The methods add no checks and enforce no call order of their own. The
 * class also inherits the size constants of dclientConstants.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public class dclient implements dclientConstants {
  /**
   * Keep a reference to the callback for as long as it is registered: if it owns its native
   * object, collecting it runs delete() and frees that object.
   */
  public static int registerDclientCb(ICbDclient pCbDclient) {
    return dclientJNI.registerDclientCb(ICbDclient.getCPtr(pCbDclient), pCbDclient);
  }

  public static int unregisterDclientCb() {
    return dclientJNI.unregisterDclientCb();
  }

  /**
   * A null argument is sent as pointer zero; how that is handled depends on dclientJNI.
   */
  public static int setServerAddr(DCLIENT_WRAP_SERVER_ADDRESS server_addr) {
    return dclientJNI.setServerAddr(DCLIENT_WRAP_SERVER_ADDRESS.getCPtr(server_addr), server_addr);
  }

  public static int setNetworkStatus(DCLIENT_WRAP_NETWORK_INFO network_info) {
    return dclientJNI.setNetworkStatus(DCLIENT_WRAP_NETWORK_INFO.getCPtr(network_info), network_info);
  }

  /**
   * Sends only a code, two numeric parameters and a bind code string; richer payloads use
   * sendAlarmDealMsg or sendAppIdentityMsg.
   */
  public static int sendMsg(int msg_enum, long lParam, long wparam, String szBindCode) {
    return dclientJNI.sendMsg(msg_enum, lParam, wparam, szBindCode);
  }

  public static int sendAlarmDealMsg(int msg_enum, long lParam, long wparam, DCLIENT_WRAP_ALARM_DEAL_INFO alarm_deal_info) {
    return dclientJNI.sendAlarmDealMsg(msg_enum, lParam, wparam, DCLIENT_WRAP_ALARM_DEAL_INFO.getCPtr(alarm_deal_info), alarm_deal_info);
  }

  public static int sendAppIdentityMsg(int msg_enum, long lParam, long wparam, DCLIENT_WRAP_APP_REPORT_STATUS client_type_data) {
    return dclientJNI.sendAppIdentityMsg(msg_enum, lParam, wparam, DCLIENT_WRAP_APP_REPORT_STATUS.getCPtr(client_type_data), client_type_data);
  }

  public static int getConnectStatus() {
    return dclientJNI.getConnectStatus();
  }

  /**
   * Returns the native status as is; callers must check the int themselves, because nothing here
   * throws on failure.
   */
  public static int dclientInit() {
    return dclientJNI.dclientInit();
  }

  public static int dclientDeInit() {
    return dclientJNI.dclientDeInit();
  }

}
