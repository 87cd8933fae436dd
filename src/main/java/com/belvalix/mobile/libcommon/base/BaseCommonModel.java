/*
 * Signs the user out: it deletes every stored device, resets the accounts to the preset ones,
 * notifies the SIP model that the configuration changed and removes the "is_login" flag, then
 * opens the login route if the user had been logged in. The four model singletons are fetched
 * once, at construction.
 */
package com.belvalix.mobile.libcommon.base;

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

public class BaseCommonModel {
    private AccountModel mAccountModel = null;
    private StatusModel mStatusModel = null;
    private SipModel mSipModel = null;
    private DeviceModel mDeviceModel = null;
    private Context mContext = null;

    public BaseCommonModel(Context context){
        mContext = context;
        mAccountModel = AccountModel.getInstance(mContext);
        mStatusModel = StatusModel.getInstance(mContext);
        mSipModel = SipModel.getInstance(mContext);
        mDeviceModel = DeviceModel.getInstance(mContext);
    }

    /**
     * Returns 0 when the "is_login" preference was removed and, by the first open screen to sign
     * out, the login route opened. Otherwise it returns -1, and any data cleared up to that point
     * stays cleared.
     */
    public int signOut() {
        int iRet = -1;
        // Any missing dependency returns -1 before anything is deleted.
        if(mContext == null || mAccountModel == null || mSipModel == null || mDeviceModel == null){
            return iRet;
        }
        ArrayList<DeviceData> deviceDatas = mDeviceModel.getData();
        if(deviceDatas != null && deviceDatas.size() > 0) {
            for (DeviceData deviceData : deviceDatas) {
                // Null entries in the device list are skipped instead of stopping the loop.
                if(deviceData != null) {
                    mDeviceModel.deleteData(deviceData.id);
                }
            }
        }
        mAccountModel.deleteData(0);
        mAccountModel.insertPresetAccounts();
        ArrayList<AccountData> accountDatas = mAccountModel.getData();
        int iStatus[] = new int[accountDatas.size()];
        for (int i=0;i<accountDatas.size();i++) {
            iStatus[i] = mStatusModel.getLineStatus(i);
        }
        // Called only after the account table has been cleared and refilled with the presets.
        mSipModel.notifyConfigChanged(0);
        // The flag is read before it is removed: if it was true the result comes from
        // showLoginActivity, if it was false or absent the method returns 0 without navigating,
        // and a failed removal leaves -1.
        boolean isLogin = SharedPreferencesTools.getBoolean(mContext, "server_data", "is_login", false);
        if (SharedPreferencesTools.remove(mContext, "server_data", "is_login")) {
            iRet = isLogin ? showLoginActivity() : 0;
        }
        return iRet;
    }

    private int showLoginActivity(){
        int iRet=-1;

        if(mContext != null && Routers.open(mContext, "module://login")) {
            iRet = 0;
        }
        return iRet;
    }
}
