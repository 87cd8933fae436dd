/*
 * Mutable holder of video settings: booleans start false, ints 0, and ipDirectVideoResolution null
 * until set.
 */
package com.belvalix.mobile.libcommon.bean;

public class VideoData {
    public boolean isHwAcceleration;
    public boolean isIpDirectVideoPreview;
    public String ipDirectVideoResolution;
    public int rtspCaching;
    public boolean isNACK;
    public boolean isTmmbr;
    public boolean isColorEnhancement;
    public int imageQuality;
    public boolean isShowRate;
}
