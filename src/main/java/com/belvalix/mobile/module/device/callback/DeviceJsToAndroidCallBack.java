/*
 * Bridges calls from a web page's JavaScript to native actions on the device page. MakeCall checks
 * connectivity through the shared device model, asks the shared call model to place a
 * video-with-audio call to the given name and, for a non-negative call id, opens the call screen
 * route. LiveView looks up a stream address by MAC, Base64-encodes it, appends the page's extra
 * text and opens the monitor route.
 */
package com.belvalix.mobile.module.device.callback;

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
import com.belvalix.mobile.module.device.R;
import com.belvalix.mobile.module.device.model.IDeviceModel;
import com.belvalix.mobile.module.device.model.MDeviceModel;
import com.github.mzule.activityrouter.router.Routers;

public class DeviceJsToAndroidCallBack extends BaseJsToAndroidCallBack
{
    private Context         mContext    = null;
    private ICallModel      mCallModel  = null;

    private IDeviceModel    mDeviceModel  = null;
    /**
     * Simple class name, passed to both singleton getters as the caller's tag.
     */
    private final String    mTag          = DeviceJsToAndroidCallBack.class.getSimpleName();


    public DeviceJsToAndroidCallBack(Activity activity)
    {
        super(activity);

        mContext = activity;
        mCallModel = CallModel.getInstance(mContext, mTag);
        mDeviceModel = MDeviceModel.getInstance(mContext, mTag);

    }

    @Override
    public void clearActivity()
    {
        super.clearActivity();
    }

    @JavascriptInterface
    public void MakeCall(String ip)
    {
        // With no network the call is not attempted; only a tip is shown.
        if (mDeviceModel.isConnectNet() == false)
        {
            ToastTools.showTips(mContext, R.string.common_network_unavailable);
        }
        else
        {
            MakeCallBean params = new MakeCallBean();
            params.remoteUserName = ip;
            params.callVideoMode = CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO;

            int callId = mCallModel.makeCall(params, mContext);
            if (callId >= 0)
            {
                Routers.open(mContext, "module://call/" + callId);
            }
        }
    }

    @JavascriptInterface
    public void LiveView(String [] request)
    {
        // request[0] is used as the MAC and request[1] as the text appended after the encoded
        // address; a null array or either null element stops with an invalid-URL tip.
        if (request == null || request[0] == null || request[1] == null)
        {
            ToastTools.showTips(mContext, R.string.common_invalid_url);
        }
        else
        {
            if (mDeviceModel != null)
            {
                String rtspUrl = EncryptTools.Base64Encode(mDeviceModel.getRtspUrlByMac(request[0]));
                rtspUrl = rtspUrl + "&" + request[1];
                Routers.open(mActivity, "module://monitor/" + rtspUrl);
            }
        }
    }

}
