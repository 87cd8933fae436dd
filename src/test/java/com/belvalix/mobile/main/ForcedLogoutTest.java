/*
 * Logs in and opens the alarm page over Main, then has the cloud client force a logout. It waits
 * until SIP is unregistered and Login is on top. After a settle it checks the toast, empty devices
 * and user name, is_login cleared, and a back stack holding Login alone.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.module.alarm.view.AlarmActivity;
import com.belvalix.mobile.module.main.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.CloudClient;
import standin.jni.SipStack;

/** J7: the cloud forces a logout: devices and accounts cleared, the SIP stack told, Login shown once. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    @Test
    public void forcedLogoutClearsTheAccountAndShowsLoginOnce() throws Exception {
        // the alarm page (the bell) is open over Main
        AppRun.login().findViewById(com.belvalix.mobile.module.main.R.id.ib_alarm_toolbar).performClick();
        // The logout must arrive while the alarm page is on top, so both Alarm and Main have to be
        // removed.
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof AlarmActivity, 5000));
        assertTrue(CloudClient.forceLogout());
        // Both conditions are polled together since unregistering and showing Login need not
        // finish at the same moment.
        assertTrue(AppRun.waitFor(() -> !SipStack.isRegistered(0) && AppRun.top() instanceof LoginActivity, 5000));
        // The one-second settle gives a second Login or a late toast time to appear before the
        // checks, so a stack size of 1 proves Login was shown once.
        AppRun.settle(1000);
        assertEquals("You have been signed out", AppRun.toast());
        assertEquals(0, DeviceModel.getInstance(null).getData().size());
        assertTrue(TextUtils.isEmpty(AccountModel.getInstance(null).getUserName(0)));
        assertFalse(AppRun.app().getSharedPreferences("server_data", 0).getBoolean("is_login", false));
        assertEquals(1, AppRun.stack.size());
    }
}
