/*
 * Drives one alarm through both ways into the alarm page. A cloud alarm raised while the app sits
 * at home yields notification 4, whose content intent is fired to bring up AlarmActivity with its
 * web view on the Alarm.html page. A second alarm while that page is on top must make the web view
 * reload once rather than open a new page. Going back to Main and clicking the toolbar bell must
 * reach the same page again.
 */
package com.belvalix.mobile.alarm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.alarm.view.AlarmActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/** J31: an alarm notification's tap and the bell on Main open the alarm page, which reloads when an alarm arrives. */
@RunWith(RobolectricTestRunner.class)
public class AlarmPageTest {
    /**
     * Only a prefix, because the time parameter's value differs per run, so loaded URLs are
     * matched with startsWith.
     */
    private static final String PAGE = "http://" + CloudServer.REST_HOST + "/VBell/Alarm.html?time=";

    @Test
    public void notificationAndBellOpenTheAlarmPage() throws Exception {
        Alarms.playableMedia();
        AppRun.login();
        AppRun.home();
        CloudServer.raiseAlarm(AppRun.USER, "Fire", "Front Door");
        assertTrue(AppRun.waitFor(() -> Alarms.notification(4) != null, 10000));
        Alarms.notification(4).contentIntent.send();
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof AlarmActivity, 10000));
        WebView web = AppRun.top().findViewById(R.id.browser_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(PAGE));

        CloudServer.raiseAlarm(AppRun.USER, "Gas", "Garden Gate");
        assertTrue(AppRun.waitFor(() -> shadowOf(web).getReloadInvocations() == 1, 10000));

        AppRun.back();
        MainActivity main = AppRun.top(MainActivity.class);
        assertTrue(AppRun.top() == main);
        main.findViewById(R.id.ib_alarm_toolbar).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof AlarmActivity, 10000));
        assertTrue(shadowOf((WebView) AppRun.top().findViewById(R.id.browser_web_view)).getLastLoadedUrl().startsWith(PAGE));
    }
}
