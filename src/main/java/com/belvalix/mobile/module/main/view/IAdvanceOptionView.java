package com.belvalix.mobile.module.main.view;

/**
 * View operations the advance option presenter calls back into.
 */
public interface IAdvanceOptionView {
    /**
     * show dialog
     *
     * @param stuffId stuffId
     * @param msg msg
     * @return 0 if success,negative other wise
     */
    int showActivityDialog(int stuffId, String msg);

    /**
     * show progress
     *
     * @return 0 if success,negative other wise
     */
    int showProgress();

    /**
     * hide progress
     *
     * @return 0 if success,negative other wise
     */
    int hideProgress();

    /**
     * show server and port
     *
     * @param server server
     * @param port port
     * @return 0 if success,negative other wise
     */
    int showServerIpPort(String server, String port);
}
