/*
 * Makes the gateway known with a failed login, then opens "forgot password". The in-app browser
 * must load the gateway's VBell/ForgetPw.html and show its text. Refresh must load that page
 * again, and exit must return to Login alone.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.BroswerActivity;
import com.belvalix.mobile.module.main.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J5: once a gateway is known, "forgot password" opens its VBell/ForgetPw.html in the in-app browser; refresh and exit. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Test
    public void forgotPasswordOpensTheGatewaysPage() throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launch();
        // a first try with a wrong password makes the gateway known
        ((EditText) login.findViewById(R.id.main_et_username_login)).setText(AppRun.USER);
        ((EditText) login.findViewById(R.id.main_et_password_login)).setText("forgotten");
        // The wrong password is sent and its toast awaited, so the gateway is known before the
        // forgot link is clicked.
        login.findViewById(R.id.main_bt_login_ok).performClick();
        assertTrue(AppRun.waitFor(() -> "Incorrect user name or password".equals(AppRun.toast()), 5000));

        login.findViewById(R.id.main_tv_forget_passwd).performClick();
        AppRun.follow();
        BroswerActivity browser = (BroswerActivity) AppRun.top();
        WebView web = browser.findViewById(R.id.browser_web_view);
        String page = "http://gate.cloud.test/VBell/ForgetPw.html";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(AppRun.texts(browser).startsWith("Forgot password?"));

        // Clearing the shadow's private lastUrl field means the next check passes only if refresh
        // loads the page again, not because of the first load.
        ReflectionHelpers.setField(shadowOf(web), "lastUrl", null);
        browser.findViewById(R.id.browser_btn_refresh).performClick();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        browser.findViewById(R.id.browser_btn_exit).performClick();
        AppRun.follow();
        // Exit must destroy the browser and leave Login as the only activity on the stack.
        assertTrue(browser.isDestroyed() && AppRun.top() == login && AppRun.stack.size() == 1);
    }
}
