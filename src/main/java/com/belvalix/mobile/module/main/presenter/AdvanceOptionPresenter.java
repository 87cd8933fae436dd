/*
 * Connects the advance-option screen to its model. The screen asks for server details in one of
 * two ways: by a MAC string, or from what is already stored. The model answers through this
 * presenter's onSuccess and onFailure callbacks. Each callback first shows either the server IP
 * and port or an error dialog, and then hides the view's progress indicator.
 */
package com.belvalix.mobile.module.main.presenter;

import android.content.Context;

import com.belvalix.mobile.module.main.model.AdvanceOptionModel;
import com.belvalix.mobile.module.main.model.IAdvanceOptionModel;
import com.belvalix.mobile.module.main.view.IAdvanceOptionView;

public class AdvanceOptionPresenter implements IAdvanceOptionPresenter,
                                               AdvanceOptionModel.OnObtainListener {
    private IAdvanceOptionModel mAdvanceOptionModel = null;
    private IAdvanceOptionView mAdvanceOptionView = null;
    private Context mContext = null;
    private static final String TAG = "AdvanceOptionPresenter";

    public AdvanceOptionPresenter(Context context, IAdvanceOptionView advanceOptionView) {
        this.mContext = context;
        this.mAdvanceOptionView = advanceOptionView;
        this.mAdvanceOptionModel = new AdvanceOptionModel(context);
    }

    @Override
    public int obtainServer(String mac) {
        // This presenter is passed as the listener, so the lookup's outcome reaches the view
        // through onSuccess or onFailure rather than through the returned int.
        return mAdvanceOptionModel.obtainServer(mac, this);
    }

    @Override
    public int loadServer() {
        return mAdvanceOptionModel.loadServer(this);
    }

    @Override
    public void onSuccess(String ip, String port) {
        mAdvanceOptionView.showServerIpPort(ip, port);
        mAdvanceOptionView.hideProgress();
    }

    @Override
    public void onFailure(String msg) {
        mAdvanceOptionView.showActivityDialog(0, msg);
        mAdvanceOptionView.hideProgress();
    }
}
