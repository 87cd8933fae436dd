// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.push.TokenResp;

/**
 * The push API of HMS.
 */
public class HuaweiPush {
    public static final int PUSH_API = 1;

    /** The request fails with this code when the client is not connected. */
    public static final int RET_NOT_CONNECTED = -1;

    public static class HuaweiPushApi {
        /**
         * Asks for a push token; the token itself would come by broadcast. With no connection
         * (the HMS service is missing here) the request fails at once.
         */
        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            int code = client != null && client.isConnected() ? 0 : RET_NOT_CONNECTED;
            return new PendingResult<TokenResult>(new TokenResult(new TokenResp(code)));
        }
    }
}
