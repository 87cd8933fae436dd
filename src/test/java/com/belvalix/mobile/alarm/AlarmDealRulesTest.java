/*
 * Covers two failing deals from the alarm dialog. First the cloud server is restarted, so the deal
 * is refused: the only sign is a log line, there is no resolved toast and the alarm stays open.
 * Then the cloud connection is dropped: pressing the button shows a disconnection message and
 * releases the alarm player, and nothing gets dealt.
 */
package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.cloud.CloudServer;
import standin.jni.CloudClient;

/** Dealing an alarm: a refused deal claims no success; without the cloud connection nothing is posted. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDealRulesTest {
    @Test
    public void refusedOrDisconnectedDealLeavesTheAlarm() throws Exception {
        Alarms.playableMedia();
        AppRun.login();
        CloudServer.stop();
        CloudServer.start(); // the cloud forgot the app's session
        String id = CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        assertTrue(AppRun.waitFor(() -> Alarms.dialog() != null, 10000));
        Alarms.dialog().findViewById(R.id.btn_dialog_view).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowLog.getLogsForTag("VBell").stream() // the refusal's only trace
                .anyMatch(l -> l.msg.startsWith("failure post  deal alarm")), 10000));
        assertFalse(CloudServer.isDealt(id));
        // The success toast must not appear, since the refusal has no message of its own.
        assertNotEquals("The alarm has been resolved", Alarms.toast());

        id = CloudServer.raiseAlarm(AppRun.USER, "Gas", "Garden Gate");
        // Waiting for the player makes the later null check prove that the click released it.
        assertTrue(AppRun.waitFor(() -> Alarms.dialog() != null && Alarms.kept("mAlarmMediaPlayer") != null, 10000));
        CloudClient.dropConnection();
        // The click has to wait until the app has seen the drop; otherwise the deal could still be
        // posted.
        assertTrue(AppRun.waitFor(() -> !CloudClient.isConnected(), 10000));
        Alarms.dialog().findViewById(R.id.btn_dialog_view).performClick();
        assertEquals("Disconnect from the server,The alarm cannot be cleared.", Alarms.text(Alarms.dialog(), R.id.tv_dialog_content));
        assertNull(Alarms.kept("mAlarmMediaPlayer"));
        // Gives any late post half a second to reach the cloud before checking that nothing was
        // dealt.
        AppRun.settle(500);
        assertFalse(CloudServer.isDealt(id));
    }
}
