/*
 * Logs in through the shared helper and checks what it leaves in the "server_data" preferences:
 * the user name, the REST server address and a token.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: logging in stores the server data, token and user, and opens Main. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginStoresServerDataAndOpensMain() throws Exception {
        MainActivity main = AppRun.login();
        assertNotNull(main);
        SharedPreferences prefs = AppRun.app().getSharedPreferences("server_data", 0);
        assertEquals(AppRun.USER, prefs.getString("user_name", null));
        assertEquals("rest.cloud.test:8443", prefs.getString("rest_server_https", null));
        // Only the token's presence is checked, because the test does not fix its value.
        assertNotNull(prefs.getString("token", null));
    }
}
