/*
 * Holds one serializable event record with its type, priority, time and three text fields seeded
 * as null map entries.
 */
package com.belvalix.mobile.libcommon.bean;

import java.io.Serializable;
import java.util.HashMap;

public class EventData extends ScrollItemData implements Serializable {
    public int id;
    public int eventType;
    public int eventPriority;
    public int eventClass;
    public int eventTimeArea;
    public long date;
    public String deviceType = "";
    public HashMap<String, String> stringMap = new HashMap<>();

    public EventData() {
        stringMap.put("EventContent", null);
        stringMap.put("EventAddress", null);
        stringMap.put("DeviceNumber", null);
    }
}
