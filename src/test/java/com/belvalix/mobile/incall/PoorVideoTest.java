package com.belvalix.mobile.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.view.RtspVideoView;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.jni.MediaEngine;
import standin.jni.SipStack;

/**
 * J23: the engine's stats show on the call screen; more than ten poor samples in a row (a good one
 * starts the count again) offer audio only, and yes sends the switch to the door; once the door takes it, the call goes on with voice alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PoorVideoTest {
    @Test
    public void poorVideoOffersAudioOnlyAndSwitches() throws Exception {
        CallActivity call = InCall.dial("2001");
        stats(1, 25, 800);
        assertEquals("25 fps", ((TextView) call.findViewById(R.id.tv_call_states_framerate)).getText().toString());
        assertEquals("800 kbps", ((TextView) call.findViewById(R.id.tv_call_states_bitrate)).getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        stats(10, 2, 50);
        stats(1, 25, 800);
        stats(10, 2, 50);
        assertSame(before, ShadowDialog.getLatestDialog());
        stats(1, 2, 50);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(call.getString(R.string.common_switch_av_call),
                ((TextView) offer.findViewById(R.id.tv_dialog_content)).getText().toString());

        offer.findViewById(R.id.btn_dialog_view).performClick();
        int id = InCall.id(call);
        assertTrue(AppRun.waitFor(() -> SipStack.videoMode(id) == CallVideoModeWrap.CALL_VIDEO_MODE_AUDIO_ONLY, 5000));
        // the phone takes the door's answer: voice goes on, video stops, the screen is an audio call's
        assertTrue(AppRun.waitFor(() -> Arrays.equals(new int[] {1, 0}, MediaEngine.running()), 5000));
        ViewGroup remote = call.findViewById(R.id.ll_call_talking_video_view); // this door's audio calls show its RTSP stream
        assertTrue(AppRun.waitFor(() -> remote.getChildAt(0) instanceof RtspVideoView, 5000));
    }

    private static void stats(int times, int fps, int kbps) {
        for (int i = 0; i < times; i++) {
            assertEquals(0, MediaEngine.reportStats(fps, kbps));
            AppRun.follow();
        }
    }
}
