/*
 * Logs in and waits until the cloud client holds the user's identity, then checks password and
 * device token. The cloud status icon is hidden while connected. When the connection drops it
 * shows gray while the SIP icon stays green, and it hides again once the connection is restored.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.jni.CloudClient;

/** J13: the cloud client's status request is answered with the identity; the cloud icon follows the link. */
@RunWith(RobolectricTestRunner.class)
public class IdentityReportTest {
    @Test
    public void identityIsReportedOnRequestAndCloudIconFollowsLink() throws Exception {
        MainActivity main = AppRun.login();
        // The identity is filled in asynchronously after login, so the user name is polled before
        // the other fields are read.
        assertTrue(AppRun.waitFor(() -> AppRun.USER.equals(CloudClient.identity().get("szUsr")), 5000));
        Map<String, Object> identity = CloudClient.identity();
        assertEquals(AppRun.PASSWORD, identity.get("szPasswd"));
        assertEquals("", identity.get("szDeviceToken")); // the push stand-ins hand out no token
        View sip = main.findViewById(R.id.rb_slidingmenu_sip_connect_statu);
        View cloud = main.findViewById(R.id.rb_slidingmenu_dclient_connect_statu);
        // While the cloud link is up its icon is GONE rather than shown green.
        assertEquals(View.GONE, cloud.getVisibility());

        CloudClient.dropConnection();
        assertTrue(AppRun.waitFor(() -> cloud.getVisibility() == View.VISIBLE, 5000));
        // Background drawables are compared by resource id: the cloud icon turns gray while the
        // SIP icon stays green.
        assertEquals(R.drawable.main_sliding_connect_statu_gray, shadowOf(cloud.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.main_sliding_connect_statu_green, shadowOf(sip.getBackground()).getCreatedFromResId());

        CloudClient.restoreConnection();
        // Restoring the link must hide the cloud icon again.
        assertTrue(AppRun.waitFor(() -> cloud.getVisibility() == View.GONE, 5000));
    }
}
