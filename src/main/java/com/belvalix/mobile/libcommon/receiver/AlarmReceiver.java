package com.belvalix.mobile.libcommon.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.base.BaseReceiver;
import com.belvalix.mobile.libcommon.bean.MessageEvent;

import org.simple.eventbus.EventBus;

public class AlarmReceiver extends BaseReceiver
{
    /**
     * Static, so every instance of this receiver shares one lock. Being private, it is released
     * only in this class.
     */
    private static PowerManager.WakeLock mWakelock       = null;

    /** The longest a SIP transaction of the keep-alive takes (64 * T1, 32 s). */
    private static final long WAKE_LOCK_TIMEOUT_MS = 32 * 1000;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Drops any lock still held from the previous alarm before taking a new one. This keeps at
        // most one lock held at a time, and the new lock is held until its timeout at the latest.
        releaseWakeLock();
        acquireWakeLock(context);

        // Event 44 goes to subscribers tagged "MainService" after the lock is taken, so the device
        // stays awake while they handle it.
        MessageEvent msg = new MessageEvent(BaseMessageDefined.CTRL_CFG_TRIGGER_ALARM, 0, 0, null);
        EventBus.getDefault().post(msg, "MainService");

        super.onReceive(context, intent);
    }

    private void acquireWakeLock(Context context)
    {
        if (null == mWakelock)
        {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
        }
        mWakelock.acquire(WAKE_LOCK_TIMEOUT_MS);
    }

    private void releaseWakeLock()
    {
        if (null != mWakelock)
        {
            if (mWakelock.isHeld())
            {
                mWakelock.release();
            }
            mWakelock = null;
        }
    }
}
