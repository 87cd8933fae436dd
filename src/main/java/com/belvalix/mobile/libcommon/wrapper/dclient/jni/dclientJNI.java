/*
 * Declares the native entry points of a client library and the static hooks through which that
 * library calls back into Java. Each native struct is handled as a raw address kept in a long: a
 * new_ call returns it, paired _get and _set calls read and write one field, and a delete_ call
 * releases it. Calls that take a struct, such as setServerAddr, sendAppIdentityMsg,
 * sendAlarmDealMsg and setNetworkStatus, receive both that address and its Java wrapper object.
 * Incoming events arrive through the static SwigDirector_ methods at the end, which wrap any
 * struct address and pass it to an ICbDclient. Constants are fetched from native code at run time
 * rather than fixed in Java.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

/**
 * Holds no state; every method but the director hooks goes straight to native code. Native methods
 * are bound to their implementations by name, so renaming any native method here breaks the link
 * to the library.
 */
public class dclientJNI {
  /**
   * Like every call here that returns int, the native result is passed back unchanged; nothing on
   * the Java side checks it, so callers must read it themselves.
   */
  public final static native int dclientInit();
  public final static native int dclientDeInit();
  public final static native int getConnectStatus();
  /**
   * The callback is passed as its native address plus the Java object itself, the same pairing
   * used by every struct-taking call here. While the call runs, the Java argument is held as a
   * local reference and stays reachable.
   */
  public final static native int registerDclientCb(long jarg1, ICbDclient jarg1_);
  /**
   * Takes no argument, unlike registerDclientCb, so it cannot choose among callbacks.
   */
  public final static native int unregisterDclientCb();
  /**
   * The struct's fields are the ones reached through the DCLIENT_WRAP_SERVER_ADDRESS accessors
   * below: an ipaddr string and a port carried as a long.
   */
  public final static native int setServerAddr(long jarg1, DCLIENT_WRAP_SERVER_ADDRESS jarg1_);
  /**
   * Carries its payload as a plain String with no struct or wrapper, so it is the only send call
   * here that needs no native allocation from the Java side.
   */
  public final static native int sendMsg(int jarg1, long jarg2, long jarg3, String jarg4);
  /**
   * Shares the leading int and two longs with sendAlarmDealMsg. The fourth long is the struct
   * address and jarg4_ its wrapper; both should refer to the same struct.
   */
  public final static native int sendAppIdentityMsg(int jarg1, long jarg2, long jarg3, long jarg4, DCLIENT_WRAP_APP_REPORT_STATUS jarg4_);
  /**
   * The struct passed here holds five strings, set through the szID, szType, szUser, szResult and
   * szTime accessors of DCLIENT_WRAP_ALARM_DEAL_INFO.
   */
  public final static native int sendAlarmDealMsg(int jarg1, long jarg2, long jarg3, long jarg4, DCLIENT_WRAP_ALARM_DEAL_INFO jarg4_);
  /**
   * The network struct carries ipaddr, mask, gateway, dns1 and dns2, all as strings.
   */
  public final static native int setNetworkStatus(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_);
  /**
   * Because these are method calls, the sizes are not compile-time constants: they cannot serve as
   * switch labels or annotation values, and each read crosses into native code, so callers that
   * need one often may keep the result.
   */
  public final static native int DCLIENT_WRAP_ALARM_ADDR_SIZE_get();
  public final static native int DCLIENT_WRAP_ALARM_ID_SIZE_get();
  public final static native int DCLIENT_WRAP_ALARM_TYPE_SIZE_get();
  public final static native int DCLIENT_WRAP_ALARM_DEAL_USER_SIZE_get();
  public final static native int DCLIENT_WRAP_ALARM_DEAL_RESULT_SIZE_get();
  public final static native int DCLIENT_WRAP_PASSWD_SIZE_get();
  public final static native int DCLIENT_WRAP_USER_SIZE_get();
  public final static native int DCLIENT_WRAP_VALUE_SIZE_get();
  public final static native int DCLIENT_WRAP_SEQUENCE_NUM_SIZE_get();
  public final static native int DCLIENT_WRAP_BIND_CODE_SIZE_get();
  public final static native int DCLIENT_WRAP_URL_SIZE_get();
  public final static native int DCLIENT_WRAP_FCMTOKEN_SIZE_get();
  public final static native int DCLIENT_WRAP_IP_SIZE_get();
  public final static native int DCLIENT_WRAP_TIME_SIZE_get();
  /**
   * Each field accessor takes the struct address and its wrapper. A String setter hands the Java
   * string to native code to store, and a getter returns the native field as a String.
   */
  public final static native String DCLIENT_WRAP_ALARM_INFO_msg_seq_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_msg_seq_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, String jarg2);
  /**
   * Numeric fields such as ext and device_type travel as Java long in both directions.
   */
  public final static native long DCLIENT_WRAP_ALARM_INFO_ext_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_ext_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, long jarg2);
  public final static native long DCLIENT_WRAP_ALARM_INFO_device_type_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_device_type_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, long jarg2);
  public final static native String DCLIENT_WRAP_ALARM_INFO_alarm_id_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_alarm_id_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_INFO_alarm_type_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_alarm_type_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_INFO_address_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_address_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_INFO_alarm_time_get(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_INFO_alarm_time_set(long jarg1, DCLIENT_WRAP_ALARM_INFO jarg1_, String jarg2);
  /**
   * Releases the struct at the given address. Afterwards that address must not be passed to any
   * accessor or send call, and it must not be deleted a second time.
   */
  public final static native void delete_DCLIENT_WRAP_ALARM_INFO(long jarg1);
  /**
   * Pairs with delete_DCLIENT_WRAP_ALARM_INFO; the long it returns is the handle that every
   * DCLIENT_WRAP_ALARM_INFO accessor above expects.
   */
  public final static native long new_DCLIENT_WRAP_ALARM_INFO();
  public final static native String DCLIENT_WRAP_ALARM_DEAL_INFO_szID_get(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_DEAL_INFO_szID_set(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_DEAL_INFO_szType_get(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_DEAL_INFO_szType_set(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_DEAL_INFO_szUser_get(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_DEAL_INFO_szUser_set(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_DEAL_INFO_szResult_get(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_DEAL_INFO_szResult_set(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_ALARM_DEAL_INFO_szTime_get(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_);
  public final static native void DCLIENT_WRAP_ALARM_DEAL_INFO_szTime_set(long jarg1, DCLIENT_WRAP_ALARM_DEAL_INFO jarg1_, String jarg2);
  public final static native void delete_DCLIENT_WRAP_ALARM_DEAL_INFO(long jarg1);
  public final static native long new_DCLIENT_WRAP_ALARM_DEAL_INFO();
  /**
   * Incoming message-type codes, one native call each. Since they are not constants, matching an
   * int against them needs comparisons, such as if-chains or a lookup filled once, rather than
   * switch labels.
   */
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_NONE_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_LOGOUT_SIP_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_BIND_CHANGE_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_UNBIND_CODE_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_RECONNECT_NOTIFY_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_DEAL_NOTIFY_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_CONF_CHANGE_NOTIFY_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_DEVICELIST_CHANGE_NOTIFY_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_APP_REQUEST_STATUS_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_APP_REPORT_STATUS_ACK_get();
  public final static native int DCLIENT_WRAP_IPC_MSG_TYPE_CONNECT_STATUS_CHANGE_get();
  /**
   * Outgoing message-type codes, also fetched at run time and subject to the same rule.
   */
  public final static native int DCLIENT_WRAP_SEND_MSG_TYPE_BINDCODE_get();
  public final static native int DCLIENT_WRAP_SEND_MSG_TYPE_DELETE_BINDCODE_get();
  public final static native int DCLIENT_WRAP_SEND_MSG_TYPE_ALARM_DEAL_get();
  public final static native int DCLIENT_WRAP_SEND_MSG_TYPE_IOS_REPORT_STATUS_get();
  public final static native int DCLIENT_WRAP_SEND_MSG_TYPE_ANDROID_REPORT_STATUS_get();
  /**
   * The DLCIENT_ prefix is used consistently for this struct across its accessors, its new_ and
   * delete_ calls, and the SWIG_3 callback variants. Changing the spelling in one place alone
   * breaks the name binding.
   */
  public final static native long DLCIENT_WRAP_BIND_CODE_CREATE_nResult_get(long jarg1, DLCIENT_WRAP_BIND_CODE_CREATE jarg1_);
  public final static native void DLCIENT_WRAP_BIND_CODE_CREATE_nResult_set(long jarg1, DLCIENT_WRAP_BIND_CODE_CREATE jarg1_, long jarg2);
  public final static native long DLCIENT_WRAP_BIND_CODE_CREATE_nSequenceNum_get(long jarg1, DLCIENT_WRAP_BIND_CODE_CREATE jarg1_);
  public final static native void DLCIENT_WRAP_BIND_CODE_CREATE_nSequenceNum_set(long jarg1, DLCIENT_WRAP_BIND_CODE_CREATE jarg1_, long jarg2);
  public final static native String DLCIENT_WRAP_BIND_CODE_CREATE_szBindCode_get(long jarg1, DLCIENT_WRAP_BIND_CODE_CREATE jarg1_);
  public final static native void DLCIENT_WRAP_BIND_CODE_CREATE_szBindCode_set(long jarg1, DLCIENT_WRAP_BIND_CODE_CREATE jarg1_, String jarg2);
  public final static native void delete_DLCIENT_WRAP_BIND_CODE_CREATE(long jarg1);
  public final static native long new_DLCIENT_WRAP_BIND_CODE_CREATE();
  /**
   * The message sequence is a long in this struct and in DCLIENT_WRAP_APP_REPORT_STATUS, but a
   * String in DCLIENT_WRAP_ALARM_INFO and DCLIENT_WRAP_BINDCODE_CHANGE_INFO, so values cannot be
   * copied between them without conversion.
   */
  public final static native String DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szConfUrl_get(long jarg1, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg1_);
  public final static native void DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szConfUrl_set(long jarg1, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szBindCode_get(long jarg1, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg1_);
  public final static native void DCLIENT_WRAP_NOTIFY_CONF_CHANGE_szBindCode_set(long jarg1, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg1_, String jarg2);
  public final static native long DCLIENT_WRAP_NOTIFY_CONF_CHANGE_nMsgSeq_get(long jarg1, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg1_);
  public final static native void DCLIENT_WRAP_NOTIFY_CONF_CHANGE_nMsgSeq_set(long jarg1, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg1_, long jarg2);
  public final static native void delete_DCLIENT_WRAP_NOTIFY_CONF_CHANGE(long jarg1);
  public final static native long new_DCLIENT_WRAP_NOTIFY_CONF_CHANGE();
  /**
   * This struct holds four string fields (szUsr, szPasswd, szDeviceToken, szFcmToken) and two long
   * fields (nModuleID, nMsgSeq); it is the struct sendAppIdentityMsg takes.
   */
  public final static native String DCLIENT_WRAP_APP_REPORT_STATUS_szUsr_get(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_);
  public final static native void DCLIENT_WRAP_APP_REPORT_STATUS_szUsr_set(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_APP_REPORT_STATUS_szPasswd_get(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_);
  public final static native void DCLIENT_WRAP_APP_REPORT_STATUS_szPasswd_set(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_APP_REPORT_STATUS_szDeviceToken_get(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_);
  public final static native void DCLIENT_WRAP_APP_REPORT_STATUS_szDeviceToken_set(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_APP_REPORT_STATUS_szFcmToken_get(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_);
  public final static native void DCLIENT_WRAP_APP_REPORT_STATUS_szFcmToken_set(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_, String jarg2);
  public final static native long DCLIENT_WRAP_APP_REPORT_STATUS_nModuleID_get(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_);
  public final static native void DCLIENT_WRAP_APP_REPORT_STATUS_nModuleID_set(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_, long jarg2);
  public final static native long DCLIENT_WRAP_APP_REPORT_STATUS_nMsgSeq_get(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_);
  public final static native void DCLIENT_WRAP_APP_REPORT_STATUS_nMsgSeq_set(long jarg1, DCLIENT_WRAP_APP_REPORT_STATUS jarg1_, long jarg2);
  public final static native void delete_DCLIENT_WRAP_APP_REPORT_STATUS(long jarg1);
  public final static native long new_DCLIENT_WRAP_APP_REPORT_STATUS();
  /**
   * The port is carried as a long, as are all numeric struct fields here.
   */
  public final static native String DCLIENT_WRAP_SERVER_ADDRESS_ipaddr_get(long jarg1, DCLIENT_WRAP_SERVER_ADDRESS jarg1_);
  public final static native void DCLIENT_WRAP_SERVER_ADDRESS_ipaddr_set(long jarg1, DCLIENT_WRAP_SERVER_ADDRESS jarg1_, String jarg2);
  public final static native long DCLIENT_WRAP_SERVER_ADDRESS_port_get(long jarg1, DCLIENT_WRAP_SERVER_ADDRESS jarg1_);
  public final static native void DCLIENT_WRAP_SERVER_ADDRESS_port_set(long jarg1, DCLIENT_WRAP_SERVER_ADDRESS jarg1_, long jarg2);
  public final static native void delete_DCLIENT_WRAP_SERVER_ADDRESS(long jarg1);
  public final static native long new_DCLIENT_WRAP_SERVER_ADDRESS();
  /**
   * Every field of the network struct is a string, including mask and gateway, so no address
   * parsing happens in Java.
   */
  public final static native String DCLIENT_WRAP_NETWORK_INFO_ipaddr_get(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_);
  public final static native void DCLIENT_WRAP_NETWORK_INFO_ipaddr_set(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_NETWORK_INFO_mask_get(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_);
  public final static native void DCLIENT_WRAP_NETWORK_INFO_mask_set(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_NETWORK_INFO_gateway_get(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_);
  public final static native void DCLIENT_WRAP_NETWORK_INFO_gateway_set(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_NETWORK_INFO_dns1_get(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_);
  public final static native void DCLIENT_WRAP_NETWORK_INFO_dns1_set(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_NETWORK_INFO_dns2_get(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_);
  public final static native void DCLIENT_WRAP_NETWORK_INFO_dns2_set(long jarg1, DCLIENT_WRAP_NETWORK_INFO jarg1_, String jarg2);
  public final static native void delete_DCLIENT_WRAP_NETWORK_INFO(long jarg1);
  public final static native long new_DCLIENT_WRAP_NETWORK_INFO();
  /**
   * The status is a long here, while the BIND_CODE_STATUS_ codes below are fetched as int, so
   * comparing them widens the int.
   */
  public final static native long DCLIENT_WRAP_BINDCODE_CHANGE_INFO_status_get(long jarg1, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg1_);
  public final static native void DCLIENT_WRAP_BINDCODE_CHANGE_INFO_status_set(long jarg1, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg1_, long jarg2);
  public final static native String DCLIENT_WRAP_BINDCODE_CHANGE_INFO_msg_seq_get(long jarg1, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg1_);
  public final static native void DCLIENT_WRAP_BINDCODE_CHANGE_INFO_msg_seq_set(long jarg1, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg1_, String jarg2);
  public final static native String DCLIENT_WRAP_BINDCODE_CHANGE_INFO_bindcode_get(long jarg1, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg1_);
  public final static native void DCLIENT_WRAP_BINDCODE_CHANGE_INFO_bindcode_set(long jarg1, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg1_, String jarg2);
  public final static native void delete_DCLIENT_WRAP_BINDCODE_CHANGE_INFO(long jarg1);
  public final static native long new_DCLIENT_WRAP_BINDCODE_CHANGE_INFO();
  /**
   * Three bind-code status codes, fetched from native code like the other constants.
   */
  public final static native int DCLIENT_WRAP_BIND_CODE_STATUS_NEWBIND_get();
  public final static native int DCLIENT_WRAP_BIND_CODE_STATUS_UNBIND_get();
  public final static native int DCLIENT_WRAP_BIND_CODE_STATUS_NONE_get();
  /**
   * Creates the native counterpart of a callback object and returns its address; delete_ICbDclient
   * releases it.
   */
  public final static native long new_ICbDclient();
  public final static native void delete_ICbDclient(long jarg1);
  /**
   * Links a Java ICbDclient to its native object at cptr. mem_own states whether the Java side
   * owns that native object. When weak_global is true, the native side holds the Java object only
   * through a weak reference, so the Java code has to keep the callback reachable itself or it may
   * be collected.
   */
  public final static native void ICbDclient_director_connect(ICbDclient obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native object to the Java side or away from it, chosen by
   * take_or_release.
   */
  public final static native void ICbDclient_change_ownership(ICbDclient obj, long cptr, boolean take_or_release);
  /**
   * The SwigExplicit variants run the native base implementation directly. The plain reportMessage
   * variants below dispatch and can reach a Java override, so an override that wants the base
   * behaviour must call the explicit form, or it would call itself again.
   */
  public final static native int ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_0(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_1(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_ALARM_INFO jarg5_);
  public final static native int ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_2(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg5_);
  public final static native int ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_3(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DLCIENT_WRAP_BIND_CODE_CREATE jarg5_);
  public final static native int ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_4(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_ALARM_DEAL_INFO jarg5_);
  public final static native int ICbDclient_reportMessageSwigExplicitICbDclient__SWIG_5(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg5_);
  /**
   * Six overloads share three ints and differ only in the optional trailing struct: none, or one
   * of five struct types, each passed as address plus wrapper.
   */
  public final static native int ICbDclient_reportMessage__SWIG_0(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int ICbDclient_reportMessage__SWIG_1(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_ALARM_INFO jarg5_);
  public final static native int ICbDclient_reportMessage__SWIG_2(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_BINDCODE_CHANGE_INFO jarg5_);
  public final static native int ICbDclient_reportMessage__SWIG_3(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DLCIENT_WRAP_BIND_CODE_CREATE jarg5_);
  public final static native int ICbDclient_reportMessage__SWIG_4(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_ALARM_DEAL_INFO jarg5_);
  public final static native int ICbDclient_reportMessage__SWIG_5(long jarg1, ICbDclient jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, DCLIENT_WRAP_NOTIFY_CONF_CHANGE jarg5_);
  /**
   * Private and called only from the static block below.
   */
  private final static native void swig_module_init();

  static {
    // Runs when the class is first initialized. The native library must already be loaded, or this
    // throws UnsatisfiedLinkError and later uses of the class fail with NoClassDefFoundError.
    swig_module_init();
  }

    /**
     * Entry used for callbacks that carry no struct: it forwards the three ints to the given
     * callback, and its int result becomes the value returned to the native caller.
     */
    public static int SwigDirector_ICbDclient_reportMessage__SWIG_0(ICbDclient self, int param0, int param1, int param2) {
        return self.reportMessage(param0, param1, param2);
    }

    /**
     * A zero address becomes a null argument, so handlers must accept null. For example, native
     * code passing cptr 0 leads to reportMessage(param0, param1, param2, null). A non-zero address
     * is wrapped with false as the second argument, so the wrapper does not claim the native
     * struct, and a handler that keeps it after returning relies on the native side still holding
     * the struct.
     */
    public static int SwigDirector_ICbDclient_reportMessage__SWIG_1(ICbDclient self, int param0, int param1, int param2, long cptr) {
        return self.reportMessage(param0, param1, param2, (cptr == 0) ? null : new DCLIENT_WRAP_ALARM_INFO(cptr, false));
    }

    /**
     * Same zero-to-null rule, for a bind-code change event.
     */
    public static int SwigDirector_ICbDclient_reportMessage__SWIG_2(ICbDclient self, int param0, int param1, int param2, long cptr) {
        return self.reportMessage(param0, param1, param2, (cptr == 0) ? null : new DCLIENT_WRAP_BINDCODE_CHANGE_INFO(cptr, false));
    }

    /**
     * Same zero-to-null rule, wrapping the DLCIENT_-prefixed struct.
     */
    public static int SwigDirector_ICbDclient_reportMessage__SWIG_3(ICbDclient self, int param0, int param1, int param2, long cptr) {
        return self.reportMessage(param0, param1, param2, (cptr == 0) ? null : new DLCIENT_WRAP_BIND_CODE_CREATE(cptr, false));
    }

    /**
     * Same zero-to-null rule, for an alarm deal record.
     */
    public static int SwigDirector_ICbDclient_reportMessage__SWIG_4(ICbDclient self, int param0, int param1, int param2, long cptr) {
        return self.reportMessage(param0, param1, param2, (cptr == 0) ? null : new DCLIENT_WRAP_ALARM_DEAL_INFO(cptr, false));
    }

    /**
     * Same zero-to-null rule, for a configuration change notice.
     */
    public static int SwigDirector_ICbDclient_reportMessage__SWIG_5(ICbDclient self, int param0, int param1, int param2, long cptr) {
        return self.reportMessage(param0, param1, param2, (cptr == 0) ? null : new DCLIENT_WRAP_NOTIFY_CONF_CHANGE(cptr, false));
    }

}
