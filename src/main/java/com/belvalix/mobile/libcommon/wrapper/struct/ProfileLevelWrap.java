/*
 * Resolutions numbered from 1 (QCIF, the smallest) to 6 (720p, the largest), rising with picture
 * size.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Video resolutions of a codec profile level.
 */
public final class ProfileLevelWrap {
    /**
     * Numbering starts at 1, so 0 is no level.
     */
    public static final int PROFILE_LEVEL_QCIF = 1;
    public static final int PROFILE_LEVEL_QVGA = 2;
    public static final int PROFILE_LEVEL_CIF = 3;
    public static final int PROFILE_LEVEL_VGA = 4;
    public static final int PROFILE_LEVEL_4CIF = 5;
    public static final int PROFILE_LEVEL_720P = 6;
}
