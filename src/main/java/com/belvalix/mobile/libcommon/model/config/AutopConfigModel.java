/*
 * Provides a singleton model, created lazily by the first getInstance call with a non-null
 * context, that holds no data of its own beyond base initialisation and reports a fixed PNP URL
 * type.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.Context;

import com.belvalix.mobile.libcommon.model.BaseModel;
import com.belvalix.mobile.libcommon.wrapper.struct.PnpUrlTypeWrap;

public class AutopConfigModel extends BaseModel {
    private static AutopConfigModel mInstance = null;

    public synchronized static AutopConfigModel getInstance(Context context) {
        if (null == mInstance && null != context) {
            mInstance = new AutopConfigModel(context);
        }

        return mInstance;
    }

    @Override
    protected int initModel(Context context) {
        super.initModel(context);
        return 0;
    }

    @Override
    protected int deInitModel() {
        return super.deInitModel();
    }

    /**
     * Always returns PnpUrlTypeWrap.PNP_URL_TYPE_NORMAL, without reading any stored setting.
     */
    public int getPnpType () {
        return PnpUrlTypeWrap.PNP_URL_TYPE_NORMAL;
    }

    private AutopConfigModel(Context context) {
        initModel(context);
    }
}
