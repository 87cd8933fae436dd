/*
 * Singleton model with no stored state that reports a fixed RTP port range.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.Context;

import com.belvalix.mobile.libcommon.model.BaseModel;

public class NetworkModel extends BaseModel {

    /**
     * Created by the first getInstance call that passes a non-null context.
     */
    private static NetworkModel mInstance = null;

    //--------------------------------------------------
    public static synchronized NetworkModel getInstance(Context context) {
        if (mInstance == null && context != null) {
            mInstance = new NetworkModel(context);
        }
        return mInstance;
    }

    //--------------------------------------------------
    @Override
    protected int initModel(Context context) {
        super.initModel(context);
        return 0;
    }

    @Override
    protected int deInitModel() {
        return super.deInitModel();
    }


    //--------------------------------------------------
    public int getRtpPortMax() {
        return 54000;
    }

    public int getRtpPortMin() {
        return 20000;
    }


    private NetworkModel(Context context) {
        initModel(context);
    }
}
