package com.belvalix.mobile.libcommon.utils;

/**
 * Tells which vendor system the phone runs, from the system properties each one sets. The
 * results are these constants, so callers may compare them with ==.
 */
public final class OsTools {
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        if (!SystemTools.isEmpty(SystemTools.getStringProperty("ro.miui.ui.version.name", ""))) {
            return SYS_MIUI;
        }
        if (!SystemTools.isEmpty(SystemTools.getStringProperty("ro.build.version.emui", ""))) {
            return SYS_EMUI;
        }
        return SYS_OTHER;
    }
}
