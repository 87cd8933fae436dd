package com.belvalix.mobile.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.view.RtspVideoView;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.SipStack;

/** J18: a door with preview on shows its camera's video on the call screen before the call is answered. */
@RunWith(RobolectricTestRunner.class)
public class IncomingPreviewTest {
    @Test
    public void videoBeforeAnswer() throws Exception {
        // The door's camera: its RTSP service on the access host's port 554.
        try (ServerSocket camera = new ServerSocket(554, 1, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(5000);
            AppRun.login();
            int id = SipStack.incomingCall("2001", "Front Door", true);
            CallActivity call = Calls.ringing(id);
            ViewGroup video = call.findViewById(R.id.ll_call_talking_video_view);
            assertTrue("no video", AppRun.waitFor(() -> video.isShown() && video.getChildAt(0) instanceof RtspVideoView
                    && ((RtspVideoView) video.getChildAt(0)).isPlaying(), 5000));
            try (Socket stream = camera.accept()) {
                AppRun.settle(200);
                assertNotEquals("Could not load the video", AppRun.toast());
            }
            assertEquals(CallStatusWrap.CALL_STATUS_INCOMING, SipStack.callStatus(id));
        }
    }
}
