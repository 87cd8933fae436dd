/*
 * Places remote monitor calls and reads the RTSP caching setting. It delegates both to shared
 * call, network and video models, which the constructor takes from their getInstance factories.
 * makeCall returns -1 and places no call when the model is not set up or the device has no
 * network.
 */
package com.belvalix.mobile.module.monitor.model;

import android.content.Context;

import com.belvalix.mobile.libcommon.bean.MakeCallBean;
import com.belvalix.mobile.libcommon.model.call.CallModel;
import com.belvalix.mobile.libcommon.model.call.ICallModel;
import com.belvalix.mobile.libcommon.model.config.VideoModel;
import com.belvalix.mobile.libcommon.model.net.NetModel;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.module.monitor.R;
import com.github.mzule.activityrouter.router.Routers;

public class MonitorModel implements IMonitorModel {
    private Context mContext = null;

    private ICallModel mCallModel = null;
    private NetModel mNetModel = null;
    private VideoModel mVideoModel = null;

    private final String mTag = MonitorModel.class.getSimpleName();

    public MonitorModel(Context context) {

        // With a null context every field stays null, so makeCall returns -1 and getRtspCaching
        // returns 1000.
        if (context == null) {
            Log.e("bad params");
            return;
        }

        mContext = context;

        mCallModel = CallModel.getInstance(mContext, mTag);
        mNetModel = NetModel.getInstance(mContext);
        mVideoModel = VideoModel.getInstance(mContext);
    }

    /*make call the remote monitor*/
    @Override
    public int makeCall(String code) {

        if (mNetModel == null || mCallModel == null || mContext == null) {
            Log.e("bad params");
            return -1;
        }

        // With no network a toast is shown and no call is attempted.
        if (!mNetModel.isConnected()) {
            ToastTools.showTips(mContext, R.string.common_network_unavailable);
            return -1;
        }

        MakeCallBean params = new MakeCallBean();
        params.remoteUserName = code;
        // Always asks for video with audio.
        params.callVideoMode = CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO;

        int callId = mCallModel.makeCall(params, mContext);
        if (callId >= 0) {
            Routers.open(mContext, "module://call/" + callId);
        }

        return 0;
    }

    @Override
    public int getRtspCaching() {
        if (mVideoModel == null) {
            Log.e("bad params");
            // 1000 is the value returned when no video model exists.
            return 1000;
        }

        return mVideoModel.getRtspCaching();
    }
}
