/*
 * Carries out sign-out against the shared configuration singletons. It deletes every stored
 * device, resets accounts to the presets, reads line status for each account, and tells the SIP
 * layer the configuration changed. It then removes the login flag and routes to the login page.
 * The result is 0 only when both the flag removal and the route succeed, and -1 otherwise.
 */
package com.belvalix.mobile.module.setting.model;

import android.content.Context;

import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.model.call.SipModel;
import com.belvalix.mobile.libcommon.model.call.StatusModel;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.utils.SharedPreferencesTools;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;

public class SettingProfileModel implements ISettingProfileModel {
    private Context mContext = null;
    private AccountModel mAccountModel = null;
    private StatusModel mStatusModel = null;
    private SipModel mSipModel = null;
    private DeviceModel mDeviceModel = null;

    public SettingProfileModel(Context context) {
        mContext = context;
        mAccountModel = AccountModel.getInstance(mContext);
        mStatusModel = StatusModel.getInstance(mContext);
        mSipModel = SipModel.getInstance(mContext);
        mDeviceModel = DeviceModel.getInstance(mContext);
    }

    /**
     * Sign out method
     * @return 0: success, -1: failed
     */
    @Override
    public int signOut() {
        // Stays -1 if any required singleton is null or the login flag cannot be removed, so the
        // caller sees failure and the login page is never opened.
        int result = -1;
        if (mContext != null && mAccountModel != null && mSipModel != null
                && mDeviceModel != null) {
            //Delete binded devices' data
            ArrayList<DeviceData> binedDevices = mDeviceModel.getData();
            if (binedDevices != null && binedDevices.size() > 0) {
                for (DeviceData deviceData : binedDevices) {
                    if (deviceData != null) {
                        // Each device is deleted by its id, and null entries in the list are
                        // skipped.
                        mDeviceModel.deleteData(deviceData.id);
                    }
                }
            }

            //Reset accounts' data
            mAccountModel.deleteData(0);
            // Presets are inserted right after deleteData(0), so the account list read next
            // reflects the reset state and sizes the lineState array.
            mAccountModel.insertPresetAccounts();

            //Read line status of the accounts
            ArrayList<AccountData> accounts = mAccountModel.getData();
            int[] lineState = new int[accounts.size()];
            for (int i = 0; i < accounts.size(); i++) {
                lineState[i] = mStatusModel.getLineStatus(i);
            }

            //Update Sip config
            mSipModel.notifyConfigChanged(0);

            //Clear login flag and open the login page
            if (SharedPreferencesTools.remove(mContext, "server_data", "is_login")) {
                result = showLoginActivity();
            }
        }
        return result;
    }

    private int showLoginActivity() {
        return mContext != null && Routers.open(mContext, "module://login") ? 0 : -1;
    }
}
