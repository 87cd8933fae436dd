/*
 * Gathers the broadcast action strings used by the app: four of its own and four network-state
 * actions.
 */
package com.belvalix.mobile.libcommon.defined;

public final class ActionNameDefined {
    /**
     * The app's own actions share the com.belvalix.mobile.vbell prefix. Senders and receivers match
     * the exact string, so renaming one breaks delivery.
     */
    public static final String ACTION_STARTSERVICE = "com.belvalix.mobile.vbell.START_SERVICE";
    public static final String ACTION_NOTIFICATION_SHOW_DEAL_ALARM = "com.belvalix.mobile.vbell.notification.SHOW_DEAL_ALARM";
    public static final String ACTION_NOTIFICATION_SHOW_AKCS_ALARM = "com.belvalix.mobile.vbell.notification.SHOW_AKCS_ALARM";
    public static final String ACTION_NOTIFICATION_APP_STATUS = "com.belvalix.mobile.vbell.notification.APP_STATUS";
    /**
     * These four use the android.net namespace, not the app prefix, so they must match what the
     * system sends.
     */
    public static final String ACTION_NETWORK_CHANGED = "android.net.ethernet.ETHERNET_STATE_CHANGED";
    public static final String ACTION_CONNECT_CHANGED = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String ACTION_VLAN_CHANGED = "android.net.vlan.VLAN_STATE_CHANGED";
    public static final String ACTION_WIFI_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
}
