/*
 * Plain holder for call-screen state, with public mutable fields and no behavior. It covers call
 * and line ids, video, bitrate and framerate settings, volume levels, an unlock DTMF string, local
 * and remote names, call type, status and video mode, and RTSP preview options. Callers fill and
 * read the fields directly.
 */
package com.belvalix.mobile.libcommon.params;

public class CallActivityParams
{
    public int callId;
    public int lineId;
    public boolean isVideo;
    public int channel;
    public int bitrate;
    public int framerate;
    public boolean isShowRateEnable;
    public int volumeCurrentValue;
    public int volumeMaxValue;

    public boolean isUnlockEnable;
    public boolean isConference;
    public boolean isTransferring;
    public boolean isPreview;
    public String  unlockDtmf;
    public String  remoteDisplayname;
    public String  remoteUsername;
    public String  localDisplayname;
    public String  localUsername;
    public int     callType;
    public int     callStatus;
    public int     callVideoMode;
    public boolean isRtspUsageInPreview;
    public boolean isRtspUsageInAudioTalk;
    public String  rtspAddress;
    public int     rtspCaching;
}
