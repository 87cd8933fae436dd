package com.belvalix.mobile.monitor;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.view.RtspVideoView;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import standin.jni.SipStack;

/**
 * J25 inside a call: a door that calls in with video shows its RTSP stream on the call screen
 * before the call is answered; answering with video stops the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class RtspInCallTest {
    @Test
    public void incomingDoorCallShowsItsStream() throws Exception {
        AppRun.login();
        try (ServerSocket rtsp = new ServerSocket(554, 5, InetAddress.getLoopbackAddress())) {
            rtsp.setSoTimeout(10000);
            SipStack.incomingCall("2001", "Front Door", true);
            assertTrue(AppRun.waitFor(() -> AppRun.top(CallActivity.class) != null, 10000));
            CallActivity call = AppRun.top(CallActivity.class);
            Socket stream = rtsp.accept();
            ViewGroup remote = call.findViewById(R.id.ll_call_talking_video_view);
            assertTrue(AppRun.waitFor(() -> remote.getChildAt(0) instanceof RtspVideoView, 10000));

            call.findViewById(R.id.btn_receive_call_coming).performClick();
            stream.setSoTimeout(50);
            assertTrue(AppRun.waitFor(() -> closed(stream), 10000));
        }
    }

    /** Whether the player's side has closed the connection (end of stream). */
    private static boolean closed(Socket stream) {
        try {
            return stream.getInputStream().read() == -1;
        } catch (java.net.SocketTimeoutException e) {
            return false;
        } catch (java.io.IOException e) {
            return true;
        }
    }
}
