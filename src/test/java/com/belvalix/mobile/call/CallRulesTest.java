/*
 * Covers two calls that never reach talking. A dialled call rejected by the door returns the app
 * to Main with the busy reason as a toast. After SipStack unregisters account 0, MakeCall from the
 * portal must refuse with a not-registered toast and leave Main on top, with no call screen
 * opened.
 */
package com.belvalix.mobile.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.SipStack;

/** Calls that end without talking: declined by the door (its reason shown), or not placed for want of a line. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {
    @Test
    public void callsThatFail() throws Exception {
        MainActivity main = AppRun.login();
        assertTrue(SipStack.remoteReject(Calls.id(Calls.dial(main, "2001"))));
        assertTrue("call screen stays", AppRun.waitFor(() -> AppRun.top() == main, 5000));
        assertEquals("The other party is busy", AppRun.toast());

        assertTrue(SipStack.unregister(0));
        // Processes what the unregistration triggered before MakeCall is attempted.
        AppRun.follow();
        AppRun.bridge(() -> Calls.portal(main).MakeCall("2002"));
        assertEquals("The account is not registered yet", AppRun.toast());
        assertEquals(main, AppRun.top());
    }
}
