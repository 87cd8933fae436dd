/*
 * Singleton that builds and posts notifications. Each public show method builds a Notification and
 * hands it to showNotification under a fixed id from NotifyId. Alarm notifications use an
 * AlarmNotification content view with sound and auto-cancel, and tapping them sends a broadcast.
 * The app-status notification is ongoing and cannot be cleared. Builders return null without a
 * context or resources, or for null input, and showNotification turns that into -1.
 */
package com.belvalix.mobile.libcommon.model.notifacition;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmDealInfoWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmInfoWrap;

public class NotifiyModel extends BaseNotifyModel {

    private static NotifiyModel mInstance = null;

    private NotifiyModel(Context context) {
        initModel(context);
    }

    public static synchronized NotifiyModel getInstance(Context context) {
        if (mInstance == null && null != context) {
            mInstance = new NotifiyModel(context);
        }
        return mInstance;
    }

    @Override
    protected int initModel(Context context) {
        // The base result is ignored, so this always reports 0. A failed setup shows up later as
        // -1 from showNotification because mNotifiyManager is still null.
        super.initModel(context);

        return 0;
    }

    // Method for notify alarm information.
    public int showAkcsAlarmNotification(DclientAlarmInfoWrap alarmInfo) {
        return showNotification(NotifyId.SHOW_AKCS_ALARM_NOTIFICATION,
                buildShowAkcsAlarmNotification(alarmInfo));
    }


    public int showAkcsAlarmDealNotification(DclientAlarmDealInfoWrap alarmInfo) {
        return showNotification(NotifyId.SHOW_AKCS_ALARM_DEAL_NOTIFICATION,
                buildShowAkcsAlarmDealNotification(alarmInfo));
    }

    public int showApplicationStatus() {
        return showNotification(NotifyId.SHOW_APPLICATION_STATUS,
                buildShowAppNotification());
    }


    /**
     * Each kind of notification has one fixed id, so posting again under the same id replaces the
     * notification already shown for that kind.
     */
    private class NotifyId {

        public static final int SHOW_AKCS_ALARM_NOTIFICATION = 4;
        public static final int SHOW_AKCS_ALARM_DEAL_NOTIFICATION = 5;
        public static final int SHOW_APPLICATION_STATUS = 1000;
    }


    private Notification buildDealAlarmNotification(String action, int text, int icon, RemoteViews contentViews) {
        if (mContext == null || mResources == null) {
            return null;
        }

        Notification notify = new Notification.Builder(mContext)
                .setAutoCancel(true)
                .setSmallIcon(icon)
                .setTicker(mResources.getText(text))
                .setWhen(System.currentTimeMillis())
                .build();
        // Assigning flags after build() replaces whatever the builder set. The when field is
        // likewise overwritten with SystemTools.getCurTime().
        notify.flags = Notification.FLAG_AUTO_CANCEL;
        notify.when = SystemTools.getCurTime();
        notify.contentView = contentViews;
        notify.defaults = Notification.DEFAULT_SOUND;
        notify.contentIntent = buildDealAlarmNotification(action);

        return notify;
    }

    private Notification buildAkcsAlarmNotification(String action, int text, int icon,
                                                    String alarmId, RemoteViews contentViews) {
        if (mContext == null || mResources == null) {
            return null;
        }

        Notification notify = new Notification.Builder(mContext)
                .setAutoCancel(true)
                .setSmallIcon(icon)
                .setTicker(mResources.getText(text))
                .setWhen(System.currentTimeMillis())
                .build();
        notify.flags = Notification.FLAG_AUTO_CANCEL;
        notify.when = SystemTools.getCurTime();
        notify.contentView = contentViews;
        notify.defaults = Notification.DEFAULT_SOUND;
        notify.contentIntent = buildAkcsAlarmContentIntent(action, alarmId);

        return notify;
    }

    /**
     * Unlike the alarm variant, the broadcast carries only the action and no extras.
     */
    private PendingIntent buildDealAlarmNotification(String action) {
        Intent notifyIntent = new Intent();
        notifyIntent.setAction(action);
        PendingIntent contentIntent = PendingIntent.getBroadcast(mContext,
                0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntent;
    }

    private PendingIntent buildAkcsAlarmContentIntent(String action, String alarmId) {
        Intent notifyIntent = new Intent();
        notifyIntent.setAction(action);
        notifyIntent.putExtra("alarm_id", alarmId);
        // With request code 0 and FLAG_UPDATE_CURRENT, every intent with this action shares one
        // PendingIntent, and the newest alarm_id replaces earlier extras. This fits the single
        // notification slot for this id.
        PendingIntent contentIntent = PendingIntent.getBroadcast(mContext,
                0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntent;
    }

    private int showNotification(int notifyId, Notification notify) {
        // Covers a base setup that never set the manager, and a builder that returned null.
        if (null == mNotifiyManager || null == notify) {
            return -1;
        }

        mNotifiyManager.notify(notifyId, notify);
        return 0;
    }

    private Notification buildShowAppNotification() {
        if (mContext == null || mResources == null) {
            return null;
        }

        Notification notify = new Notification.Builder(mContext)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(mResources.getString(R.string.common_app_is_started))
                .setContentTitle(mResources.getString(R.string.common_login_text_2))
                .setWhen(System.currentTimeMillis())
                .build();
        // Setting these flags removes the builder's auto-cancel. The status notification stays
        // ongoing and cannot be swiped away.
        notify.flags = Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        notify.contentIntent = buildContentIntent("com.belvalix.mobile.vbell.notification.APP_STATUS");
        return notify;
    }

    private PendingIntent buildContentIntent(String action) {
        Intent notifyIntent = new Intent();
        notifyIntent.setAction(action);
        // With flags 0, an existing PendingIntent for this action is reused as it is.
        PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, 0, notifyIntent, 0);
        return contentIntent;
    }


    private Notification buildShowAkcsAlarmNotification(DclientAlarmInfoWrap msgIdInfo) {
        if (msgIdInfo == null) {
            return null;
        }

        // mPacakgeName comes from the base initModel and is the package the RemoteViews layout is
        // loaded from.
        RemoteViews remoteView = new AlarmNotification(mPacakgeName, msgIdInfo);

        Notification notify = buildAkcsAlarmNotification("com.belvalix.mobile.vbell.notification.SHOW_AKCS_ALARM",
                R.string.common_alarm, R.drawable.common_ib_alarm, msgIdInfo.getAlarm_id(), remoteView);
        return notify;
    }

    private Notification buildShowAkcsAlarmDealNotification(DclientAlarmDealInfoWrap msgIdInfo) {
        if (msgIdInfo == null) {
            return null;
        }

        RemoteViews remoteView = new AlarmNotification(mPacakgeName, msgIdInfo);

        Notification notify = buildDealAlarmNotification("com.belvalix.mobile.vbell.notification.SHOW_DEAL_ALARM",
                R.string.common_alarm, R.drawable.common_ib_alarm, remoteView);
        return notify;
    }
}
