/*
 * Bridges JavaScript in the settings web page to native sign-out and exit. The activity passes in
 * itself and its presenter, and each method exposed to JavaScript forwards the page's call to that
 * presenter. The sign-out result is turned into a success or failure toast.
 */
package com.belvalix.mobile.module.setting.callback;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.belvalix.mobile.libcommon.callback.BaseJsToAndroidCallBack;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.module.setting.R;
import com.belvalix.mobile.module.setting.presenter.ISettingProfilePresenter;

public class SettingsJsToAndroidCallBack extends BaseJsToAndroidCallBack {
    private Context mContext = null;
    private ISettingProfilePresenter mSettingProfilePresenter = null;

    public SettingsJsToAndroidCallBack(Activity activity, ISettingProfilePresenter presenter) {
        super(activity);
        mContext = activity;
        mSettingProfilePresenter = presenter;
    }

    /**
     * Interface provided to HTML, Sign out
     */
    @JavascriptInterface
    public void SignOut(String isLogout) {
        if (mContext != null) {
            // A result of 0 means the model cleared the data and opened the login page. Any other
            // value shows the failure tip instead.
            if (mSettingProfilePresenter.signOut() == 0) {
                ToastTools.showTips(mContext, R.string.setting_log_out_successfully);
            } else {
                ToastTools.showTips(mContext, R.string.setting_log_out_failed);
            }
        }
    }

    /**
     * Interface provided to HTML, Click back button to notify End activity
     */
    @JavascriptInterface
    public void GoBack() {
        // If either reference is missing, the call does nothing; otherwise the presenter passes
        // the exit on to the view.
        if (mContext != null && mSettingProfilePresenter != null) {
            mSettingProfilePresenter.goBackFromH5();
        }
    }
}
