package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.model.call.StatusModel;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.wrapper.struct.LineStatusWrap;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.SipStack;

/** J10: after login, userconf stores SIP account 0 and the doors; the stack registers; Main gets the status. */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningTest {
    @Test
    public void userconfProvisionsAccountAndDoorsAndRegisters() throws Exception {
        MainActivity main = AppRun.login();
        AccountData account = AccountModel.getInstance(null).getData().get(0);
        assertEquals("1001", account.stringMap.get("UserName"));
        assertEquals("sip1001pw", account.stringMap.get("Password"));
        assertEquals("Demo User", account.stringMap.get("DisplayName"));
        assertEquals("1001@sip.cloud.test:5060", SipStack.registration(0));
        assertEquals(LineStatusWrap.LINE_STATE_REGISTERED, StatusModel.getInstance(null).getLineStatus(0));

        List<String> doors = new ArrayList<>();
        for (DeviceData d : DeviceModel.getInstance(null).getData()) {
            doors.add(d.stringMap.get("Name") + "|" + d.stringMap.get("Number") + "|" + d.stringMap.get("RTSP")
                    + "|" + d.stringMap.get("UnlockDtmf"));
        }
        doors.sort(null);
        assertEquals("[Front Door|2001|rtsp://user:door1pw@access.cloud.test/0C1105000101|#, "
                + "Garden Gate|2002|rtsp://access.cloud.test/0C1105000102|1234]", doors.toString());
        // registered and connected: Main shows no warning next to the account
        assertEquals(View.GONE, main.findViewById(R.id.rb_slidingmenu_sip_connect_statu).getVisibility());
    }
}
