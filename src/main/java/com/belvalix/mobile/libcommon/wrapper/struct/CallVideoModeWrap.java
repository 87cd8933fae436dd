package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Media of a call; also the mode of an answer and the target of an audio/video switch.
 */
public final class CallVideoModeWrap {
    public static final int CALL_VIDEO_MODE_AUDIO_ONLY = 0;
    public static final int CALL_VIDEO_MODE_VIDEO_WITH_AUDIO = 1;
}
