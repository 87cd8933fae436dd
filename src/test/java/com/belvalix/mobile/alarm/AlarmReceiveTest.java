/*
 * Checks how a cloud alarm is presented depending on whether Main is in front. In front, the
 * service's confirm dialog shows as a system alert window with title, alarm name and location, the
 * alarm sound plays, and the bell badge counts 1. After the dialog is cancelled and the app is
 * sent home, the next alarm shows only as notification 4 with its own texts and no dialog. The
 * badge then reaches 2, so it counts both alarms however they were shown.
 */
package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.view.WindowManager;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.badgeview.QBadgeView;
import standin.cloud.CloudServer;

/** J27: a cloud alarm rings with the alarm dialog in the foreground, is a notification in the background; the badge follows. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiveTest {
    @Test
    public void alarmRingsWithDialogOrNotifies() throws Exception {
        // Must come before the alarm. Without media info for the data source, Robolectric's media
        // player cannot reach STARTED, so playing() would never turn true.
        Alarms.playableMedia();
        MainActivity main = AppRun.login();
        CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        assertTrue(AppRun.waitFor(() -> Alarms.dialog() != null && Alarms.playing("mAlarmMediaPlayer", "receive_alarm_on.wav"), 10000));
        Dialog d = Alarms.dialog();
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, d.getWindow().getAttributes().type);
        assertEquals("New alarm", Alarms.text(d, R.id.tv_dialog_title));
        assertEquals("Fire", Alarms.text(d, R.id.tv_dialog_content));
        assertTrue(Alarms.text(d, R.id.tv_dialog_message).endsWith(" Front Door"));
        QBadgeView badge = Alarms.badge(main);
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == 1, 10000));

        d.findViewById(R.id.btn_dialog_cancel).performClick();
        AppRun.home();
        CloudServer.raiseAlarm(AppRun.USER, "Gas", "Garden Gate");
        assertTrue(AppRun.waitFor(() -> Alarms.notification(4) != null, 10000));
        Notification n = Alarms.notification(4);
        assertEquals("Garden Gate", Alarms.text(n, R.id.tv_alarm_number));
        assertEquals("Gas", Alarms.text(n, R.id.tv_alarm_content));
        assertNull(Alarms.dialog());
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == 2, 10000));
    }
}
