package com.belvalix.mobile.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.URLTools;

import org.junit.Test;

/**
 * The live view url a door gets at provisioning, and its form in the monitor route: a password
 * whose standard Base64 holds '/' must still give one route segment that decodes back.
 */
public class LiveViewUrlTest {
    @Test
    public void passwordUrlSurvivesTheRoute() {
        String url = URLTools.getLiveViewUrlByPasswd(URLTools.getLiveViewUrl("access.cloud.test", "0C1105000103"), "pw?");
        assertEquals("rtsp://user:pw?@access.cloud.test/0C1105000103", url);
        String segment = EncryptTools.Base64Encode(url);
        assertFalse(segment, segment.contains("/"));
        assertEquals(url, EncryptTools.Base64Decode(segment));
    }
}
