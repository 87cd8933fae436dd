/*
 * Holds one call-history entry; deviceType starts as "" and stringMap starts with Display and
 * Number mapped to null.
 */
package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class HistoryData extends ScrollItemData {
    public int id;
    public int type;
    public int pattern;
    public int accountId;
    public long date;
    public long duration;
    public String deviceType;
    public HashMap<String, String> stringMap = new HashMap<>();

    public HistoryData() {
        deviceType = "";
        stringMap.put("Display", null);
        stringMap.put("Number", null);
    }
}
