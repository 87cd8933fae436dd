/*
 * Public mutable fields with no checks or behavior; until they are filled, ints read 0, h264Level
 * reads 0.0f, and remoteAddr and plName read null.
 */
package com.belvalix.mobile.libcommon.params;

/**
 * Video stream settings built from the call's media params.
 */
public class VideoParams {
    public int localPort;
    public int remotePort;
    public int rxPt;
    public int txPt;
    public String remoteAddr;
    public String plName;
    public int maxbitRate;
    public int minbitRate;
    public int initbitRate;
    public int width;
    public int height;
    public int frameRate;
    public int cameraNum;
    public int degrees;
    public int mtu;
    public int hwEncAccelerate;
    public int hwDecAccelerate;
    public int nack;
    public int tmmbr;
    public int colorEnh;
    public int imageQuality;
    public int package_mode;
    public int h264Profile;
    /**
     * The only float field, so a fractional level value is kept rather than truncated.
     */
    public float h264Level;
    public int h264Idr;
    public int h264RateControl;
    public int preview;
    public int sendrecv;
}
