/*
 * Holds int ids for notifications: 0 to 5 for call, message, alarm and binding kinds, -1 for
 * unknown, and 1000 for application status. All values are distinct, and a new entry must stay
 * distinct so it can be told apart.
 */
package com.belvalix.mobile.libcommon.defined;

public final class NotificationIdDefined {

    public static final int SHOW_CALL               = 0;
    public static final int SHOW_SMS                = 1;
    public static final int SHOW_ALARM              = 2;
    public static final int SHOW_BIND_CHANGE        = 3;
    public static final int SHOW_AKCS_ALARM         = 4;
    public static final int SHOW_AKCS_ALARM_DEAL    = 5;

    public static final int UNKNOWN                 = -1;
    public static final int SHOW_APPLICATION_STATUS = 1000;
}
