/*
 * Logs in and raises one alarm for the test user. It waits for the dialog and a badge of 1, then
 * presses the deal button. It then expects the cloud to mark the alarm dealt, the success toast to
 * show, the badge to fall to 0, the dialog to close and the alarm player to be released.
 */
package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.badgeview.QBadgeView;
import standin.cloud.CloudServer;

/** J28: the alarm dialog's deal button deals the alarm on the cloud; the success tip shows and the count drops. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDealTest {
    @Test
    public void dealButtonDealsTheAlarm() throws Exception {
        Alarms.playableMedia();
        MainActivity main = AppRun.login();
        String id = CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        QBadgeView badge = Alarms.badge(main);
        // Waiting for a badge of 1 first means the later drop to 0 can only come from the deal.
        assertTrue(AppRun.waitFor(() -> Alarms.dialog() != null && badge.getBadgeNumber() == 1, 10000));
        Alarms.dialog().findViewById(R.id.btn_dialog_view).performClick();
        assertTrue(AppRun.waitFor(() -> CloudServer.isDealt(id) && "The alarm has been resolved".equals(Alarms.toast()), 10000));
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == 0, 10000));
        // Checked only after the badge has dropped, by which point the dialog must be gone.
        assertNull(Alarms.dialog());
        assertNull(Alarms.kept("mAlarmMediaPlayer"));
    }
}
