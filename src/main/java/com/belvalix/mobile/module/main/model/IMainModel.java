/*
 * Main page model contract covering the alarm count and URL, page navigation, getDclientStatus,
 * the network check, the index URL and account info; MainJSToDeviceAndroidCallBack uses
 * isConnectNet.
 */
package com.belvalix.mobile.module.main.model;

import com.belvalix.mobile.module.main.bean.MainActivityParams;

public interface IMainModel
{
    int getAlarmCount(String url, MainModel.OnObtainListener onObtainListenter);
    String getAlarmUrl();
    int goToAboutPage();
    int goToAlarmPage();
    int goToPersonalPage();
    int getDclientStatus();
    int goToExportLogPage();
    boolean isConnectNet();
    String getIndexPageUrl();
    MainActivityParams getAccountInfo();
}
