package com.belvalix.mobile.module.main.presenter;

/**
 * Lets the splash screen decide whether a login is still needed.
 */
public interface ISplashPresenter {
    /**
     * get is login
     *
     * @return true if login,false otherwise
     */
    boolean getIsLogin();
}
