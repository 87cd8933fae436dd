/*
 * Links the device view to the shared device model; construction only stores the view, tag and
 * context and fetches the MDeviceModel singleton.
 */
package com.belvalix.mobile.module.device.presenter;

import android.content.Context;

import com.belvalix.mobile.module.device.model.IDeviceModel;
import com.belvalix.mobile.module.device.model.MDeviceModel;
import com.belvalix.mobile.module.device.view.IDeviceView;

public class DevicePresenter
{
    public IDeviceModel mDeviceModel = null;
    public IDeviceView mDeviceView   = null;

    private Context mContext         = null;
    private String  mTag             = null;


    public DevicePresenter(IDeviceView iView, String tag, Context context)
    {
        mContext     = context;
        mTag         = tag;
        // Every presenter gets the same singleton that the JS callback uses.
        mDeviceModel = MDeviceModel.getInstance(mContext, tag);
        mDeviceView  = iView;
    }
}
