/*
 * Links a BaseActivity to BaseCommonModel so that logging out first clears the stored data and
 * then updates the screen.
 */
package com.belvalix.mobile.libcommon.base;

import android.content.Context;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.utils.ToastTools;

public class BaseCommonPresenter {
    private BaseActivity mBaseView = null;
    private BaseCommonModel mBaseCommonModel = null;
    private Context mContext = null;

    public BaseCommonPresenter(BaseActivity baseView, String tag, Context context){
        mContext = context;
        mBaseCommonModel = new BaseCommonModel(context);
        mBaseView = baseView;
    }

    public int logOut(){
        int iRet = -1;
        // Only a signOut result of 0 shows the tip and calls the activity's signOut; any other
        // result leaves the view untouched.
        if(mBaseCommonModel.signOut() != 0){
            iRet = -1;
        }
        else {
            ToastTools.showTips(mContext, R.string.common_logout_sip);
            mBaseView.signOut();
            iRet = 0;
        }
        return iRet;
    }
}
