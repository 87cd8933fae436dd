/*
 * Connects a monitor view to MonitorModel. The view callbacks overridden from BasePresenter are
 * forwarded to the IMonitorView, while makeCall and getRtspCaching go to the model.
 */
package com.belvalix.mobile.module.monitor.presenter;

import android.content.Context;

import com.belvalix.mobile.libcommon.base.BasePresenter;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.module.monitor.model.IMonitorModel;
import com.belvalix.mobile.module.monitor.model.MonitorModel;
import com.belvalix.mobile.module.monitor.view.IMonitorView;

public class MonitorPresenter extends BasePresenter {

    public IMonitorView mMonitorView = null;
    private IMonitorModel mMonitorModel = null;

    public MonitorPresenter(Context context, IMonitorView monitorView, String caller) {
        // The view is not null-checked; the three forwarding methods call it directly.
        mMonitorView = monitorView;
        mMonitorModel = new MonitorModel(context);
    }

    @Override
    public int showRtspVideoError() {
        return mMonitorView.showRtspVideoError();
    }

    @Override
    public int showRtspVideoFinished() {
        return mMonitorView.showRtspVideoFinished();
    }

    @Override
    public int stopVideo() {
        return mMonitorView.stopVideo();
    }

    public int makeCall(String code) {

        // A null code is refused with -1 before the model is reached.
        if(code == null) {
            Log.e("bad params");
            return -1;
        }

        return mMonitorModel.makeCall(code);
    }

    public int getRtspCaching() {
        if (mMonitorModel == null) {
            // Same 1000 value that MonitorModel returns when it has no video model.
            return 1000;
        }

        return mMonitorModel.getRtspCaching();
    }
}
