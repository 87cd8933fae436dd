package com.belvalix.mobile.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.model.call.SipModel;
import com.belvalix.mobile.libcommon.model.call.StatusModel;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.MessageModel;
import com.belvalix.mobile.libcommon.service.MainService;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.module.main.view.LoginActivity;
import com.belvalix.mobile.module.main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1, fresh install: the app starts its native stack and service; the splash asks, then opens Login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshStartLeadsToLogin() throws Exception {
        AppRun.boot();
        assertNotNull(AccountModel.getInstance(null));
        assertNotNull(SipModel.getInstance(null));
        assertNotNull("message cache not built", MessageModel.getInstance(null).getData());
        // reported by the native SIP stack through the app's config callback
        assertEquals(ConstantsWrap.TRUE, StatusModel.getInstance(null).getSipRunStatus());
        assertTrue(AppRun.services.stream().anyMatch(s -> s.get() instanceof MainService));
        Notification status = shadowOf(AppRun.app().getSystemService(NotificationManager.class)).getNotification(1000);
        assertTrue((status.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Activity splash = AppRun.open(new Intent(AppRun.app(), SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertNotEquals("overlay asked before the permissions", Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(splash).peekNextStartedActivityForResult().intent.getAction());
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof LoginActivity, 5000));
        assertTrue("overlay not asked", Settings.canDrawOverlays(AppRun.app()));

        assertEquals(1, AppRun.stack.size());
    }
}
