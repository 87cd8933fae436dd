/*
 * Runs two calls in order. On door 2001 the unlock control must send "#" and leave the call
 * talking. Hang-up-after-unlock is then turned on through SettingModel and that call is cancelled.
 * On door 2002 unlock must send "1234" and end the call, so the screen closes and the SIP status
 * returns to idle.
 */
package com.belvalix.mobile.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.bean.SettingData;
import com.belvalix.mobile.libcommon.model.config.SettingModel;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.MediaEngine;
import standin.jni.SipStack;

/** J21: the unlock control sends the door's DTMF; with "hang up after unlock" the call ends. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Test
    public void unlockSendsTheDoorsDtmfAndHangsUpWhenSet() throws Exception {
        CallActivity call = InCall.dial("2001");
        InCall.click(call, R.id.btn_unlock_call_talking);
        assertEquals("#", MediaEngine.dtmfSent());
        // Hang-up-after-unlock is still at its default here, so sending the DTMF must not end the
        // call.
        assertEquals(CallStatusWrap.CALL_STATUS_TALKING, SipStack.callStatus(InCall.id(call)));

        SettingModel settings = SettingModel.getInstance(null);
        SettingData data = settings.getData();
        data.isHangupCallAfterUnlock = true;
        settings.updateData(data);
        // The setting is saved mid-call and the call is cancelled by hand; the saved value must
        // take effect on the next call.
        InCall.click(call, R.id.btn_cancel_call_talking);
        InCall.closed();

        call = InCall.dial("2002");
        int id = InCall.id(call);
        InCall.click(call, R.id.btn_unlock_call_talking);
        assertEquals("1234", MediaEngine.dtmfSent());
        // Both conditions are polled together because the screen closing and the SIP status
        // reaching idle need not happen at the same moment.
        assertTrue(AppRun.waitFor(() -> AppRun.top(CallActivity.class) == null
                && SipStack.callStatus(id) == CallStatusWrap.CALL_STATUS_IDLE, 5000));
    }
}
