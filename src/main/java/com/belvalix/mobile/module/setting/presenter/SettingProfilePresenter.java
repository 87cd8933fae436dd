/*
 * Connects the settings view to the sign-out model. It builds its own model from the given context
 * and keeps the view for callbacks. Sign-out closes the view only after the model reports 0, and
 * going back is handed to the view.
 */
package com.belvalix.mobile.module.setting.presenter;

import android.content.Context;

import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.module.setting.model.ISettingProfileModel;
import com.belvalix.mobile.module.setting.model.SettingProfileModel;
import com.belvalix.mobile.module.setting.view.ISettingProfileView;

public class SettingProfilePresenter implements ISettingProfilePresenter {
    public ISettingProfileModel mSettingProfileModel = null;
    public ISettingProfileView mSettingProfileView = null;
    public Context mContext = null;

    public SettingProfilePresenter(Context context, ISettingProfileView view) {
        mSettingProfileModel = new SettingProfileModel(context);
        mSettingProfileView = view;
    }

    /**
     * Sign out method
     *
     * @return 0: success, -1: failed
     */
    @Override
    public int signOut() {
        // A non-zero model result returns -1 before the view is touched, so the settings page
        // stays open when sign-out fails.
        if (mSettingProfileModel.signOut() != 0) {
            return -1;
        }
        mSettingProfileView.signOut();
        return 0;
    }

    /**
     * Setting activity exit method
     *
     * @return 0: success, -1: failed
     */
    @Override
    public int goBackFromH5() {
        if (mSettingProfileView == null) {
            Log.e("bad params");
            return -1;
        }
        return mSettingProfileView.goBackFromH5();
    }
}
