/*
 * Dials door 2001 to a talking call and drives each in-call control as the user would, then checks
 * the effect where it lands. Those places are the media engine's mute state, the voice-call stream
 * volume in AudioManager, the activity's requested orientation and view visibility, and the camera
 * rotation held by the media engine. An accelerometer is registered before dialing so it already
 * exists when the call screen opens. The last mute is set from the landscape control and must be
 * cleared once the remote side hangs up.
 */
package com.belvalix.mobile.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.Surface;
import android.view.View;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

import standin.jni.MediaEngine;
import standin.jni.SipStack;

/** J20: mute and unmute, volume, full screen and camera rotation during a video call; a mute ends with its call. */
@RunWith(RobolectricTestRunner.class)
public class InCallControlsTest {
    @Test
    public void controlsReachTheMediaEngineAndTheSystem() throws Exception {
        SensorManager sensors = (SensorManager) AppRun.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor has to be added before InCall.dial opens the call screen; adding it later
        // would leave the screen without an accelerometer at start.
        shadowOf(sensors).addSensor(accelerometer);
        CallActivity call = InCall.dial("2001");

        // The same mic control toggles: the first click mutes, the second unmutes, both read back
        // from isMuted(0).
        InCall.click(call, R.id.ib_call_mic);
        assertTrue(MediaEngine.isMuted(0));
        InCall.click(call, R.id.ib_call_mic);
        assertFalse(MediaEngine.isMuted(0));

        AudioManager audio = (AudioManager) AppRun.app().getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // The speaker control is clicked before the volume step; the check expects the voice-call
        // stream exactly one step above the level read before both clicks, e.g. 5 before gives 6
        // after.
        InCall.click(call, R.id.ib_call_speaker);
        InCall.click(call, R.id.ll_discreet_volume_add);
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));

        // Full screen must request landscape, show the full-screen head bar and remove the toolbar
        // with GONE rather than INVISIBLE.
        InCall.click(call, R.id.ib_call_zoom_out);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, call.getRequestedOrientation());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call_full_head).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.call_toolbar).getVisibility());
        // Android turns the screen as asked; the user holds the phone on its side.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // Values of 9.8 on x and 0 on y and z put gravity along the device's x axis, the phone on
        // its side; with the display at ROTATION_90, cameraRotation(1) must then read 0.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {9.8f, 0f, 0f}).build());
        AppRun.follow();
        assertEquals(0, MediaEngine.cameraRotation(1));

        // A mute ends with its call.
        InCall.click(call, R.id.ib_mic_call_land);
        // The landscape mic control must mute the same way as the portrait one.
        assertTrue(MediaEngine.isMuted(0));
        assertTrue(SipStack.remoteHangup(InCall.id(call)));
        InCall.closed();
        // After the remote hangup closes the screen, the mute must no longer be in effect.
        assertFalse(MediaEngine.isMuted(0));
    }
}
