/*
 * Reports whether a login has succeeded on this device by reading the "is_login" flag that
 * LoginModel sets in "server_data", which is false until then.
 */
package com.belvalix.mobile.module.main.model;

import android.content.Context;

import com.belvalix.mobile.libcommon.utils.SharedPreferencesTools;

public class SplashModel implements ISplashModel {

    private Context mContext = null;

    public SplashModel(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean getIsLogin() {
        return SharedPreferencesTools.getBoolean(
                mContext,
                "server_data",
                "is_login",
                false
        );
    }
}
