/*
 * Builds server URLs and reads login values from the app-private SharedPreferences file
 * "server_data", under the keys rest_server, rest_server_https, access_server, token, user_name
 * and pass_word. The methods that take a Context read that file afresh on each call and check each
 * value they need. At the first missing piece they log through Log.e and return null, so callers
 * must test the result for null. Server values are kept as "host:port" text, and the private
 * helpers getServerIp and getServerPort split that text at the colon. Several URLs keep only the
 * host part, and several results go through EncryptTools.Base64Encode while others come back as
 * plain text.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * URL Building tools definition
 *
 */
public class URLTools {

    /**
     * get token personal page url
     *
     * @param context Context
     * @return succ:url fail:null
     */
    public static String getPersonalPageUrl(Context context) {
        // Reads rest_server, keeps only its host, and formats it with SystemTools.getCurTime()
        // into the Personal.html URL. For example, a stored "host:8080" gives host "host", so the
        // port never reaches the URL.
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String restServer = sp.getString("rest_server", null);
        if (null == restServer) {
            Log.e("bad resetServer");
            return rtnStr;
        }

        // getServerIp returns null when the stored value holds no colon, so a bare host with no
        // port also ends here with null.
        String netIp = getServerIp(restServer);
        if (null == netIp) {
            Log.e("bad resetServerIp");
            return rtnStr;
        }

        String urlStr = String.format("http://%s/VBell/Personal.html?time=%s",
                netIp, SystemTools.getCurTime());
        // The caller gets the value returned by EncryptTools.Base64Encode, not the plain URL text.
        rtnStr = EncryptTools.Base64Encode(urlStr);

        return rtnStr;
    }



    /**
     * get login user name
     *
     * @param context Context
     * @return succ:username fail:null
     */
    public static String getLoginUserName(Context context) {
        // Returns the stored user_name, or null when the context is null or the key was never
        // stored. The null check below only adds a log entry, since both branches return the same
        // value.
        String rtnStr  = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);

        rtnStr = sp.getString("user_name",null);
        if(null == rtnStr){
            Log.e("bad userName");
            return rtnStr;
        }
        return rtnStr;
    }

    public static String getLoginPassWd(Context context) {
        // Same steps as getLoginUserName but for the pass_word key, and the value is returned
        // exactly as stored.
        String rtnStr  = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);

        rtnStr = sp.getString("pass_word",null);
        if(null == rtnStr){
            Log.e("bad passWd");
            return rtnStr;
        }
        return rtnStr;
    }

    /**
     * get token alarm page url
     *
     * @param context Context
     * @return succ:url fail:null
     */
    public static String getAlarmPageUrl(Context context) {
        // Same steps as getPersonalPageUrl with Alarm.html as the page: rest_server must hold
        // "host:port", and the port is dropped.
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String restServer = sp.getString("rest_server", null);
        if (null == restServer) {
            Log.e("bad resetServer");
            return rtnStr;
        }

        String netIp = getServerIp(restServer);
        if (null == netIp) {
            Log.e("bad resetServerIp");
            return rtnStr;
        }

        String urlStr = String.format("http://%s/VBell/Alarm.html?time=%s",
                netIp, SystemTools.getCurTime());
        rtnStr = EncryptTools.Base64Encode(urlStr);

        return rtnStr;
    }

    /**
     * get token index page url on server
     *
     * @param context Context
     * @return succ:url fail:null
     */
    public static String getIndexPageUrl(Context context) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        String restServer = sp.getString("rest_server", null);

        // Both token and rest_server must be stored; if either is missing the method returns null.
        if (null == restServer || null == token) {
            Log.e("bad resetServer or token");
            return rtnStr;
        }

        String netIp = getServerIp(restServer);
        if (null == netIp) {
            Log.e("bad resetServerIp");
            return rtnStr;
        }

        String urlStr = String.format("http://%s/VBell/index.html?TOKEN=%s&time=%s",
                netIp, token, SystemTools.getCurTime());
        rtnStr = EncryptTools.Base64Encode(urlStr);

        return rtnStr;
    }


    /**
     * get undealed alarm number
     *
     * @param context Context
     * @return succ:url fail:null
     */
    public static String getAlarmCountUrl(Context context) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }
        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        // Reads the HTTPS key rest_server_https rather than rest_server.
        String restServer = sp.getString("rest_server_https", null);

        if (null == restServer || null == token) {
            Log.e("bad resetServer or token");
            return rtnStr;
        }

        // Here the host is only checked, so the stored value must contain a colon, but the URL
        // below uses the whole stored "host:port" text.
        String netIp = getServerIp(restServer);
        if (null == netIp) {
            Log.e("bad resetServerIp");
            return rtnStr;
        }

        String urlStr = String.format("https://%s/undealedalarm?token=%s",
                restServer, token);
        // Returned as plain text, without the Base64Encode step that the page URLs take.
        rtnStr = urlStr;

        return rtnStr;
    }

    /**
     * get post alarm deal result url
     *
     * @param context Context
     * @return succ:url fail:null
     */
    public static String postAlarmDealResult(Context context) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }
        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        String restServer = sp.getString("rest_server", null);
        // A stored token is required for a non-null result, though only the host goes into the
        // URL.
        if (null == restServer || null == token) {
            Log.e("bad resetServer or token");
            return rtnStr;
        }

        String netIp = getServerIp(restServer);
        if (null == netIp) {
            Log.e("bad resetServerIp");
            return rtnStr;
        }

        String urlStr = String.format("http://%s/apache-v3.0/dealpersonalalarm",
                netIp);
        // Returned as plain text, with no token or time parameter.
        rtnStr = urlStr;

        return rtnStr;
    }

    /**
     * get post history call log url
     *
     * @param context Context
     * @return succ:url fail:null
     */
    public static String getPostHistoryCallLogUrl(Context context) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        String resetServer = sp.getString("rest_server_https", null);

        if (null == resetServer || null == token) {
            Log.e("bad resetServer or token");
            return rtnStr;
        }

        String urlStr = String.format("https://%s/calllog?token=%s",
                resetServer, token);
        rtnStr = EncryptTools.Base64Encode(urlStr);

        return rtnStr;
    }

    /**
     * get rtsp liveview url from url-access-server
     *
     * @param context Context
     * @param equipment device to be processed
     * @return succ:url fail:null
     */
    public static String getLiveViewUrl(Context context, String equipment) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String accessServer = sp.getString("access_server", null);

        if (null == accessServer) {
            Log.e("bad accessServer or token");
            return rtnStr;
        }
        String netIp = getServerIp(accessServer);
        if (null == netIp) {
            Log.e("bad accessServerIp");
            return rtnStr;
        }

        String strPlain = String.format("rtsp://%s/%s", netIp, equipment);
        rtnStr = EncryptTools.Base64Encode(strPlain);

        return rtnStr;
    }

    /**
     * get rtsp liveview url from url-access-server
     *
     * @param accessServer access server
     * @param equipment device to be processed
     * @return succ:url fail:null
     */
    public static String getLiveViewUrl(String accessServer, String equipment) {
        String rtnStr = null;

        if (null == accessServer) {
            return rtnStr;
        }

        String strPlain = String.format("rtsp://%s/%s", accessServer, equipment);
        rtnStr = strPlain;

        return rtnStr;
    }

    /**
     * get access server
     *
     * @param context Context
     * @return succ:ip fail:null
     */
    public static String getAccessServer(Context context) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String accessServer = sp.getString("access_server", null);
        if (null == accessServer) {
            Log.e("bad accessServer or token");
            return rtnStr;
        }
        String netIp = getServerIp(accessServer);
        if (null == netIp) {
            Log.e("bad accessServerIp");
            return rtnStr;
        }

        // Only the host part of access_server is returned. The result is null when the key is
        // missing or holds no colon.
        rtnStr = netIp;

        return rtnStr;
    }


    /**
     * get access server port
     *
     * @param context Context
     * @return succ:port fail:null
     */
    public static String getAccessServerPort(Context context) {
        String rtnStr = null;

        if (null == context) {
            Log.e("bad params");
            return rtnStr;
        }

        SharedPreferences sp = context.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);
        String accessServer = sp.getString("access_server", null);
        if (null == accessServer) {
            Log.e("bad accessServer or token");
            return rtnStr;
        }
        // Returns the text after the first colon, so "host:554" gives "554". The result is
        // returned as text, not parsed into a number.
        String port = getServerPort(accessServer);
        if (null == port) {
            Log.e("bad accessServerIp");
            return rtnStr;
        }

        rtnStr = port;

        return rtnStr;
    }

    /**
     * get server ip str
     *
     * @param server url str
     * @return succ:ip fail:null
     */
    private static String getServerIp(String server) {
        String rtnStr = null;

        if (null == server) {
            Log.e("bad params");
            return rtnStr;
        }

        // split cuts at every colon and only the first piece is kept, so "host:8080" gives "host".
        // A value with no colon yields null.
        if (-1 != server.indexOf(":")) {
            rtnStr = server.split(":")[0];
        }

        return rtnStr;
    }

    private static String getServerPort(String server) {
        String rtnStr = null;

        if (null == server) {
            Log.e("bad params");
            return rtnStr;
        }

        // Takes the second colon-separated piece, so "host:8080" gives "8080" and "a:b:c" gives
        // "b".
        if (-1 != server.indexOf(":")) {
            rtnStr = server.split(":")[1];
        }

        return rtnStr;
    }


    /**
     * get rtsp url with auth
     *
     * @param rtspStr server url str
     * @return succ:url fail:null
     */
    public static String getLiveViewUrlByPasswd(String rtspStr, String passWd) {
        String rtnStr = null;

        if (null == rtspStr) {
            Log.e("bad params");
            return rtnStr;
        }

        if (-1 != rtspStr.indexOf("//")) {
            rtnStr = rtspStr.split("//")[0] + "//user:" + passWd + "@" + rtspStr.split("//")[1];
        }

        return rtnStr;
    }

}
