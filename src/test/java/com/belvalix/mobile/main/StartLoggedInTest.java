package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Iterator;
import java.util.Scanner;

import standin.cloud.CloudServer;

/** J1, logged in: with a previous login's data the splash opens Main and the service asks the cloud for the unresolved alarms. */
@RunWith(RobolectricTestRunner.class)
public class StartLoggedInTest {
    @Test
    public void startWithStoredLoginOpensMainAndAsksAlarmCount() throws Exception {
        // what a previous login left: its answer from the cloud, stored as LoginModel stores it
        CloudServer.start();
        String gate = CloudServer.GATE_HOST + ":8090";
        String answer = new Scanner(new URL("http://" + gate + "/login?user=demo&passwd=6e9bece1914809fb8493146417e722f6")
                .openStream()).useDelimiter("\\A").next();
        JSONObject datas = new JSONObject(answer).getJSONObject("datas");
        SharedPreferences.Editor prefs = AppRun.app().getSharedPreferences("server_data", 0).edit()
                .putString("gate_server", gate).putBoolean("is_get_gate_server", true).putBoolean("is_login", true)
                .putString("user_name", AppRun.USER).putString("pass_word", AppRun.PASSWORD);
        for (Iterator<String> k = datas.keys(); k.hasNext(); ) {
            String key = k.next();
            prefs.putString(key, datas.getString(key));
        }
        prefs.commit();
        CloudServer.raiseAlarm(AppRun.USER, "Tamper", "Front Door");

        assertTrue(AppRun.launch() instanceof MainActivity);
        assertTrue("no unresolved-alarm reminder", AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("You have 1 unresolved alarms.", ((TextView) reminder.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals(1, AppRun.stack.size());
    }
}
