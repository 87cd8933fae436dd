/*
 * One compile-time constant; 66 is the profile_idc of the H.264 Baseline profile.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * H.264 profiles (profile_idc).
 */
public final class H264ProfileWrap {
    public static final int BASE_PROFILE = 66;
}
