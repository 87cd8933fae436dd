/*
 * Integer message ids stored in MessageEvent.id so that senders and receivers of events agree on
 * what each event means; BaseApplication, for example, posts the push token under
 * CTRL_GET_UMENGPUSH_TOKEN. The values run from 1 to 46 with no repeats, so a receiver can switch
 * on them, and a new id needs a number not yet taken.
 */
package com.belvalix.mobile.libcommon.base;

public class BaseMessageDefined {
    public static final int CTRL_INIT_ALL = 1;

    public static final int CALL_UPDATE_DISPLAY = 2;
    public static final int CALL_HANDUP = 3;
    /**
     * Ids 4 to 13 share the CTRL_SIP_REPORT prefix and cover call states from incoming through
     * finished, plus reinvite, outbound options, subscription reset and registration status.
     */
    public static final int CTRL_SIP_REPORT_INCOMING_CALL = 4;
    public static final int CTRL_SIP_REPORT_TRYING_CALL = 5;
    public static final int CTRL_SIP_REPORT_RINGBACK_CALL = 6;
    public static final int CTRL_SIP_REPORT_ESTABLISHED_CALL = 7;
    public static final int CTRL_SIP_REPORT_REINVITE = 8;
    public static final int CTRL_SIP_REPORT_FAILED_CALL = 9;
    public static final int CTRL_SIP_REPORT_FINISHED_CALL = 10;
    public static final int CTRL_SIP_REPORT_SEND_OUTBOUND_OPTION = 11;
    public static final int CTRL_SIP_REPORT_RESET_SUBSCRIBE = 12;
    public static final int CTRL_SIP_REPORT_REG_STATUS = 13;
    public static final int CALL_LOAD_SURFACEVIEWS = 14;
    public static final int CALL_SHOW_TIPS = 15;
    public static final int CTRL_NET_CONNECT_CHANGE = 16;
    public static final int UPDATE_NETWORK_STATUS = 17;
    public static final int UPDATE_DCLIENT_STATUS = 18;
    public static final int LOGOUT_TO_LOGIN = 19;
    public static final int UPDATE_ACCOUNT_STATUS = 20;
    public static final int UPDATE_DCLIENT_CONNECT_STATUS = 21;
    public static final int UPDATE_ALARM_COUNT = 22;
    public static final int UPDATE_ALARM_WEBVIEW = 23;
    /**
     * Ids 24 to 28 share the CTRL_DCLIENT_REPORT_RECV prefix, one for each kind of report
     * received.
     */
    public static final int CTRL_DCLIENT_REPORT_RECV_CONNECT_STATUS_CHANGE = 24;
    public static final int CTRL_DCLIENT_REPORT_RECV_CONNECT_DCLIENT_SUCCESS = 25;
    public static final int CTRL_DCLIENT_REPORT_RECV_LOGOUT_SIP = 26;
    public static final int CTRL_DCLIENT_REPORT_RECV_LOGININFO_SUCCESS = 27;
    public static final int CTRL_DCLIENT_REPORT_RECV_ALARM = 28;
    public static final int CTRL_RECV_ALARM_OPEN_ALARM_ACTIVITY = 29;
    public static final int CTRL_DCLIENT_REPORT_DEAL_ALARM = 30;
    public static final int CTRL_GET_APP_CONF = 31;
    public static final int CTRL_SHOW_UNRESOLVED_ALARM_DIALOG = 32;
    public static final int CTRL_DEAL_ALARM_SUCCESS = 33;
    public static final int CTRL_SHOW_SERVICE_UNAVAILABLE = 34;
    public static final int LOG_CONFIRM_BROWSWER_PATH = 35;
    public static final int LOG_UPDATE_BROWSER_LIST = 36;
    public static final int CTRL_CFG_EXPORT_LOG_FINISHED = 37;
    /**
     * Push-token ids, one per push service; BaseApplication sends the Umeng token under 40 with
     * the token string as the event's object.
     */
    public static final int CTRL_GET_MIPUSH_TOKEN = 38;
    public static final int CTRL_GET_HUAWEIPUSH_TOKEN = 39;
    public static final int CTRL_GET_UMENGPUSH_TOKEN = 40;
    public static final int CTRL_LOGIN_TO_MAINACTIVITY_FINISH = 41;
    public static final int CTRL_LOGIN_IN_MAINACTIVITY = 42;
    public static final int CTRL_VOIP_CALL_STATES = 43;
    public static final int CTRL_CFG_TRIGGER_ALARM = 44;
    public static final int CTRL_UI_SPLASH_FINISHED = 45;
    public static final int CTRL_SPLASH_FINISHED_TO_MAIN = 46;
}
