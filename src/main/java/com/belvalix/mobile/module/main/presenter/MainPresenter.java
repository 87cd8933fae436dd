/*
 * Drives the main screen. Each public method pulls data or a navigation action from the model and
 * pushes the result to the view. Alarm counts arrive through the onSuccess and onFailure
 * callbacks, which update the count or show a dialog and then hide progress. getAccountInfo keeps
 * the returned params so that updateAccountStatus can change one status entry and redraw the list,
 * and updates are refused until it has succeeded. Failures are reported as -1, for example when
 * the model, the view or the needed data is missing.
 */
package com.belvalix.mobile.module.main.presenter;

import android.content.Context;

import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.module.main.bean.MainActivityParams;
import com.belvalix.mobile.module.main.model.IMainModel;
import com.belvalix.mobile.module.main.model.MainModel;
import com.belvalix.mobile.module.main.view.IMainView;

public class MainPresenter implements MainModel.OnObtainListener {
    private IMainView mMainView = null;
    private IMainModel mMainModel = null;
    private MainActivityParams mMainActivityParams = null;
    private Context mContext = null;

    public MainPresenter(IMainView mainView, String currentDevice, Context context) {
        this.mContext = context;
        // The model is fetched through MainModel.getInstance with the context and current device
        // instead of being constructed here, unlike the other presenters.
        this.mMainModel = MainModel.getInstance(mContext, currentDevice);
        this.mMainView = mainView;
    }

    /**
     * 获取网络连接是否可用
     */
    public int getNetInfo() {
        // The connection state is reported only through the view; this method always returns 0.
        if(mMainModel.isConnectNet()) {
            mMainView.showNetConnect();
        } else {
            mMainView.showNetDisconnect();
        }

        return 0;
    }

    /**
     * 获取报警次数
     */
    public int getAlarmCount() {
        if(null == mMainModel) {
            return -1;
        }

        String url = mMainModel.getAlarmUrl();
        // The count is not returned here; this presenter is passed as the listener, so the view is
        // updated later in onSuccess or onFailure.
        mMainModel.getAlarmCount(url,this);

        return 0;
    }

    @Override
    public int onSuccess(String alarmCount) {
        if(null == mMainView) {
            return -1;
        }

        mMainView.showAlarmNum(alarmCount);
        mMainView.hideProgress();

        return 0;
    }

    @Override
    public int onFailure(String result) {
        if(null == mMainView) {
            return -1;
        }

        mMainView.showActivityDialog(0, result);
        mMainView.hideProgress();

        return 0;
    }

    /**
     * 获取账号信息
     */
    public int getAccountInfo() {
        MainActivityParams mainActivityParams = mMainModel.getAccountInfo();
        if(mainActivityParams == null) {
            return -1;
        }

        mMainActivityParams = mainActivityParams;
        mMainView.updateAccountList(mainActivityParams.accountDatas, mainActivityParams.accountStatus);

        return 0;
    }

    /**
     * 获取Dclient的状态
     */
    public int getDclientStatus() {
        if(null == mMainModel || null == mMainView) {
            return -1;
        }

        int status = mMainModel.getDclientStatus();
        mMainView.displayDclientStatu(status);

        return 0;
    }

    /**
     * 更新账号信息
     */
    public int updateAccountStatus(int id, int status) {
        // Rejects calls made before getAccountInfo has stored params, and ids outside the status
        // array; with three statuses, ids 0 to 2 are accepted and id 3 returns -1.
        if(null == mMainActivityParams || id < 0 || id >= mMainActivityParams.accountStatus.length) {
            return -1;
        }

        mMainActivityParams.accountStatus[id] = status;
        mMainView.updateAccountList(mMainActivityParams.accountDatas, mMainActivityParams.accountStatus);

        return 0;
    }

    /**
     * 跳转个人信息界面
     */
    public int goToPersonalPage() {
        if(null == mMainModel) {
            return -1;
        }

        // Unlike the other navigation methods, this one returns the model's own result.
        return mMainModel.goToPersonalPage();
    }

    /**
     * 跳转到关于界面
     */
    public int goToAboutPage() {
        if(null == mMainModel) {
            return -1;
        }

        mMainModel.goToAboutPage();

        return 0;
    }

    /**
     * 跳转到日志导出界面
     */
    public int goToExportLogPage() {
        if(null == mMainModel) {
            return -1;
        }

        mMainModel.goToExportLogPage();

        return 0;
    }

    /**
     * 跳转到报警页面
     */
    public int goToAlarmPage() {
        if(null == mMainModel) {
            return -1;
        }

        mMainModel.goToAlarmPage();

        return 0;
    }

    /**
     * 加载首页对应的网址
     */
    public int getIndexPageUrl() {
        if(null == mMainModel) {
            return -1;
        }

        String indexPageUrl = mMainModel.getIndexPageUrl();
        if(null == indexPageUrl) {
            Log.e("bad indexPageUrl");
            return -1;
        }

        mMainView.loadWebUrl(indexPageUrl);

        return 0;
    }
}
