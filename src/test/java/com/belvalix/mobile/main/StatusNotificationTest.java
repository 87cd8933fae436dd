package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.view.MainActivity;
import com.belvalix.mobile.module.main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J14: the ongoing status notification shows while the app runs; its tap reaches NotificationReceiver,
 * and through MainService (45, 46) moves a waiting splash on.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusNotificationTest {
    @Test
    public void statusNotificationShowsAndItsTapMovesWaitingSplashOn() throws Exception {
        MainActivity main = AppRun.login();
        NotificationManager nm = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification status = shadowOf(nm).getNotification(1000);
        assertNotNull(status);
        assertEquals(Notification.FLAG_ONGOING_EVENT, status.flags & Notification.FLAG_ONGOING_EVENT);

        // the user took the camera back and opens the app: the splash asks, is refused, and waits
        shadowOf(AppRun.app()).denyPermissions(Manifest.permission.CAMERA);
        AppRun.grant = false;
        AppRun.open(new Intent(AppRun.app(), SplashActivity.class).setAction(Intent.ACTION_MAIN));
        AppRun.settle(1500);
        assertTrue(AppRun.top() instanceof SplashActivity);

        status.contentIntent.send();
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof MainActivity, 5000));
        assertNotSame(main, AppRun.top());
        assertNull(AppRun.top(SplashActivity.class));
    }
}
