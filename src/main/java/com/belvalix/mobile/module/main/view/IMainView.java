package com.belvalix.mobile.module.main.view;

import com.belvalix.mobile.libcommon.bean.AccountData;

import java.util.ArrayList;

/**
 * Main screen operations driven by MainPresenter. Methods return 0 on success and a negative value
 * otherwise.
 */
public interface IMainView {
    /**
     * 显示网络连接
     */
    int showNetConnect();

    /**
     * 显示网络断开连接
     */
    int showNetDisconnect();

    /**
     * 显示报警计数
     *
     * @param alarmCount 报警计数字符串
     * @return 0 if success,negative other wise
     */
    int showAlarmNum(String alarmCount);

    /**
     * 显示进度
     */
    int showProgress();

    /**
     * 隐藏进度
     */
    int hideProgress();

    /**
     * 显示Dialog
     * @param stuffID String资源类ID
     * @param msg 内容
     */
    int showActivityDialog(int stuffID, String msg);

    /**
     * 更新账号信息列表
     *
     * @param accountDatas 账号信息集合
     */
    int updateAccountList(ArrayList<AccountData> accountDatas,int[] accountStatue);

    /**
     * 显示Dclient的状态
     *
     * @param dclientStatus Dclient的状态
     */
    int displayDclientStatu(int dclientStatus);

    /**
     * 加载页面
     */
    int loadWebUrl(String url);
}
