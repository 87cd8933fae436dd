package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.LoginActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.jni.SipStack;

/** The provisioning error path: a SIP server the account rule refuses is not stored, and the user is told. */
@RunWith(RobolectricTestRunner.class)
public class RefusedAccountTest {
    @Test
    public void refusedSipServerIsNotProvisioned() throws Exception {
        File accounts = new File("target/refused-accounts.properties");
        Files.write(accounts.toPath(), Arrays.asList("demo.passwd=6e9bece1914809fb8493146417e722f6",
                "demo.sip=1001", "demo.display_name=Demo User", "demo.sip_server=localhost:5060",
                "demo.sip_passwd=pw", "demo.dev.1.mac=0C1105000101", "demo.dev.1.location=Front Door",
                "demo.dev.1.sip=2001", "demo.dev.1.rtsp_pwd=none"));
        System.setProperty("standin.cloud.accounts", accounts.getPath());
        LoginActivity login = (LoginActivity) AppRun.launch();
        ((EditText) login.findViewById(R.id.main_et_username_login)).setText(AppRun.USER);
        ((EditText) login.findViewById(R.id.main_et_password_login)).setText(AppRun.PASSWORD);
        login.findViewById(R.id.main_bt_login_ok).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.top(MainActivity.class) != null && NetworkChangeTest.userconf() > 0
                && ShadowDialog.getLatestDialog() != null, 15000));

        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals("Unexpected Account when regist sip",
                ((TextView) told.findViewById(com.belvalix.mobile.atalk.R.id.tv_dialog_content)).getText().toString());
        assertNotEquals("1001", AccountModel.getInstance(null).getData().get(0).stringMap.get("UserName"));
        assertEquals(0, DeviceModel.getInstance(null).getDataCounts());
        assertFalse(SipStack.isRegistered(0));
    }
}
