package com.belvalix.mobile.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.webkit.WebView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.module.main.view.LoginActivity;
import com.belvalix.mobile.module.setting.R;
import com.belvalix.mobile.module.setting.callback.SettingsJsToAndroidCallBack;
import com.belvalix.mobile.module.setting.view.SettingProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.SipStack;

/** J6: "Sign out" on the personal page clears devices and accounts, tells the SIP stack and shows Login once. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Test
    public void signOutClearsTheAccountAndShowsLogin() throws Exception {
        AppRun.login().findViewById(com.belvalix.mobile.module.main.R.id.ll_account_setting).performClick();
        AppRun.follow();
        SettingProfileActivity settings = AppRun.top(SettingProfileActivity.class);
        WebView page = settings.findViewById(R.id.browser_web_view);
        assertEquals(2, DeviceModel.getInstance(null).getData().size());
        assertEquals("1001", AccountModel.getInstance(null).getUserName(0));

        AppRun.bridge(() -> ((SettingsJsToAndroidCallBack) shadowOf(page).getJavascriptInterface("smartPlus")).SignOut("1"));
        assertTrue(AppRun.waitFor(() -> !SipStack.isRegistered(0) && AppRun.top() instanceof LoginActivity, 5000));
        assertEquals("Signed out", AppRun.toast());
        AppRun.settle(500);
        assertEquals(0, DeviceModel.getInstance(null).getData().size());
        assertTrue(TextUtils.isEmpty(AccountModel.getInstance(null).getUserName(0)));
        assertFalse(AppRun.app().getSharedPreferences("server_data", 0).getBoolean("is_login", false));
        assertEquals(1, AppRun.stack.size());
    }
}
