/*
 * Follows an incoming call from ringing to talking to remote hangup, then rejects a second one.
 * While ringing, the call screen shows and the phone vibrates. Answering moves the call to
 * talking, applies the AGC settings to the media engine and stops the vibration. The door hanging
 * up returns to Main, and rejecting the next call ends it with 486 and leaves Main on top.
 */
package com.belvalix.mobile.call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.MediaEngine;
import standin.jni.SipStack;

/** J17: a door calls in: ring and the call screen; answer, talking; the door hangs up. Reject ends a call unanswered. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    @Test
    public void answerThenRemoteHangupAndReject() throws Exception {
        MainActivity main = AppRun.login();
        Vibrator vibrator = (Vibrator) AppRun.app().getSystemService(Context.VIBRATOR_SERVICE);
        int id = SipStack.incomingCall("2001", "Front Door", true);
        CallActivity call = Calls.ringing(id);
        // Vibration is checked while the screen is still ringing, before the answer click.
        assertTrue(shadowOf(vibrator).isVibrating());

        Calls.click(call, R.id.btn_receive_call_coming);
        assertTrue("not talking", AppRun.waitFor(() -> Calls.shown(call, R.id.rl_call_talking_action_manager), 5000));
        assertEquals(CallStatusWrap.CALL_STATUS_TALKING, SipStack.callStatus(id));
        // the audio settings' AGC: sending on, receiving on, target level 3
        assertArrayEquals(new int[] {1, 1, 3}, MediaEngine.agc());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(SipStack.remoteHangup(id));
        assertTrue("call screen stays", AppRun.waitFor(() -> AppRun.top() == main, 5000));

        int other = SipStack.incomingCall("2002", "Garden Gate", false);
        Calls.click(Calls.ringing(other), R.id.btn_reject_call_coming);
        // Read right after the click with no waitFor, so the reject must have recorded 486, SIP's
        // Busy Here, by the time click returns.
        assertEquals(486, SipStack.endCode(other));
        assertEquals(main, AppRun.top());
    }
}
