/*
 * Checks input validators and cloud URL builders. accountAndDoorChecks boots the app and takes its
 * first service as a BaseService, then feeds it accounts and doors built by the two helpers.
 * checkAccountData and checkDeviceData return 0 to accept and -1 to reject. cloudUrls writes
 * server_data preferences and reads URLs back from URLTools, Base64-decoding the page URLs before
 * comparing.
 */
package com.belvalix.mobile.libcommon.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.URLTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules provisioning (J10) and the main screen (J8) rest on: account and door checks, the cloud URLs. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {
    @Test
    public void accountAndDoorChecks() throws Exception {
        AppRun.boot();
        // Only the first entry of AppRun.services is used, and the cast requires it to be a
        // BaseService.
        BaseService service = (BaseService) AppRun.services.get(0).get();
        // Accepted: a password containing a space, a host name, an IPv4 address. Rejected below:
        // localhost, a host carrying its own port, port 506000 (above 65535), a user name with a
        // space, an empty password.
        assertEquals(0, service.checkAccountData(account("1001", "p w", "sip.cloud.test", "5060")));
        assertEquals(0, service.checkAccountData(account("1001", "pw", "192.168.1.10", "5060")));
        assertEquals(-1, service.checkAccountData(account("1001", "pw", "localhost", "5060")));
        assertEquals(-1, service.checkAccountData(account("1001", "pw", "sip.cloud.test:5060", "5060")));
        assertEquals(-1, service.checkAccountData(account("1001", "pw", "sip.cloud.test", "506000")));
        assertEquals(-1, service.checkAccountData(account("10 01", "pw", "sip.cloud.test", "5060")));
        assertEquals(-1, service.checkAccountData(account("1001", "", "sip.cloud.test", "5060")));

        // A door passes with "#" as DTMF or with unlock off (null DTMF); it fails with letters in
        // the DTMF, nine digits, an http stream instead of rtsp, or an empty name.
        assertEquals(0, service.checkDeviceData(door("Front Door", "2001", "#", "rtsp://access.cloud.test/0C11")));
        assertEquals(0, service.checkDeviceData(door("Garden Gate", "2002", null, "rtsp://access.cloud.test/0C12")));
        assertEquals(-1, service.checkDeviceData(door("Front Door", "2001", "12ab", "rtsp://access.cloud.test/0C11")));
        assertEquals(-1, service.checkDeviceData(door("Front Door", "2001", "123456789", "rtsp://access.cloud.test/0C11")));
        assertEquals(-1, service.checkDeviceData(door("Front Door", "2001", "#", "http://access.cloud.test/0C11")));
        assertEquals(-1, service.checkDeviceData(door("", "2001", "#", "rtsp://access.cloud.test/0C11")));
    }

    @Test
    public void cloudUrls() {
        Context app = AppRun.app();
        // commit writes synchronously, so the URLTools calls below already see these values.
        app.getSharedPreferences("server_data", 0).edit().putString("token", "T1")
                .putString("rest_server", "rest.cloud.test:80").putString("rest_server_https", "rest.cloud.test:8443")
                .putString("access_server", "access.cloud.test:8501").commit();
        String index = EncryptTools.Base64Decode(URLTools.getIndexPageUrl(app));
        // The http page URL uses rest_server's host without its port 80, while the alarm count URL
        // keeps rest_server_https's port 8443.
        assertTrue(index, index.startsWith("http://rest.cloud.test/VBell/index.html?TOKEN=T1"));
        assertTrue(EncryptTools.Base64Decode(URLTools.getPersonalPageUrl(app)).startsWith("http://rest.cloud.test/VBell/Personal.html?time="));
        assertEquals("https://rest.cloud.test:8443/undealedalarm?token=T1", URLTools.getAlarmCountUrl(app));
        assertEquals("http://rest.cloud.test/apache-v3.0/dealpersonalalarm", URLTools.postAlarmDealResult(app));
        // The access server entry "access.cloud.test:8501" is split into host and port.
        assertEquals("access.cloud.test", URLTools.getAccessServer(app));
        assertEquals("8501", URLTools.getAccessServerPort(app));
        // The password is set into the live-view URL as user:pw ahead of the host.
        assertEquals("rtsp://user:pw@access.cloud.test/0C11",
                URLTools.getLiveViewUrlByPasswd(URLTools.getLiveViewUrl("access.cloud.test", "0C11"), "pw"));

        // a server without its port gives no URL
        app.getSharedPreferences("server_data", 0).edit().putString("rest_server", "rest.cloud.test")
                .putString("rest_server_https", "rest.cloud.test").commit();
        // Once rest_server and rest_server_https carry no port, both builders return null instead
        // of a URL.
        assertNull(URLTools.getIndexPageUrl(app));
        assertNull(URLTools.getAlarmCountUrl(app));
    }

    /**
     * The same user value goes into UserName and RegName, so a bad user fails whichever field is
     * checked.
     */
    private static AccountData account(String user, String password, String server, String port) {
        AccountData a = new AccountData();
        a.stringMap.put("UserName", user);
        a.stringMap.put("RegName", user);
        a.stringMap.put("Password", password);
        a.stringMap.put("RegServerIP", server);
        a.stringMap.put("RegServerPort", port);
        return a;
    }

    /**
     * RTSP is always enabled so the stream URL is always checked; unlock is enabled only for a
     * non-null DTMF, and the null is still stored under "UnlockDtmf".
     */
    private static DeviceData door(String name, String number, String dtmf, String rtsp) {
        DeviceData d = new DeviceData();
        d.stringMap.put("Name", name);
        d.stringMap.put("Number", number);
        d.stringMap.put("RTSP", rtsp);
        d.isRtspEnable = true;
        d.isUnlockEnable = dtmf != null;
        d.stringMap.put("UnlockDtmf", dtmf);
        return d;
    }
}
