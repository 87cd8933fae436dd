/*
 * Mutable holder of the audio switches and agcTarget; all start false or 0.
 */
package com.belvalix.mobile.libcommon.bean;

public class AudioData {
    public boolean isEchoCancellation;
    public boolean isCNG;
    public boolean isVAD;
    public boolean isAGCSendingSide;
    public boolean isAGCReceivingSide;
    public int agcTarget;
}
