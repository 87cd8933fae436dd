/*
 * Bridges JavaScript on the main page to native navigation and calls. DeviceInfo Base64-encodes
 * the page URL and opens the device route with the device-info title resource id, which
 * DeviceActivity decodes from its intent. MakeCall checks connectivity through the main model,
 * places a video-with-audio call through the shared call model and opens the call screen for a
 * non-negative id.
 */
package com.belvalix.mobile.module.main.callback;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.belvalix.mobile.libcommon.bean.MakeCallBean;
import com.belvalix.mobile.libcommon.callback.BaseJsToAndroidCallBack;
import com.belvalix.mobile.libcommon.model.call.CallModel;
import com.belvalix.mobile.libcommon.model.call.ICallModel;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.model.IMainModel;
import com.belvalix.mobile.module.main.model.MainModel;
import com.github.mzule.activityrouter.router.Routers;

public class MainJSToDeviceAndroidCallBack extends BaseJsToAndroidCallBack
{
    private ICallModel      mCallModel  = null;
    private IMainModel      mMainModel  = null;
    private Context         mContext    = null;
    /**
     * Simple class name, used as the caller tag for both singleton models.
     */
    private final String    mTag        = MainJSToDeviceAndroidCallBack.class.getSimpleName();

    public MainJSToDeviceAndroidCallBack(Activity activity)
    {
        super(activity);

        mContext   = activity;
        mCallModel = CallModel.getInstance(mContext, mTag);
        mMainModel = MainModel.getInstance(mContext, mTag);

    }

    @Override
    public void clearActivity()
    {
        super.clearActivity();
    }

    @JavascriptInterface
    public void DeviceInfo(String url)
    {
        // Without an activity, no route is opened.
        if(mActivity != null)
        {
            url = EncryptTools.Base64Encode(url);
            Routers.open(mActivity, "module://device/" + url + '/' + R.string.common_device_info);
        }
    }

    @JavascriptInterface
    public void MakeCall(String ip)
    {
        // With no network, only a tip is shown and no call is made.
        if(mMainModel.isConnectNet() == false) {
            ToastTools.showTips(mContext, R.string.common_network_unavailable);
        }
        else {
            MakeCallBean params = new MakeCallBean();
            params.remoteUserName = ip;
            params.callVideoMode = CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO;
            int callId = mCallModel.makeCall(params, mContext);
            // A negative id opens nothing; otherwise the id becomes the call route's last segment.
            if (callId >= 0) {
                Routers.open(mContext, "module://call/"+callId);
            }
        }
    }
}
