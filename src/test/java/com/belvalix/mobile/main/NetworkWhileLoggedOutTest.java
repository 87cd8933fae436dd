/*
 * Goes offline while logged in, has the cloud client force a logout, then restores the network
 * while Login shows. A login made by hand after that must still register account 0, which shows
 * the broadcast received while logged out was not lost.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;
import android.widget.EditText;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.LoginActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.CloudClient;
import standin.jni.SipStack;

/**
 * Error path of J10/J11: logged out while offline, the network comes back before the next login;
 * that login must still be provisioned (the network change is not lost while logged out).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkWhileLoggedOutTest {
    @Test
    public void networkReturningWhileLoggedOutIsSeenByNextLogin() throws Exception {
        AppRun.login();
        NetworkChangeTest.network(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        // The forced logout must return true, and the app must reach Login within five seconds.
        assertTrue(CloudClient.forceLogout());
        assertTrue(AppRun.waitFor(() -> AppRun.top() instanceof LoginActivity, 5000));
        // Account 0 is unregistered after the logout, so a later registration can only come from
        // the new login.
        assertFalse(SipStack.isRegistered(0));

        NetworkChangeTest.network(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        LoginActivity login = AppRun.top(LoginActivity.class);
        ((EditText) login.findViewById(R.id.main_et_username_login)).setText(AppRun.USER);
        ((EditText) login.findViewById(R.id.main_et_password_login)).setText(AppRun.PASSWORD);
        login.findViewById(R.id.main_bt_login_ok).performClick();
        // Main opening and registration are awaited together for up to 10 seconds.
        assertTrue(AppRun.waitFor(() -> AppRun.top(MainActivity.class) != null && SipStack.isRegistered(0), 10000));
    }
}
