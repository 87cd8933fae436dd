/*
 * Uses the portal page's smartPlus bridge to call DeviceInfo with a Device.html address built from
 * the stored token and a device MAC. The device screen must load exactly that address and show
 * Device. The device page's own bridge then places a call to 2002, whose call screen must show
 * Garden Gate.
 */
package com.belvalix.mobile.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.call.view.CallActivity;
import com.belvalix.mobile.module.device.R;
import com.belvalix.mobile.module.device.callback.DeviceJsToAndroidCallBack;
import com.belvalix.mobile.module.device.view.DeviceActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: the portal's DeviceInfo(url) opens the device screen with that page; its call control calls the door. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {
    @Test
    public void portalOpensDevicePage() throws Exception {
        MainActivity main = AppRun.login();
        // The token comes from the server_data preferences and defaults to empty, so the expected
        // address matches whatever the app stored.
        String url = "http://rest.cloud.test/VBell/Device.html?TOKEN="
                + AppRun.app().getSharedPreferences("server_data", 0).getString("token", "") + "&mac=0C1105000101";
        AppRun.bridge(() -> Calls.portal(main).DeviceInfo(url));
        DeviceActivity device = AppRun.top(DeviceActivity.class);
        assertNotNull("no device screen", device);
        WebView web = device.findViewById(R.id.browser_web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(AppRun.texts(device).contains("Device"));

        // The device screen's web view carries its own smartPlus interface, of a different class
        // from Main's.
        AppRun.bridge(() -> ((DeviceJsToAndroidCallBack) shadowOf(web).getJavascriptInterface("smartPlus")).MakeCall("2002"));
        assertTrue(AppRun.texts(AppRun.top(CallActivity.class)).contains("Garden Gate"));
    }
}
