/*
 * Builds EventData records from two sources, a JSON message and a native alarm structure, filling
 * the same three stringMap keys and numeric fields in both. The JSON path looks up its event array
 * under RECEIVE_EVENT. That key is computed once at class load by hashing a fixed name with md5
 * and encoding the digest through EncryptTools.
 */
package com.belvalix.mobile.libcommon.utils;

import com.belvalix.mobile.libcommon.bean.EventData;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmInfoWrap;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br>类描述: 事件工具</br>
 */
public final class EventTools {
    /**
     * Computed during class initialisation; if md5 fails this is null.
     */
    public static final String RECEIVE_EVENT = md5("EventData");
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * 进行md5加密
     *
     * @param str 需要加密的字符串
     * @return md5加密数据
     */
    public static String md5(String str) {
        String md5str = null;
        try {
            // The digest uses the platform default charset for str and yields 16 bytes, which
            // Base64Encode turns into 24 characters ending in "=="; any exception, including one
            // from a null str, makes the result null.
            MessageDigest md5 = MessageDigest.getInstance("md5");
            byte[] buf = md5.digest(str.getBytes());
            md5str = EncryptTools.Base64Encode(buf);
        } catch (Exception e) {
            e.printStackTrace();
            md5str = null;
        }
        return md5str;
    }

    public static EventData parseJsonFormatToEventData(JSONObject jsonObject, String deviceNumber) {
        String strEventClass, strDate, strEventTimeArea;
        String strContent, strAddress, strType, strPriority;
        EventData eventData = null;
        try {
            // Only the first object of the array is read. A missing key or field raises
            // JSONException and the method returns null; a field that is not numeric raises
            // NumberFormatException, which is not caught here.
            if (jsonObject.getJSONArray(EventTools.RECEIVE_EVENT) != null) {
                JSONObject parseJson = jsonObject.getJSONArray(
                        EventTools.RECEIVE_EVENT).getJSONObject(0);
                strEventClass = parseJson.getString("class");
                strDate = parseJson.getString("date");
                strEventTimeArea = parseJson.getString("timezone");
                strContent = parseJson.getString("content");
                strAddress = parseJson.getString("address");
                strType = parseJson.getString("type");
                strPriority = parseJson.getString("priority");
                eventData = new EventData();
                eventData.stringMap.put("EventContent", strContent);
                eventData.stringMap.put("EventAddress", strAddress);
                eventData.stringMap.put("DeviceNumber", deviceNumber);
                eventData.eventClass = Integer.parseInt(strEventClass);
                eventData.date = Long.parseLong(strDate);
                eventData.eventTimeArea = Integer.parseInt(strEventTimeArea);
                eventData.eventType = Integer.parseInt(strType);
                eventData.eventPriority = Integer.parseInt(strPriority);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            eventData = null;
        }
        return eventData;
    }

    public static EventData parseDclientAlarmInfoToEventData(DclientAlarmInfoWrap infoWrap,
                                                             String deviceNumber) {
        // The alarm supplies no class, time zone, type or priority, so those are set to 0; date is
        // the epoch milliseconds of the converted alarm time.
        EventData eventData = new EventData();
        eventData.stringMap.put("EventContent", infoWrap.getAlarm_type());
        eventData.stringMap.put("EventAddress", infoWrap.getAddress());
        eventData.stringMap.put("DeviceNumber", deviceNumber);
        eventData.eventClass = 0;
        eventData.date = PrivateKeyTools.converToDate(infoWrap.getAlarm_time()).getTime();
        eventData.eventTimeArea = 0;
        eventData.eventType = 0;
        eventData.eventPriority = 0;
        return eventData;
    }
}
