/*
 * SERVER_DATA_FILE_NAME names a preferences file, and the other fields are key strings for login
 * state, token, server addresses, the gateway MAC and credentials. The key values 'token',
 * 'rest_server', 'rest_server_https', 'access_server' and 'gate_server' are equal to the matching
 * JsonNameDefine keys.
 */
package com.belvalix.mobile.libcommon.defined;

public class SharedPreferencesNameDefined {

    public static final String SERVER_DATA_FILE_NAME = "server_data";
    public static final String IS_GET_GATEWAY_SERVER = "is_get_gate_server";
    public static final String SERVER_DATA_GATEWAY_MAC = "gate_mac";
    public static final String SERVER_DATA_KEY_IS_LOGIN = "is_login";
    public static final String SERVER_DATA_KEY_TOKEN = "token";
    public static final String SERVER_DATA_KEY_REST_SERVER = "rest_server";
    public static final String SERVER_DATA_KEY_REST_SERVER_HTTPS = "rest_server_https";
    public static final String SERVER_DATA_KEY_ACCESS_SERVER = "access_server";
    public static final String SERVER_DATA_KEY_USAERNAME = "user_name";
    public static final String SERVER_DATA_KEY_PASSWORD = "pass_word";
    public static final String SERVER_DATA_KEY_GATE_SERVER = "gate_server";
}
