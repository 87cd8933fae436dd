/*
 * Holds one serializable message with type, status and time; stringMap starts with four keys
 * mapped to null.
 */
package com.belvalix.mobile.libcommon.bean;

import java.io.Serializable;
import java.util.HashMap;

public class MessageData implements Serializable {
    public int id;
    public int type;
    public int status;
    public long date;
    public HashMap<String, String> stringMap = new HashMap<>();

    public MessageData() {
        stringMap.put("Number", null);
        stringMap.put("Content", null);
        stringMap.put("Addr", null);
        stringMap.put("Port", null);
    }
}
