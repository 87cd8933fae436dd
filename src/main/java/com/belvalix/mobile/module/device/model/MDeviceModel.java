/*
 * Process-wide implementation of the device model that delegates to the shared network and device
 * configuration models. getInstance builds it once, and isConnectNet and getRtspUrlByMac forward
 * to those two models.
 */
package com.belvalix.mobile.module.device.model;

import android.content.Context;

import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.model.net.NetModel;
import com.belvalix.mobile.libcommon.utils.Log;

public class MDeviceModel implements IDeviceModel
{
    private static MDeviceModel mInstance = null;

    private Context  mContext       = null;
    private String   mTag           = null;
    private NetModel mNetModel      = null;
    private DeviceModel mDeviceModel = null;


    private MDeviceModel(Context context, String tag)
    {
        // Keeps the application context, so the singleton does not hold the calling activity.
        mContext  = (context != null) ? context.getApplicationContext() : null;
        mTag      = tag;

        mNetModel = NetModel.getInstance(null);
        mDeviceModel = DeviceModel.getInstance(null);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls return it and
     * ignore their context and tag.
     */
    public static synchronized MDeviceModel getInstance(Context context, String tag)
    {
        if (null == mInstance)
        {
            mInstance = new MDeviceModel(context, tag);
        }

        return mInstance;
    }

    @Override
    public boolean isConnectNet()
    {
        return mNetModel.isConnected();
    }

    @Override
    public String getRtspUrlByMac(String mac)
    {
        // Stays null when no device configuration model is available.
        String rtspUrl = null;

        if (mDeviceModel != null)
        {
            rtspUrl = mDeviceModel.getRtspAddressUrlByMac(mac);
            Log.e("#####################Rtsp:" + rtspUrl);
        }

        return  rtspUrl;
    }
}
