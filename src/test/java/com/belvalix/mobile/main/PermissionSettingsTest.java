/*
 * With permissions refused, the dialog's cancel button reads Settings. Tapping it closes the
 * dialog and opens one system screen: the application-details settings for this package. Once
 * camera and audio are granted on the shadow application and grant is set back, coming back to the
 * app must reach Login within five seconds.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.main.view.LoginActivity;
import com.belvalix.mobile.module.main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J2: permissions refused, the splash's dialog offers Settings, which opens the app's settings
 * screen; once the user has granted them there and comes back, the app goes on to Login.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsTest {
    @Test
    public void settingsOpensTheAppsSettingsScreen() throws Exception {
        AppRun.grant = false;
        assertTrue(AppRun.launch() instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button settings = dialog.findViewById(R.id.btn_dialog_cancel);
        assertEquals("Settings", settings.getText().toString());
        settings.performClick();
        AppRun.follow();
        // Exactly one system screen was opened, and the dialog is no longer showing.
        assertTrue(!dialog.isShowing() && AppRun.systemScreens.size() == 1);
        Intent screen = AppRun.systemScreens.get(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, screen.getAction());
        // The data URI must name this app's package, so the details screen is this app's own.
        assertEquals("package:" + AppRun.app().getPackageName(), screen.getDataString());

        // Both permissions are granted, and grant is turned back on, before comeBack, so the
        // return finds them granted.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.grant = true;
        AppRun.comeBack();
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof LoginActivity, 5000));
    }
}
