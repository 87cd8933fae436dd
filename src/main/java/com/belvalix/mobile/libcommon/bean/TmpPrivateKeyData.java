/*
 * Holds one serializable temporary key with its door mask, validity window and use limit;
 * stringMap starts with five keys mapped to null.
 */
package com.belvalix.mobile.libcommon.bean;

import java.io.Serializable;
import java.util.HashMap;

public class TmpPrivateKeyData extends ScrollItemData implements Serializable {
    public int id;
    public boolean isBinded;
    public int doorMask;
    public boolean isLimitTimes;
    public long startDate;
    public long expiryDate;
    public int userTimes;
    public HashMap<String, String> stringMap = new HashMap<>();

    public TmpPrivateKeyData() {
        stringMap.put("Name", null);
        stringMap.put("Code", null);
        stringMap.put("Action", null);
        stringMap.put("Display", null);
        stringMap.put("DeviceNumber", null);
    }
}
