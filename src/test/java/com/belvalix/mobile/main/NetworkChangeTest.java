package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.cloud.CloudServer;
import standin.jni.CloudClient;
import standin.jni.SipStack;

/** J11: a connectivity broadcast reaches the app; userconf, the SIP stack, the cloud client and Main follow. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {
    @Test
    public void networkChangeReachesStackCloudClientAndMain() throws Exception {
        MainActivity main = AppRun.login();
        // on the start's mobile data the cloud client got the address and gateway of this
        // machine's route table
        String routes = new String(new ProcessBuilder("ip", "route", "show").start().getInputStream().readAllBytes());
        // Each pattern keeps its first match only: the first "src" address and the first default
        // route's gateway in the output.
        Matcher src = Pattern.compile("src (\\S+)").matcher(routes);
        Matcher via = Pattern.compile("default via (\\S+)").matcher(routes);
        assertTrue(src.find() && via.find());
        assertEquals(src.group(1), CloudClient.networkAddress());
        assertEquals(via.group(1), CloudClient.networkGateway());
        TextView row = main.findViewById(R.id.tv_slidingmenu_account);
        // Baselines: the stack's change count and the userconf requests made so far, including
        // those made by login.
        int told = SipStack.networkChanges();
        long asked = userconf();

        network(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        assertTrue(AppRun.waitFor(() -> SipStack.networkChanges() == told + 1, 5000));
        assertEquals("0.0.0.1", CloudClient.networkAddress());
        assertEquals(R.drawable.main_ic_network_disable, icon(row));
        // Going offline must not send another userconf request.
        assertEquals(asked, userconf());

        network(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        // Waiting on both counts at once lets the second change and the new userconf request
        // arrive in either order.
        assertTrue(AppRun.waitFor(() -> SipStack.networkChanges() == told + 2
                && userconf() == asked + 1, 5000));
        assertEquals(R.drawable.main_ic_account_status, icon(row));
    }

    /**
     * Makes the shadow report an active Wi-Fi network in the given state, then broadcasts
     * CONNECTIVITY_ACTION and runs follow so the app handles it before returning.
     * NetworkWhileLoggedOutTest uses it too.
     */
    static void network(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
        AppRun.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.follow();
    }

    /** How often the app asked the cloud for its userconf. */
    static long userconf() {
        // Counts every recorded request containing "/userconf?" over the whole run, so callers
        // compare differences, not absolute values.
        return CloudServer.requests().stream().filter(r -> r.contains("/userconf?")).count();
    }

    private static int icon(TextView row) {
        // The first compound drawable is the left one; its resource id tells which status icon is
        // shown.
        return shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
