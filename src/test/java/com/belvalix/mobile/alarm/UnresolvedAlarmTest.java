/*
 * Raises two alarms after boot but before login, so both wait on the cloud unhandled. Logging in
 * must then bring the service's dialog titled Unresolved alarms, with the count 2 in its text.
 * Clicking View must open AlarmActivity on the Alarm.html page, matched by prefix because the time
 * parameter varies.
 */
package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.alarm.view.AlarmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/** J30: alarms left unresolved bring, after login, a dialog with their count whose View opens the alarm page. */
@RunWith(RobolectricTestRunner.class)
public class UnresolvedAlarmTest {
    @Test
    public void loginRemindsOfUnresolvedAlarms() throws Exception {
        // Booting without logging in lets both alarms be raised before the session exists, and the
        // dialog's count of 2 comes from these two.
        AppRun.boot();
        CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        CloudServer.raiseAlarm(AppRun.USER, "Gas", "Garden Gate");
        AppRun.login();
        assertTrue(AppRun.waitFor(() -> Alarms.dialog() != null, 10000));
        Dialog d = Alarms.dialog();
        assertEquals("Unresolved alarms", Alarms.text(d, R.id.tv_dialog_title));
        assertEquals("You have 2 unresolved alarms.", Alarms.text(d, R.id.tv_dialog_content));
        d.findViewById(R.id.btn_dialog_view).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof AlarmActivity, 10000));
        WebView web = AppRun.top().findViewById(R.id.browser_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://" + CloudServer.REST_HOST + "/VBell/Alarm.html?time="));
    }
}
