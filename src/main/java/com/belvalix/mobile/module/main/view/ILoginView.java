package com.belvalix.mobile.module.main.view;

/**
 * View operations the login presenter calls back into.
 */
public interface ILoginView {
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
     * finish the activity
     */
    void finishActivity();
}
