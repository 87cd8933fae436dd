/*
 * Holds one video codec's settings; intMap starts with nine keys mapped to null Integer values.
 */
package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class VideoCodecData {
    public int id;
    public String name;
    /**
     * Values are boxed Integers, so unboxing a seeded key before a value is set throws
     * NullPointerException.
     */
    public HashMap<String, Integer> intMap = new HashMap<>();

    public VideoCodecData() {
        intMap.put("IsEnable", null);
        intMap.put("AccountId", null);
        intMap.put("CodecId", null);
        intMap.put("Priority", null);
        intMap.put("Payload", null);
        intMap.put("ProfileLevel", null);
        intMap.put("PackageMode", null);
        intMap.put("MaxBR", null);
        intMap.put("Bandwidth", null);
    }
}
