/*
 * Checks the keep-alive path. After login, an RTC_WAKEUP alarm aimed at AlarmReceiver must be
 * pending. Firing it must hold a wake lock that is gone 33 shadow seconds later, and must leave
 * exactly one newer alarm. The shadow AlarmManager comes from the application's own system
 * service, so the test reads what the app scheduled without any real time passing.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.receiver.AlarmReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

/** J12: the registration report sets the wake-up alarm; when it fires, AlarmReceiver has it set again. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    @Test
    public void registrationSetsKeepAliveAlarmThatRearmsWhenItFires() throws Exception {
        AppRun.login();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) AppRun.app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, first.type);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(first.operation).getSavedIntent().getComponent().getClassName());
        // The delay is measured against the real wall clock. It must be positive and at most
        // 297,000 ms, so an alarm that is already due, or set too far out, fails.
        long in = first.triggerAtTime - System.currentTimeMillis();
        assertTrue("due in " + in, in > 0 && in <= 297_000);

        alarms.fireAlarm(first);
        AppRun.follow();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The wake lock taken when the alarm fires must be released by the time the shadow clock
        // has moved 33 seconds on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(33));
        assertFalse("wake lock kept", ShadowPowerManager.getLatestWakeLock().isHeld());
        // After the fire, exactly one alarm is pending and it is a different object from the
        // first. That means the receiver scheduled a fresh alarm, not a second one next to the
        // old.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotSame(first, next);
        assertTrue(next.triggerAtTime >= first.triggerAtTime);
    }
}
