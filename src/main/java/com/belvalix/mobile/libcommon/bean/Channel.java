package com.belvalix.mobile.libcommon.bean;

/**
 * A media channel slot: engine channel ids (-1 when none), the call using it and its status bits.
 */
public class Channel {
    public int channelAudioId = -1;
    public int channelVideoId = -1;
    public int callId = -1;
    public int status;
    public boolean useFakeCamera;
    public int fakeCameraFd = -1;
}
