/*
 * Holds assorted compile-time constants: a splash delay, intent extra keys, badge text size and
 * offsets, a default gateway MAC, timer start and spacing values, and bitrate, frame-rate and
 * time-limit numbers for an audio-video call.
 */
package com.belvalix.mobile.libcommon.defined;

public class Constant {
    public static final int SPLASH_DELAY = 1000;
    public static final String JAVASCRIPT_INTERFACE_OBJECT_NAME = "smartPlus";

    public static final String INTENT_ACTION_ACTIVITY_ID = "activity_id";
    public static final String INTENT_ACTION_TITLE_ID = "title_id";
    public static final String INTENT_ACTION_START_ADDRESS = "start_address";

    public static final float BADGE_TEXT_SIZE = 10f;
    public static final float BADGE_GRAVITY_OFFSETX = 3f;
    public static final float BADGE_GRAVITY_OFFSETY = 3f;

    /**
     * Written as twelve hexadecimal digits with no separators.
     */
    public static final String DEFAULT_GATEWAY_MAC = "0C1105000001";

    public static final int TIMER_TASK_BEGIN = 0;
    public static final int TIMER_TASK_SPACE = 1000;

    public static final int SWATCH_AV_CALL_BITRATE = 100;
    public static final int SWATCH_AV_CALL_FRAMERATE = 5;

    public static final int SWATCH_AV_CALL_TIME_LIMIT = 10;


}
