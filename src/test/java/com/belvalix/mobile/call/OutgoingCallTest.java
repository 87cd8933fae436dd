/*
 * Dials 2001 from the portal, checks that the ringing screen names Front Door, then has the door
 * answer. Talking must show the talking controls with both media streams running. Hanging up from
 * the screen ends the call with 486, sets it idle, returns to Main and stops both streams.
 */
package com.belvalix.mobile.call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** J16: the portal's MakeCall rings a door on the call screen; it answers, talking with media; hang up closes it. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {
    @Test
    public void callDoorTalkAndHangUp() throws Exception {
        MainActivity main = AppRun.login();
        CallActivity call = Calls.dial(main, "2001");
        int id = Calls.id(call);
        assertTrue(AppRun.texts(call).contains("Front Door"));

        assertTrue(SipStack.remoteAnswer(id));
        assertTrue("not talking", AppRun.waitFor(() -> Calls.shown(call, R.id.rl_call_talking_action_manager), 5000));
        assertArrayEquals(new int[] {1, 1}, MediaEngine.running());

        Calls.click(call, R.id.btn_cancel_call_talking);
        // Hanging up a talking call reports 486 here, the same code as a reject, so the end code
        // alone does not tell the two apart.
        assertEquals(486, SipStack.endCode(id));
        assertEquals(CallStatusWrap.CALL_STATUS_IDLE, SipStack.callStatus(id));
        assertEquals(main, AppRun.top());
        assertArrayEquals(new int[] {0, 0}, MediaEngine.running());
    }
}
