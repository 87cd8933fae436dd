/*
 * String constants used as event-bus tags, bundle keys and log tags. The directory dialog posts
 * both of its events under TAG_EXPORT_LOG_ACTIVITY, so a subscriber has to use that exact string
 * to receive them. Changing a value here changes which receivers match.
 */
package com.belvalix.mobile.libcommon.defined;

public final class TagDefined {
    public static final String CALL_FROM_SEARCH_ADAPTER = "search";

    /**
     * Bundle key under which an event is stored.
     */
    public static final String TAG_BUNDLE_DATA_KEY_EVENT = "event";

    public static final String TAG_MAIN_SERVICE = "MainService";

    public static final String TAG_ACCOUNT_CHANGE = "AccountChange";

    public static final String TAG_NET_CHANGE = "NetChange";

    public static final String TAG_ACTIVIT_POWER_WAKE_LOCK = "Activity.Power.wakelock";

    public static final String TAG_MANAGER_POWER_WAKE_LOCK = "Manager.Power.wakelock";

    public static final String TAG_BASE_JS_ACTIVITY = "BaseJsActivity";

    public static final String TAG_BASE_ACTIVITY = "BaseActivity";

    public static final String TAG_CALL_ACTIVITY = "CallActivity";

    public static final String TAG_SPLASH_ACTIVITY = "SplashActivity";

    public static final String TAG_ALARM_ACTIVITY = "AlarmActivity";

    public static final String TAG_EXPORT_LOG_ACTIVITY = "ExportLogActivity";
}
