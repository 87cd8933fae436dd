/*
 * Opens advanced options from the launch screen, types a MAC and clicks obtain. It then waits for
 * the gate host to show, and checks the port, the redirect request and the saved gate_server and
 * gate_mac. A second, malformed MAC must produce the server's error toast and leave the saved MAC
 * as it was.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.AdvanceOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/** J4: advanced options obtain the gate server for a typed MAC from the redirect server, show and save it; a malformed MAC gets the server's error. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceOptionTest {
    @Test
    public void obtainShowsAndSavesTheGateServer() throws Exception {
        AppRun.launch().findViewById(R.id.main_tv_advance_option).performClick();
        AppRun.follow();
        AdvanceOptionActivity options = (AdvanceOptionActivity) AppRun.top();
        EditText mac = options.findViewById(R.id.advance_option_et_mac);
        TextView server = options.findViewById(R.id.advance_option_tv_server);
        mac.setText("0c1105000777");
        options.findViewById(R.id.advance_option_bt_obtain).performClick();
        // Obtaining runs asynchronously, so the shown host is polled for up to 5 seconds.
        assertTrue(AppRun.waitFor(() -> CloudServer.GATE_HOST.equals(server.getText().toString()), 5000));
        assertEquals("8090", ((TextView) options.findViewById(R.id.advance_option_tv_port)).getText().toString());
        // The request carries the MAC in upper case, while the MAC saved below keeps the case it
        // was typed in.
        assertTrue(CloudServer.requests().contains("rps.vendor.example:8080/redirect?mac=0C1105000777"));
        SharedPreferences prefs = AppRun.app().getSharedPreferences("server_data", 0);
        // The server is saved as one host:port string, built from the shown host and port 8090.
        assertEquals(CloudServer.GATE_HOST + ":8090", prefs.getString("gate_server", null));
        assertEquals("0c1105000777", prefs.getString("gate_mac", null));

        mac.setText("0C11-0500");
        options.findViewById(R.id.advance_option_bt_obtain).performClick();
        assertTrue(AppRun.waitFor(() -> "Invalid MAC address".equals(AppRun.toast()), 5000));
        // A failed obtain must not overwrite the MAC saved by the earlier success.
        assertEquals("0c1105000777", prefs.getString("gate_mac", null));
    }
}
