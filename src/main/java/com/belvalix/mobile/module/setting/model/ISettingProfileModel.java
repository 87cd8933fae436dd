package com.belvalix.mobile.module.setting.model;

public interface ISettingProfileModel {
    /**
     * Sign out method
     *
     * @return 0: success, -1: failed
     */
    int signOut();
}
