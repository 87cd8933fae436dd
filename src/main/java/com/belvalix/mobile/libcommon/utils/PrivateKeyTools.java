/*
 * Converts temporary private key records between TmpPrivateKeyData objects and a JSON envelope
 * whose only key is REQUEST_TMP_PRIVATE_KEY, holding an array with one object of string fields.
 * toJsonString formats the start and expiry epoch milliseconds with TIME_FORMAT, and
 * parseJsonFormatToTmpPrivateKeyData reads them back through converToDate. Both directions
 * therefore rely on the same pattern and on the default locale and time zone. md5 supplies the
 * envelope key, and getTime formats timestamps for display through DateTools.
 */
package com.belvalix.mobile.libcommon.utils;

import com.belvalix.mobile.libcommon.bean.TmpPrivateKeyData;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrivateKeyTools {
    /**
     * Two-digit year with minute precision, so seconds and milliseconds are dropped when
     * formatting: a start time of 09:05:30.250 comes back from converToDate as 09:05:00.000. When
     * parsing, SimpleDateFormat places a two-digit year in a window around the current time.
     */
    public static final String TIME_FORMAT = "yy-MM-dd HH:mm";

    public static Date converToDate(String date) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable parsing
        // state, so one instance shared between threads could mix up results;
        // transferLongToDateString does the same.
        SimpleDateFormat df = new SimpleDateFormat(PrivateKeyTools.TIME_FORMAT, Locale.getDefault());
        Date convResult = null;
        try {
            convResult = df.parse(date);
        } catch (ParseException e) {
            // unparseable input yields null
        }
        return convResult;
    }

    private static String transferLongToDateString(Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(PrivateKeyTools.TIME_FORMAT,
                Locale.getDefault());
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    public static String md5(String password) {
        String result = null;

        try {
            MessageDigest md = MessageDigest.getInstance("md5");

            // getBytes uses the platform default charset, so the digest of non-ASCII input depends
            // on it. The 16-byte digest goes to EncryptTools.Base64Encode instead of being
            // hex-formatted.
            byte[] results = md.digest(password.getBytes());
            result = EncryptTools.Base64Encode(results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Computed once at class load from a fixed string. The writer and the parser both use it as
     * the envelope key, which is what lets them find each other's data.
     */
    public static final String REQUEST_TMP_PRIVATE_KEY = PrivateKeyTools.md5("PrivateKeyTmpData");

    /**
     * Returns null when Action is missing or empty, or on JSONException. The inner object is the
     * only element of the array under REQUEST_TMP_PRIVATE_KEY, as the parser below reads it.
     */
    public static String toJsonString(TmpPrivateKeyData tmpPrivateKeyData) {

        String action = tmpPrivateKeyData.stringMap.get("Action");
        if (null == action || action.isEmpty()) {
            return null;
        }
        String result = null;
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObjectson = new JSONObject();
            jsonObject.put(REQUEST_TMP_PRIVATE_KEY, jsonArray);

            // A missing Name is written as an empty string, so the "name" key is always present
            // for the parser's getString.
            String name = tmpPrivateKeyData.stringMap.get("Name");
            if (null != name) {
                jsonObjectson.put("name", name);
            } else {
                jsonObjectson.put("name", "");
            }
            Long expiryDate = tmpPrivateKeyData.expiryDate;
            // Zero or negative values mean unset and are sent as empty strings. The parser turns
            // an empty string back into 0 because converToDate returns null for it.
            if (expiryDate > 0) {
                String endTime = transferLongToDateString(expiryDate);
                jsonObjectson.put("expiry_date", endTime);
            } else {
                jsonObjectson.put("expiry_date", "");
            }
            Long startDate = tmpPrivateKeyData.startDate;
            if (startDate > 0) {
                String startTime = transferLongToDateString(startDate);
                jsonObjectson.put("start_date", startTime);
            } else {
                jsonObjectson.put("start_date", "");
            }
            // Sent as a decimal string: 5 becomes "5", and -100 stays "-100" for the parser's
            // Integer.parseInt.
            jsonObjectson.put("use_times", String.valueOf(tmpPrivateKeyData.userTimes));
            jsonObjectson.put("action", action);
            jsonObjectson.put("door_mask", tmpPrivateKeyData.doorMask);
            jsonArray.put(jsonObjectson);
            result = jsonObject.toString();
        } catch (JSONException e) {
            return result;
        }
        return result;

    }

    public static TmpPrivateKeyData parseJsonFormatToTmpPrivateKeyData(
            JSONObject jsonBody, String formNumber) {
        TmpPrivateKeyData tmpPrivateKeyData = null;
        try {
            // getJSONArray throws JSONException for a missing key, and getJSONObject(0) throws for
            // an empty array; both land in the catch, and the method returns null. Every getString
            // runs before the object is built, so a missing field never yields a partly filled
            // result.
            if(jsonBody.getJSONArray(PrivateKeyTools.REQUEST_TMP_PRIVATE_KEY) != null){
                JSONObject jsonObject = jsonBody.getJSONArray(PrivateKeyTools.REQUEST_TMP_PRIVATE_KEY)
                        .getJSONObject(0);
                String name   = jsonObject.getString("name");
                String code   = jsonObject.getString("code");
                String expiryDate = jsonObject.getString("expiry_date");
                String startDate = jsonObject.getString("start_date");
                String action = jsonObject.getString("action");
                String door_mask = jsonObject.getString("door_mask");
                String use_times = jsonObject.getString("use_times");
                // Every parsed key is marked to show, is tied to formNumber as DeviceNumber, and
                // starts unbound.
                String display = "show";
                tmpPrivateKeyData =  new TmpPrivateKeyData();
                tmpPrivateKeyData.stringMap.put("Name", name);
                tmpPrivateKeyData.stringMap.put("Code",code);
                tmpPrivateKeyData.stringMap.put("Action", action);
                tmpPrivateKeyData.stringMap.put("DeviceNumber", formNumber);
                tmpPrivateKeyData.stringMap.put("Display", display);
                // A non-numeric use_times or door_mask throws NumberFormatException, which this
                // method does not catch, so it reaches the caller.
                tmpPrivateKeyData.userTimes = Integer.parseInt(use_times);
                // -100 marks a key without a usage limit
                if ( tmpPrivateKeyData.userTimes == -100){
                    tmpPrivateKeyData.isLimitTimes = false;
                }else{
                    tmpPrivateKeyData.isLimitTimes = true;
                }
                tmpPrivateKeyData.isBinded = false ;
                // Parsed in the default time zone to epoch milliseconds, matching how toJsonString
                // formats them.
                // Empty or unparseable dates are stored as 0, the unset value toJsonString uses.
                Date expiry = converToDate(expiryDate);
                Date start = converToDate(startDate);
                tmpPrivateKeyData.expiryDate = expiry != null ? expiry.getTime() : 0L;
                tmpPrivateKeyData.startDate  = start != null ? start.getTime() : 0L;
                tmpPrivateKeyData.doorMask   = Integer.parseInt(door_mask);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return tmpPrivateKeyData;

    }

    public static String getTime(long time){
        String strTime ;
        // Uses a four-digit-year pattern for display, unlike the TIME_FORMAT used for the JSON
        // fields.
        strTime = DateTools.getDateDescFromUnixTimeStamp(time,"yyyy-MM-dd HH:mm");
        return strTime;
    }
}
