// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: written from its callers in this tree.
package com.huawei.hms.support.api.entity.push;

/**
 * The answer to a push token request: 0 when the token is on its way.
 */
public class TokenResp {
    private final int mRetCode;

    public TokenResp(int retCode) {
        mRetCode = retCode;
    }

    public int getRetCode() {
        return mRetCode;
    }
}
