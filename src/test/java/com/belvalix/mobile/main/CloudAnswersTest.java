/*
 * Feeds LoginModel and AdvanceOptionModel scripted answers from a local HTTP server on loopback
 * port 8080. Each call maps to a single outcome string: "ok: …" or the host:port pair on success,
 * or "failed: " plus the listener's message. Each step sets answers for /redirect or /login and
 * compares the outcome with a literal or a string resource. Preferences are checked to show what a
 * failure leaves behind. After the server stops, saved state alone decides which failure message
 * login gives.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.bean.LoginActivityParams;
import com.belvalix.mobile.module.main.model.AdvanceOptionModel;
import com.belvalix.mobile.module.main.model.LoginModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * How LoginModel and AdvanceOptionModel take the redirect server's and the gate server's answers:
 * each ends in the listener's success or failure with the message the user sees. A cloud that
 * answers as told stands on the redirect servers' port.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAnswersTest {
    /**
     * answers is read by the server's handler thread; outcome is written from the listener
     * callback and polled from the test thread, hence volatile.
     */
    private final Map<String, String> answers = new HashMap<>();
    private volatile String outcome;

    private static String failed(int message) {
        return "failed: " + AppRun.app().getString(message);
    }

    /**
     * outcome is reset first so a result from an earlier call cannot satisfy the wait; waitFor's
     * result is ignored, so a timeout returns null and fails the caller's assertEquals.
     */
    private String login() {
        outcome = null;
        LoginActivityParams p = new LoginActivityParams();
        p.userName = "demo";
        p.passwd = "pw";
        new LoginModel(AppRun.app()).requestLogin(p, new LoginModel.OnLoginListener() {
            public void onSuccess(String s) {
                outcome = "ok: " + s;
            }

            public void onFailure(String e) {
                outcome = "failed: " + e;
            }
        });
        AppRun.waitFor(() -> outcome != null, 5000);
        return outcome;
    }

    /**
     * Works like login: resets outcome, starts the request and returns whatever arrived within 5
     * seconds, or null.
     */
    private String obtain(String mac) {
        outcome = null;
        new AdvanceOptionModel(AppRun.app()).obtainServer(mac, new AdvanceOptionModel.OnObtainListener() {
            public void onSuccess(String server, String port) {
                outcome = server + ":" + port;
            }

            public void onFailure(String e) {
                outcome = "failed: " + e;
            }
        });
        AppRun.waitFor(() -> outcome != null, 5000);
        return outcome;
    }

    @Test
    public void everyAnswerEndsInSuccessOrItsMessage() throws Exception {
        // Paths with no scripted answer get an empty body with status 200, so an unset /login
        // still answers rather than refusing the connection.
        HttpServer cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        cloud.createContext("/", ex -> {
            byte[] b = answers.getOrDefault(ex.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        cloud.start();
        SharedPreferences prefs = AppRun.app().getSharedPreferences("server_data", 0);
        // A gate server without a port in an otherwise successful answer must count as an
        // unexpected response for both obtain and login.
        String noPort = "{\"result\":0,\"message\":\"No error\",\"datas\":{\"gate_server\":\"gateway.example\"}}";
        try {
            answers.put("/redirect", noPort);
            assertEquals(failed(R.string.main_unexpected_response_when_obtain_gateway_server), obtain("0C1105000777"));
            assertEquals(failed(R.string.main_unexpected_response_when_obtain_gateway_server), login());
            // A body that is not JSON must also give the unexpected-response message.
            answers.put("/redirect", "<html>Bad gateway</html>");
            assertEquals(failed(R.string.main_unexpected_response_when_obtain_gateway_server), obtain("0C1105000777"));
            assertEquals(failed(R.string.main_unexpected_response_when_obtain_gateway_server), login());
            // None of the failures above may save gate_mac or set is_get_gate_server.
            assertNull(prefs.getString("gate_mac", null));
            assertFalse(prefs.getBoolean("is_get_gate_server", false));
            // A result of -1 passes the server's own message through to the user.
            answers.put("/redirect", "{\"result\":-1,\"message\":\"Unknown device\"}");
            assertEquals("failed: Unknown device", login());

            // With a valid redirect, a /login error passes its message through, and gate_server is
            // still saved before login fails.
            answers.put("/redirect", "{\"result\":0,\"message\":\"No error\",\"datas\":{\"gate_server\":\"gateway.example:8080\"}}");
            answers.put("/login", "{\"result\":-1,\"message\":\"Account locked\"}");
            assertEquals("failed: Account locked", login());
            assertEquals("gateway.example:8080", prefs.getString("gate_server", null));
            // A login answer with result 0 and only a token in datas is treated as unexpected, and
            // is_login stays false.
            answers.put("/login", "{\"result\":0,\"message\":\"No error\",\"datas\":{\"token\":\"t\"}}");
            assertEquals(failed(R.string.main_unexpected_response_when_login), login());
            assertFalse(prefs.getBoolean("is_login", false));
        } finally {
            // Stopping in finally frees port 8080 even when an assertion above fails.
            cloud.stop(0);
        }
        // With the server down and gate_server still saved, login fails with the server-failed
        // message; with gate_server removed it fails earlier with gateway-unavailable.
        assertEquals(failed(R.string.common_login_server_failed), login());
        prefs.edit().remove("gate_server").commit();
        assertEquals(failed(R.string.main_gateway_server_unavailable), login());
    }
}
