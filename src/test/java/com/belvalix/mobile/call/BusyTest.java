/*
 * Answers a first incoming call from 2001, then has 2002 call in while talking. The second call
 * must end with SIP code 486 (Busy Here) and go idle. The first call must stay talking on the same
 * call screen, with its talking controls and both media streams still running.
 */
package com.belvalix.mobile.call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.MediaEngine;
import standin.jni.SipStack;

/** J19: a second door calling in during a call is turned away busy; the call goes on, on its screen. */
@RunWith(RobolectricTestRunner.class)
public class BusyTest {
    @Test
    public void secondCallRejectedBusy() throws Exception {
        AppRun.login();
        int id = SipStack.incomingCall("2001", "Front Door", true);
        CallActivity call = Calls.ringing(id);
        Calls.click(call, R.id.btn_receive_call_coming);
        assertTrue("not talking", AppRun.waitFor(() -> Calls.shown(call, R.id.rl_call_talking_action_manager), 5000));

        int second = SipStack.incomingCall("2002", "Garden Gate", false);
        assertTrue("not rejected", AppRun.waitFor(() -> SipStack.endCode(second) == 486, 5000));
        // Gives the rejection time to finish, so the second call's status has settled to idle when
        // it is read.
        AppRun.settle(200);
        assertEquals(CallStatusWrap.CALL_STATUS_IDLE, SipStack.callStatus(second));
        assertEquals(CallStatusWrap.CALL_STATUS_TALKING, SipStack.callStatus(id));
        assertEquals(call, AppRun.top());
        assertTrue(Calls.shown(call, R.id.rl_call_talking_action_manager));
        // Both entries are still 1, as after answering, so the busy reply left the talking call's
        // media running.
        assertArrayEquals(new int[] {1, 1}, MediaEngine.running());
    }
}
