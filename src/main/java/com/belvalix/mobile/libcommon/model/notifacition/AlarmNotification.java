/*
 * A custom notification layout for an alarm. Both constructors use common_notification_alarm and
 * fill its number and content text views. One takes the address and alarm type of a
 * DclientAlarmInfoWrap; the other takes the user and type of a DclientAlarmDealInfoWrap.
 */
package com.belvalix.mobile.libcommon.model.notifacition;

import android.widget.RemoteViews;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmDealInfoWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmInfoWrap;

public class AlarmNotification extends RemoteViews {

    public AlarmNotification(String packageName, DclientAlarmInfoWrap alarmInfo) {
        super(packageName, R.layout.common_notification_alarm);
        setTextViewText(R.id.tv_alarm_number, alarmInfo.getAddress());
        setTextViewText(R.id.tv_alarm_content, alarmInfo.getAlarm_type());
    }

    public AlarmNotification(String packageName, DclientAlarmDealInfoWrap alarmInfo) {
        super(packageName, R.layout.common_notification_alarm);
        setTextViewText(R.id.tv_alarm_number, alarmInfo.getSzUser());
        setTextViewText(R.id.tv_alarm_content, alarmInfo.getSzType());
    }
}
