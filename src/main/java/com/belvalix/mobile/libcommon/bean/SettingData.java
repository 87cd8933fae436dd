/*
 * Holds app-wide settings such as rotation, server address and log level.
 */
package com.belvalix.mobile.libcommon.bean;

public class SettingData {
    public boolean isHangupCallAfterUnlock;
    public int autoRotation;
    public int autoServerPort;
    public String fcmToken;
    public String autoServerIp;
    public int logLevel;
}
