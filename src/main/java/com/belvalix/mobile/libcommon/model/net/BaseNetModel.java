/*
 * Base for network models. initModel caches the ConnectivityManager and Context that subclasses
 * query, and deInitModel clears them before the parent teardown. lengthToMask turns a prefix
 * length into a dotted netmask, and the abstract getters expose connection state, addresses,
 * gateway, DNS and MAC.
 */
package com.belvalix.mobile.libcommon.model.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belvalix.mobile.libcommon.bean.NetData;
import com.belvalix.mobile.libcommon.model.BaseModel;

public abstract class BaseNetModel extends BaseModel {

    protected ConnectivityManager mConManager = null;
    protected Context mContext = null;

    /**
     * The parent setup runs before the null check and its result is ignored; a null context
     * returns -1 and leaves both fields null.
     */
    protected int initModel(Context context) {
        super.initModel(context);
        if (null == context) {
            return -1;
        }

        mConManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        mContext = context;

        return 0;
    }

    protected int deInitModel() {
        mContext = null;
        mConManager = null;
        return super.deInitModel();
    }

    protected String lengthToMask(int length) {
        int tmp = 0xFFFFFFFF << (32 - length);
        int[] multyIp = new int[4];
        for (int i = 0; i < multyIp.length; i++) {
            multyIp[multyIp.length - 1 - i] = (tmp >> (i * 8)) & 0xFF;
        }
        String ip = "";
        ip += multyIp[0];
        for (int i = 1; i < multyIp.length; i++) {
            ip += "." + multyIp[i];
        }

        return ip;
    }

    public abstract boolean isConnected();

    public abstract NetData getNetData();

    public abstract String getMac();

    public abstract String getIpAddr();

    public abstract String getNetmask();

    public abstract String getGateway();

    public abstract String getPriDns();

    public abstract String getBakDns();

}
