package com.belvalix.mobile.module.setting.presenter;

public interface ISettingProfilePresenter {
    /**
     * Sign out method
     *
     * @return 0: success, -1: failed
     */
    int signOut();

    /**
     * Setting activity exit method
     *
     * @return 0: success, -1: failed
     */
    int goBackFromH5();
}
