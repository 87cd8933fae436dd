/*
 * Keeps string settings by key; the constructor seeds LogPosition with null.
 */
package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class LogData {
    public HashMap<String, String> stringMap = new HashMap<>();

    public LogData() {
        stringMap.put("LogPosition", null);
    }
}
