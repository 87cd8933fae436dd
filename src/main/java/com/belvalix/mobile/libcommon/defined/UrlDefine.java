/*
 * String.format templates for web pages and server endpoints. Each %s is filled in order, and the
 * host comes first. Page and login templates use http, while the token-based endpoints use https.
 */
package com.belvalix.mobile.libcommon.defined;

public class UrlDefine {

    public static final String INDEX_PAGE="http://%s/VBell/index.html?TOKEN=%s&time=%s";
    public static final String ALARM_PAGE="http://%s/VBell/Alarm.html?time=%s";
    public static final String PERSONAL_PAGE="http://%s/VBell/Personal.html?time=%s";
    public static final String FORGET_PASSWD="http://%s/VBell/ForgetPw.html";

    public static final String FORGETPW_PAGE="http://%s/VBell/ForgetPw.html";

    public static final String GET_APP_CONF = "https://%s/userconf?token=%s";
    public static final String POST_HISTORY_CALL_LOG = "https://%s/calllog?token=%s";
    public static final String ALARM_COUNT="https://%s/undealedalarm?token=%s";
    public static final String LOGIN_TO_GATEWAY = "http://%s/login?user=%s&passwd=%s";
    public static final String ALARMDEALRESULT="http://%s/apache-v3.0/dealpersonalalarm";
    /**
     * The %S conversion uppercases its argument, so a MAC given as "ab:cd" is inserted as "AB:CD".
     */
    public static final String OBTAIN_ADVANCE_OPTION  = "http://rps.vendor.example:8080/redirect?mac=%S";
    public static final String LIVEVIEW_URL="rtsp://%s/%s";
}
