/*
 * Answers the splash screen's question of whether a user is logged in by delegating to a
 * SplashModel built from the given context, and returns false if that model is absent.
 */
package com.belvalix.mobile.module.main.presenter;

import android.content.Context;

import com.belvalix.mobile.module.main.model.ISplashModel;
import com.belvalix.mobile.module.main.model.SplashModel;

public class SplashPresenter implements ISplashPresenter {
    private ISplashModel mSplashModel = null;
    private Context mContext = null;

    public SplashPresenter(Context context) {
        this.mContext = context;
        this.mSplashModel = new SplashModel(context);
    }

    @Override
    public boolean getIsLogin() {
        if(null == mSplashModel) {
            return false;
        }

        return mSplashModel.getIsLogin();
    }
}
