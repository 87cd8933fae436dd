/*
 * Has another user deal a raised alarm on the cloud and checks the app in two states. In the
 * foreground, the open dialog becomes an Alarm resolved dialog that names that user, a ding plays
 * and the alarm player is released. After Home, a new alarm appears as a notification, and dealing
 * it elsewhere brings a second notification carrying the user and the alarm text, with no dialog.
 */
package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/** J29: an alarm dealt elsewhere dings with its dialog in the foreground, is a notification in the background. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDealtElsewhereTest {
    @Test
    public void dealtElsewhereDingsOrNotifies() throws Exception {
        Alarms.playableMedia();
        AppRun.login();
        String id = CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        assertTrue(AppRun.waitFor(() -> Alarms.dialog() != null, 10000));
        CloudServer.dealElsewhere(id);
        // The ding is found by field name and file name, so renaming either one breaks this wait.
        assertTrue(AppRun.waitFor(() -> Alarms.playing("mDealAlarmMediaPlayer", "deal_alarm_ding.wav"), 10000));
        Dialog d = Alarms.dialog();
        assertEquals("Alarm resolved", Alarms.text(d, R.id.tv_dialog_title));
        assertEquals("Fire", Alarms.text(d, R.id.tv_dialog_content));
        // Only the end of the message is fixed: it must finish with the other user's name.
        assertTrue(Alarms.text(d, R.id.tv_dialog_message).endsWith(" " + CloudServer.ELSEWHERE_USER));
        assertNull(Alarms.kept("mAlarmMediaPlayer"));

        d.findViewById(R.id.btn_dialog_cancel).performClick();
        // Home pauses and stops the top screen, so the next alarm arrives while the app is in the
        // background.
        AppRun.home();
        id = CloudServer.raiseAlarm(AppRun.USER, "Gas", "Garden Gate");
        assertTrue(AppRun.waitFor(() -> Alarms.notification(4) != null, 10000));
        CloudServer.dealElsewhere(id);
        // Waits for a second notification to appear, rather than for the first one to change.
        assertTrue(AppRun.waitFor(() -> Alarms.notification(5) != null, 10000));
        Notification n = Alarms.notification(5);
        assertEquals(CloudServer.ELSEWHERE_USER, Alarms.text(n, R.id.tv_alarm_number));
        assertEquals("Gas", Alarms.text(n, R.id.tv_alarm_content));
        assertNull(Alarms.dialog());
    }
}
