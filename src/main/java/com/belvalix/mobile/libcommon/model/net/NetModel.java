/*
 * Singleton network model whose constructor runs initModel, which takes one updateNetData
 * snapshot. The getters read that snapshot under mModelSelfLock and change only when updateNetData
 * runs again. Each refresh reads the active NetworkInfo and takes the MAC from WifiInfo. The IP
 * comes from WifiInfo on Wi-Fi and otherwise from "ip route show" output, which also supplies the
 * netmask and gateway; DNS comes from getprop.
 */
package com.belvalix.mobile.libcommon.model.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.belvalix.mobile.libcommon.bean.NetData;
import com.belvalix.mobile.libcommon.utils.SystemTools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetModel extends BaseNetModel {

    private static NetModel mInstance = null;

    /**
     * This is the NetworkInfo captured by the last refresh; isConnected reports this value rather
     * than querying the system again.
     */
    NetworkInfo mNetworkInfo = null;

    NetData mNetData = null;

    private NetModel(Context context) {
        super();
        initModel(context);
    }

    /**
     * The first non-null context creates the instance, and later contexts are ignored. A null
     * context before then returns null.
     */
    public static synchronized NetModel getInstance(Context context) {
        if (mInstance == null && null != context) {
            mInstance = new NetModel(context);
        }
        return mInstance;
    }

    @Override
    protected int initModel(Context context) {
        // A failed base setup leaves mConManager null, so returning here keeps updateNetData from
        // running without it.
        if (super.initModel(context) != 0) {
            return -1;
        }
        updateNetData();
        return 0;
    }

    @Override
    protected int deInitModel() {
        mNetworkInfo = null;
        mNetData = null;
        return super.deInitModel();
    }

    @Override
    public boolean isConnected() {
        synchronized (mModelSelfLock) {
            return null == mNetworkInfo ? false : mNetworkInfo.isConnected();
        }
    }

    @Override
    public NetData getNetData() {
        synchronized (mModelSelfLock) {
            // This returns the same NetData object that updateNetData fills in place, so holders
            // of it see later refreshes.
            return mNetData;
        }
    }

    @Override
    public String getMac() {
        synchronized (mModelSelfLock) {
            return null == mNetData ? null : mNetData.mac;
        }
    }

    @Override
    public String getIpAddr() {
        synchronized (mModelSelfLock) {
            return null == mNetData ? null : mNetData.ipAddr;
        }
    }

    @Override
    public String getNetmask() {
        synchronized (mModelSelfLock) {
            return null == mNetData ? null : mNetData.netmask;
        }
    }

    @Override
    public String getGateway() {
        synchronized (mModelSelfLock) {
            return null == mNetData ? null : mNetData.gateway;
        }
    }

    @Override
    public String getPriDns() {
        synchronized (mModelSelfLock) {
            return null == mNetData ? null : mNetData.priDns;
        }
    }

    @Override
    public String getBakDns() {
        synchronized (mModelSelfLock) {
            return null == mNetData ? null : mNetData.bakDns;
        }
    }

    // Refreshes mNetData from the active network; returns -1 when not connected.
    public int updateNetData() {
        synchronized (mModelSelfLock) {
            // The object is created once and reused, never replaced by a refresh.
            if (null == mNetData) {
                mNetData = new NetData();
            }
            mNetworkInfo = mConManager.getActiveNetworkInfo();
            if (null == mNetworkInfo || !mNetworkInfo.isConnected()) {
                // Only isEnable changes when there is no connection; addresses from an earlier
                // refresh stay in the object.
                mNetData.isEnable = false;
                return -1;
            }
            mNetData.isEnable = true;
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            
            WifiInfo info = wifi.getConnectionInfo();
            mNetData.mac = info.getMacAddress();

            String res = SystemTools.execCommand("ip route show");
            
            // On Wi-Fi the address comes from WifiInfo; otherwise from the first "src a.b.c.d" in
            // the route output.
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                mNetData.ipAddr = intToIp(info.getIpAddress());
            } else {
                Pattern patIP = Pattern.compile("src (\\d{1,3}\\.){3}\\d{1,3}");
                Matcher matIP = patIP.matcher(res);
                if (matIP.find()) {
                    String str = matIP.group(0);
                    mNetData.ipAddr = str.substring(4);
                }
            }

            // The first a.b.c.d/nn entry supplies the netmask, e.g. /24 gives 255.255.255.0, and
            // the default route's "via a.b.c.d" the gateway. No match leaves the field unchanged.
            Pattern patGate = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}/\\d{1,2}");
            Matcher matGate = patGate.matcher(res);
            if (matGate.find()) {
                String[] strGate = matGate.group(0).split("/");
                
                mNetData.netmask = lengthToMask(Integer.parseInt(strGate[1]));
            }
            Matcher matVia = Pattern.compile("default via ((\\d{1,3}\\.){3}\\d{1,3})").matcher(res);
            if (matVia.find()) {
                mNetData.gateway = matVia.group(1);
            }

            mNetData.priDns = SystemTools.execCommand("getprop net.dns1");
            mNetData.bakDns = SystemTools.execCommand("getprop net.dns2");
            
            
        }

        return 0;
    }
    
    private String intToIp( int i)  {  
        return (i & 0xFF) + "." +  
         ((i >> 8 ) & 0xFF) + "." +  
         ((i >> 16 ) & 0xFF) +  "." +  
         ( i >> 24 & 0xFF);  
    } 
}
