// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.entity.push.TokenResp;

/**
 * The result of HuaweiPush.HuaweiPushApi.getToken.
 */
public class TokenResult {
    private final TokenResp mTokenResp;

    public TokenResult(TokenResp tokenResp) {
        mTokenResp = tokenResp;
    }

    public TokenResp getTokenRes() {
        return mTokenResp;
    }
}
