/*
 * Holds system-level strings and codes: a package URI scheme, a permission request code with the
 * camera and audio-recording permissions to ask for, and grant/deny result codes. It also holds
 * the class, method, property and service names needed to reach Android settings, system
 * properties and the ethernet service by reflection.
 */
package com.belvalix.mobile.libcommon.defined;

import android.Manifest;

/**
 * System defined
 */
public final class SystemDefined {
    /**
     * Ends in a colon, so a package name can be appended directly after it to form the URI text.
     */
    public static final String PACKAGE_URL_SCHEME = "package:";

    public static final int PERMISSION_REQUEST_CODE = 0;
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    /**
     * Uses '$', the binary name of a nested class, which is the form Class.forName needs;
     * 'android.provider.Settings.System' would not load by that call.
     */
    public static final String PARAMSNAME_SETTINGS_SYSTEM = "android.provider.Settings$System";
    public static final String PARAMSNAME_METHOD_GETSTRING     = "getString";
    public static final String PARAMSNAME_METHOD_PUTSTRING     = "putString";
    public static final String PARAMSNAME_METHOD_PUTINT        = "putInt";

    public static final String PARAMSNAME_SETTINGS_SECURE = "android.provider.Settings$Secure";
    public static final String PARAMSNAME_METHOD_GETINT        = "getInt";


    public static final String PARAMSNAME_SYSTEM_PROPERTIES = "android.os.SystemProperties";
    public static final String PARAMSNAME_ENVKEY_HANDSET_STATE = "sys.handset.state";
    public static final String PARAMSNAME_ETHMANAGER_SERVICE   = "ethernet";
    public static final String PARAMSNAME_METHOD_SET_ETH_ENABLE = "setEthernetEnabled";

    public static final String PARAMSNAME_METHOD_GET = "get";
    public static final String PARAMSNAME_METHOD_GETBOOLEAN = "getBoolean";
}
