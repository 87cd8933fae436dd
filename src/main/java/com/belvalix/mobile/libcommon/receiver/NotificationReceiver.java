/*
 * Handles three notification-related broadcast actions and turns them into EventBus messages
 * posted under the tag given at construction. The two alarm actions first cancel a notification
 * (id 5 or 4) through a NotificationManager cached in a static field shared by every instance,
 * then ask for the alarm activity. The app-status action reports that the splash screen finished.
 * Unknown actions post nothing but still reach BaseReceiver.onReceive.
 */
package com.belvalix.mobile.libcommon.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.base.BaseReceiver;
import com.belvalix.mobile.libcommon.bean.MessageEvent;

import org.simple.eventbus.EventBus;

public class NotificationReceiver extends BaseReceiver
{
    /**
     * Fetched lazily from the first context that handles an alarm action and reused afterwards,
     * including by other instances.
     */
    private static NotificationManager mNotifiyManager = null;
    private String mTag = null;

    public NotificationReceiver(String tag)
    {
        // Every event from this receiver is posted under this tag, so subscribers choose whose
        // events they get.
        mTag = tag;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Null input is ignored, and BaseReceiver.onReceive is then not called.
        if (null == intent || null == context)
        {
            return;
        }

        String action = intent.getAction();
        // A null action also skips BaseReceiver.onReceive.
        if (null != action)
        {
            if (action.equals("com.belvalix.mobile.vbell.notification.SHOW_DEAL_ALARM"))
            {
                if (mNotifiyManager == null)
                {
                    mNotifiyManager = (NotificationManager) context.
                            getSystemService(Context.NOTIFICATION_SERVICE);
                }
                // If the system service is unavailable, the broadcast is dropped before any event
                // is posted or the base handler runs.
                if (mNotifiyManager == null)
                {
                    return;
                }
                mNotifiyManager.cancel(5);

                MessageEvent msg = new MessageEvent(BaseMessageDefined.CTRL_RECV_ALARM_OPEN_ALARM_ACTIVITY, 0, 0, null);
                EventBus.getDefault().post(msg, mTag);
            }
            else if (action.equals("com.belvalix.mobile.vbell.notification.SHOW_AKCS_ALARM"))
            {
                if (mNotifiyManager == null)
                {
                    mNotifiyManager = (NotificationManager) context.
                            getSystemService(Context.NOTIFICATION_SERVICE);
                }
                if (mNotifiyManager == null)
                {
                    return;
                }
                mNotifiyManager.cancel(4);

                MessageEvent msg = new MessageEvent(BaseMessageDefined.CTRL_RECV_ALARM_OPEN_ALARM_ACTIVITY, 0, 0, null);
                EventBus.getDefault().post(msg, mTag);
            }
            else if (action.equals("com.belvalix.mobile.vbell.notification.APP_STATUS"))
            {
                MessageEvent msg = new MessageEvent(BaseMessageDefined.CTRL_UI_SPLASH_FINISHED, 0, 0, null);
                EventBus.getDefault().post(msg, mTag);
            }
            super.onReceive(context, intent);
        }
    }
}
