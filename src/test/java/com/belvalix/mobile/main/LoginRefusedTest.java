/*
 * Drives the login form through refusals. A blank user name and an empty password are caught with
 * a toast and send no cloud request. A wrong password comes back from the cloud as a toast, while
 * Login stays the only screen, the progress bar is gone and "is_login" stays false.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/** J3: an empty field shows its message and sends nothing; a wrong password shows the cloud's message and stays on Login. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusedTest {
    /**
     * Fills both fields and taps OK without running follow, so callers must settle or wait before
     * they read any result.
     */
    private static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.main_et_username_login)).setText(user);
        ((EditText) login.findViewById(R.id.main_et_password_login)).setText(password);
        login.findViewById(R.id.main_bt_login_ok).performClick();
    }

    @Test
    public void emptyFieldAndWrongPasswordStayOnLogin() throws Exception {
        LoginActivity login = (LoginActivity) AppRun.launch();
        // A single space must be refused the same way as an empty user name.
        logIn(login, " ", AppRun.PASSWORD);
        assertEquals("The user name cannot be empty", AppRun.toast());
        logIn(login, AppRun.USER, "");
        assertEquals("The password cannot be empty", AppRun.toast());
        // Lets 500 ms pass before checking, so a request sent late by either tap would still show
        // up.
        AppRun.settle(500);
        assertTrue(CloudServer.requests().toString(), CloudServer.requests().isEmpty());

        logIn(login, AppRun.USER, "wrong");
        assertTrue(AppRun.waitFor(() -> "Incorrect user name or password".equals(AppRun.toast()), 5000));
        assertEquals(View.GONE, login.findViewById(R.id.main_pb_progress).getVisibility());
        // Login must be the only screen on the stack, on top and not finishing.
        assertTrue(AppRun.stack.size() == 1 && AppRun.top() == login && !login.isFinishing());
        assertFalse(AppRun.app().getSharedPreferences("server_data", 0).getBoolean("is_login", false));
    }
}
