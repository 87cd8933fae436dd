package com.belvalix.mobile.libcommon.params;

/**
 * One entry of the media model's audio codec table.
 */
public class AudioCodecParams {
    public String name;
    public int payload;
    public int minPtime;
    public int maxPtime;
    public int freq;
}
