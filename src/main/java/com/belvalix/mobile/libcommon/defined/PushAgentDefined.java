/*
 * Holds the MIPUSH app id and app key strings.
 */
package com.belvalix.mobile.libcommon.defined;

public class PushAgentDefined {
    public final static String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    public final static String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
}
