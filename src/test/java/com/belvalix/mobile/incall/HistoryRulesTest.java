/*
 * Drives three call endings in sequence through the InCall helpers and the SIP stack. After each
 * ending it checks that the history model grew by exactly one row, and that the newest row has the
 * expected type and number. It then checks that the cloud received exactly three calllog posts.
 * The steps build on each other: the counts 1, 2 and 3 hold only if history starts empty and each
 * call screen has closed before the next step. The auto-answer and hang-up-after-unlock settings
 * also stay changed for the later steps.
 */
package com.belvalix.mobile.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.bean.HistoryData;
import com.belvalix.mobile.libcommon.bean.SettingData;
import com.belvalix.mobile.libcommon.model.config.HistoryModel;
import com.belvalix.mobile.libcommon.model.config.SettingModel;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.cloud.CloudServer;
import standin.jni.SipStack;

/**
 * Each way a call ends leaves one history row and one calllog post, of the right type: a call
 * the door refuses, a call hung up by the unlock, an incoming call the door gives up.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRulesTest {
    @Test
    public void everyEndedCallIsRecordedOnce() throws Exception {
        SipStack.setAutoAnswer(false);
        int refused = InCall.id(InCall.call("2001"));
        // Auto-answer is off, so the outgoing call stays in ringback until a reject is injected.
        // Waiting for ringback first makes sure the reject reaches a call that is actually
        // ringing.
        assertTrue(AppRun.waitFor(() -> SipStack.callStatus(refused) == CallStatusWrap.CALL_STATUS_RINGBACK, 5000));
        assertTrue(SipStack.remoteReject(refused));
        InCall.closed();
        assertRows(1, ConstantsWrap.CALL_TYPE_DIALOUT, "2001");

        SipStack.setAutoAnswer(true);
        SettingData setting = SettingModel.getInstance(null).getData();
        setting.isHangupCallAfterUnlock = true;
        SettingModel.getInstance(null).updateData(setting);
        // With auto-answer on and the setting saved, dial reaches talking and the unlock click
        // alone must end the call; the test issues no hang-up of its own.
        InCall.click(InCall.dial("2002"), R.id.btn_unlock_call_talking);
        InCall.closed();
        assertRows(2, ConstantsWrap.CALL_TYPE_DIALOUT, "2002");

        int missed = SipStack.incomingCall("2002", "Garden Gate", false);
        assertTrue(AppRun.waitFor(() -> AppRun.top(CallActivity.class) != null, 5000));
        // The incoming call is never answered, so the remote hangup while the call screen is up
        // must be recorded as missed rather than as a dial-out.
        assertTrue(SipStack.remoteHangup(missed));
        InCall.closed();
        assertRows(3, ConstantsWrap.CALL_TYPE_MISSED, "2002");

        // Waiting for at least three posts and then settling 300 ms gives a late duplicate post
        // time to arrive, which would break the exact count of three that follows.
        assertTrue(AppRun.waitFor(() -> CloudServer.callLogs().size() >= 3, 5000));
        AppRun.settle(300);
        assertEquals(3, CloudServer.callLogs().size());
        assertEquals("2", CloudServer.callLogs().get(2).get("type"));
    }

    /**
     * Index 0 is read as the newest row, so the count proves no earlier ending was recorded twice,
     * and row 0 carries the latest ending's type and its number under the "Number" key.
     */
    private static void assertRows(int count, int newestType, String newestNumber) {
        List<HistoryData> rows = HistoryModel.getInstance(null).getData();
        assertEquals(count, rows.size());
        assertEquals(newestType, rows.get(0).type);
        assertEquals(newestNumber, rows.get(0).stringMap.get("Number"));
    }
}
