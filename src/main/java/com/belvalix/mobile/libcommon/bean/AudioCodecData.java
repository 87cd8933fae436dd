package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class AudioCodecData {
    public int id;
    public String name;
    public HashMap<String, Integer> intMap = new HashMap<>();

    /**
     * The keys are the integer columns of the AudioCodec table; values start as null.
     */
    public AudioCodecData() {
        intMap.put("IsEnable", null);
        intMap.put("AccountId", null);
        intMap.put("CodecId", null);
        intMap.put("Priority", null);
        intMap.put("Payload", null);
    }
}
