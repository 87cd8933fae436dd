/*
 * Holds one device's settings and RTSP or unlock flags; stringMap starts with eight keys mapped to
 * null.
 */
package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class DeviceData extends ScrollItemData {
    public int id;
    public String accountDisplayName;
    /**
     * Keys exist from construction, so get returns null both for unset values and for names
     * outside the seeded set.
     */
    public HashMap<String, String> stringMap = new HashMap<>();

    public boolean isRtspEnable;
    public boolean isRtspUsageInIncoming;
    public boolean isRtspUsageInAudioTalk;
    public boolean isVideoPreview;
    public boolean isRtspVideoEnable;
    public boolean isRtspAudioEnable;
    public boolean isUnlockEnable;
    public boolean isBinded =false;

    public DeviceData() {
        stringMap.put("Account", null);
        stringMap.put("Name", null);
        stringMap.put("Number", null);
        stringMap.put("Type", null);
        stringMap.put("UnlockDtmf", null);
        stringMap.put("Mac", null);
        stringMap.put("RTSP", null);
        stringMap.put("RtspPassWd", null);
    }
}
