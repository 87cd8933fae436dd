/*
 * Holds the key strings of server JSON data, grouped by the comments into common, app, alarm,
 * server-address and SIP keys, followed by device detail keys. JSON object keys are compared
 * exactly, case included, so each value must be kept character for character.
 */
package com.belvalix.mobile.libcommon.defined;

/**
 * Description json data name category
 */
public class JsonNameDefine {

    //server store data json function category json data name
    //common
    public static final String JSON_NAME_RESULT = "result";
    public static final String JSON_NAME_CODE = "code";
    public static final String JSON_NAME_MSG = "msg";
    /**
     * The key is 'datas', not 'data'; a lookup by the singular form would find nothing.
     */
    public static final String JSON_NAME_DATA = "datas";
    public static final String JSON_NAME_TOKEN = "token";

    //app category
    public static final String JSON_NAME_MESSAGE = "message";

    //alarm category
    public static final String JSON_NAME_APP_CONF = "app_conf";
    public static final String JSON_NAME_ALARM_NUM = "num";

    //server address data
    public static final String JSON_NAME_ASSCESS_SERVER = "access_server";
    /**
     * The access, REST, REST-over-HTTPS and gate server keys use the same strings as the matching
     * SharedPreferencesNameDefined keys, and so does 'token'.
     */
    public static final String JSON_NAME_REST_SERVER = "rest_server";
    public static final String JSON_NAME_REST_SERVER_HTTPS = "rest_server_https";
    public static final String JSON_NAME_GATE_SERVER = "gate_server";

    //sip data
    public static final String JSON_NAME_SIP = "sip";
    public static final String JSON_NAME_SIP_SERVER = "sip_server";
    public static final String JSON_NAME_SIP_PASSWD = "sip_passwd";

    public static final String JSON_NAME_LOCATION = "location";
    public static final String JSON_NAME_COMMUNITY = "community";
    public static final String JSON_NAME_DISPLAY_NAME = "display_name";
    public static final String JSON_NAME_MAC = "mac";
    public static final String JSON_NAME_DTMF = "dtmf";
    public static final String JSON_NAME_RTSP_PWD = "rtsp_pwd";
    public static final String JSON_NAME_AREANODE = "areanode";
    public static final String JSON_NAME_DEVICE_LIST = "dev_list";
}
