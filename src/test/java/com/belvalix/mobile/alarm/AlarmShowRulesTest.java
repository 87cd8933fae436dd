package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import standin.cloud.CloudServer;
import standin.jni.CloudClient;

/** How an alarm shows in the foreground: without the overlay a notification and a tip; the user's own deal only dings. */
@RunWith(RobolectricTestRunner.class)
public class AlarmShowRulesTest {
    @Test
    public void overlayAndDealerDecideTheDialog() throws Exception {
        Alarms.playableMedia();
        AppRun.login();
        ShadowSettings.setCanDrawOverlays(false); // the user withdrew "display over other apps"
        String id = CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        assertTrue(AppRun.waitFor(() -> Alarms.notification(4) != null, 10000));
        assertEquals("Allow the app to display over other apps to see alarms", Alarms.toast());
        assertNull(Alarms.dialog());
        assertNull(Alarms.kept("mAlarmMediaPlayer"));

        ShadowSettings.setCanDrawOverlays(true);
        CloudClient.reportAlarmDealt(id, AppRun.USER, "Deal", "Fire", "2024-01-01 10:00:00");
        assertTrue(AppRun.waitFor(() -> Alarms.playing("mDealAlarmMediaPlayer", "deal_alarm_ding.wav"), 10000));
        assertNull(Alarms.dialog());
    }
}
