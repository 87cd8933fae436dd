/*
 * Tone id constants. The values are 0, 2 and 3; 1 is not assigned here.
 */
package com.belvalix.mobile.libcommon.defined;

public final class ToneDefined {
    public static final int TONE_ID_DIAL = 0;
    public static final int TONE_ID_BUSY = 2;
    public static final int TONE_ID_RINGBACK = 3;
}
