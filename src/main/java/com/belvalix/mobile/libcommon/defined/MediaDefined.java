/*
 * Collects media constants: the right-angle degree steps, orientation codes with their degree
 * values, a capture folder path, tone settings, bit-flag channel types and vibration on/off
 * timings.
 */
package com.belvalix.mobile.libcommon.defined;

import com.belvalix.mobile.libcommon.utils.MediaTools;

public final class MediaDefined {

    public static final int DEGRESS_0 = 0;
    public static final int DEGRESS_90 = 90;
    public static final int DEGRESS_180 = 180;
    public static final int DEGRESS_270 = 270;
    public static final int DEGRESS_360 = 360;

    public static final int ORIENTATION_DEGRESS_RANGE = 15;
    public static final int ORIENTATION_PORTRAIT_BOTTOM = 0;
    public static final int ORIENTATION_LANDSCAPE_LEFT = 1;
    public static final int ORIENTATION_PORTRAIT_TOP = 2;
    public static final int ORIENTATION_LANDSCAPE_RIGHT = 3;

    /**
     * The orientation codes and their degrees do not follow the same order: code 1 maps to 0, code
     * 2 to 90, code 3 to 180 and code 0 to 270. So degrees cannot be computed as code * 90; for
     * example, 1 * 90 gives 90, but LANDSCAPE_LEFT is 0.
     */
    public static final int ORIENTATION_LANDSCAPE_LEFT_DEGRESS = 0;
    public static final int ORIENTATION_LANDSCAPE_RIGHT_DEGRESS = 180;
    public static final int ORIENTATION_PORTRAIT_TOP_DEGRESS = 90;
    public static final int ORIENTATION_PORTRAIT_BOTTOM_DEGRESS = 270;

    /**
     * Built from a method call, this is not a compile-time constant. It is computed once, when the
     * class is initialised, and is not copied into other classes.
     */
    public static final String CAPTURE_FOLDER_PATH = MediaTools.getSDCardPath() + "/VBell/Capture/";

    public static final int TONE_COUNTRY_CUSTOM = 0;
    public static final int TONE_COUNTRY_DEFAULT = 1;

    public static final int TONE_RELATIVE_VOLUME = 80;

    public static final int DTMF_TONE_INTERVAL = 240;

    /**
     * The channel types are bit flags that can be combined: AUDIO | VIDEO = 1 | 2 = 3, and (type &
     * CHANNEL_TYPE_VIDEO) != 0 tests for video. NONE is 0, with no bits set.
     */
    public static final int CHANNEL_TYPE_NONE = 0;
    public static final int CHANNEL_TYPE_AUDIO = 1;
    public static final int CHANNEL_TYPE_VIDEO = 1<<1;
    public static final int CHANNEL_TYPE_AUDIO_RECORDING = 1<<2;

    public static final int VIBRATE_ON_TIME = 500;
    public static final int VIBRATE_OFF_TIME = 500;
}
