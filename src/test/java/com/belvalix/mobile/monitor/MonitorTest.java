package com.belvalix.mobile.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.module.call.view.CallActivity;
import com.belvalix.mobile.module.device.callback.DeviceJsToAndroidCallBack;
import com.belvalix.mobile.module.device.view.DeviceActivity;
import com.belvalix.mobile.module.main.callback.MainJSToDeviceAndroidCallBack;
import com.belvalix.mobile.module.main.view.MainActivity;
import com.belvalix.mobile.module.monitor.R;
import com.belvalix.mobile.module.monitor.view.MonitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import standin.jni.SipStack;

/**
 * J25: the device page's LiveView opens the monitor screen playing the door's RTSP url (with the
 * door's RTSP password, if it has one); the player's error and end are shown; Back stops the
 * video; the intercom button calls the door.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    @Test
    public void liveViewPlaysTheDoorsStream() throws Exception {
        MainActivity main = AppRun.login();

        // Nothing answers on the RTSP port: the player's error is shown.
        MonitorActivity monitor = liveView(main, "0C1105000102", "2002");
        assertEquals("rtsp://access.cloud.test/0C1105000102&2002", route(monitor));
        assertTrue(AppRun.waitFor(() -> "Could not load the video".equals(AppRun.toast()), 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppRun.back();
        // A request without the door's SIP number is refused with a tip; no monitor opens.
        page().LiveView(new String[] {"0C1105000102", null});
        AppRun.follow();
        assertEquals("Invalid address", AppRun.toast());
        assertTrue(AppRun.top() instanceof DeviceActivity);
        AppRun.back();

        try (ServerSocket rtsp = new ServerSocket(554, 5, InetAddress.getLoopbackAddress())) {
            rtsp.setSoTimeout(10000);
            // Playing: the timer row shows and the loading dialog closes; Back stops the video.
            MonitorActivity playing = liveView(main, "0C1105000101", "2001");
            assertEquals("rtsp://user:door1pw@access.cloud.test/0C1105000101&2001", route(playing));
            Socket stream = rtsp.accept();
            assertTrue(AppRun.waitFor(() -> shown(playing, R.id.rl_live_time_manager), 10000));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            AppRun.back();
            stream.setSoTimeout(10000);
            assertEquals(-1, stream.getInputStream().read());

            // The server ends the stream: the video is stopped and taken off the screen.
            MonitorActivity ended = liveView(null, "0C1105000101", "2001");
            rtsp.accept().close();
            ViewGroup video = ended.findViewById(R.id.ll_live_video_view);
            assertTrue(AppRun.waitFor(() -> video.getChildCount() == 0, 10000));
            assertFalse(shown(ended, R.id.rl_live_time_manager));

            // In full screen, its intercom button calls the door: the call screen opens.
            ended.findViewById(R.id.ib_live_zoom_out).performClick();
            assertTrue(ended.findViewById(R.id.btn_intercom_live_land).isShown());
            ended.findViewById(R.id.btn_intercom_live_land).performClick();
            AppRun.follow();
            CallActivity call = AppRun.top(CallActivity.class);
            assertTrue(ended.isFinishing());
            assertNotEquals(-1, SipStack.callStatus(Integer.parseInt(call.getIntent().getStringExtra("callId"))));
        }
    }

    /** From the portal (or, with main null, from the device page on top), the door's live view. */
    private static MonitorActivity liveView(MainActivity main, String mac, String sip) {
        if (main != null) {
            WebView portal = main.findViewById(com.belvalix.mobile.module.main.R.id.web_view);
            String token = AppRun.app().getSharedPreferences("server_data", 0).getString("token", null);
            ((MainJSToDeviceAndroidCallBack) shadowOf(portal).getJavascriptInterface("smartPlus")).DeviceInfo(
                    "http://rest.cloud.test/VBell/Device.html?TOKEN=" + token + "&mac=" + mac);
            AppRun.follow();
        }
        page().LiveView(new String[] {mac, sip});
        AppRun.follow();
        return AppRun.top(MonitorActivity.class);
    }

    /** The device page's bridge, as the page's controls call it. */
    private static DeviceJsToAndroidCallBack page() {
        WebView page = AppRun.top(DeviceActivity.class).findViewById(com.belvalix.mobile.module.device.R.id.browser_web_view);
        return (DeviceJsToAndroidCallBack) shadowOf(page).getJavascriptInterface("smartPlus");
    }

    /** The url and SIP number the screen was opened with. */
    private static String route(MonitorActivity monitor) {
        String[] urlAndSip = monitor.getIntent().getStringExtra("monitorRtspUrlAndSip").split("&");
        return EncryptTools.Base64Decode(urlAndSip[0]) + "&" + urlAndSip[1];
    }

    private static boolean shown(MonitorActivity monitor, int id) {
        return monitor.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
