package com.belvalix.mobile.module.setting.view;

public interface ISettingProfileView {
    /**
     * Exit setting plug-in pages, return to the main page
     *
     * @return 0: success, -1: failed
     */
    int goBackFromH5();

    /**
     * Close the settings page after signing out
     */
    void signOut();
}
