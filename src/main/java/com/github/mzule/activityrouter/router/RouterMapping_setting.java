/*
 * Registers the settings route to SettingProfileActivity and declares settingsInfoTitle an int
 * extra, so the activity can read it with getIntExtra. settingsInfoUrl is not listed.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_setting {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    ExtraTypes1.setIntExtra("settingsInfoTitle".split(","));
    Routers.map("settings/:settingsInfoUrl/:settingsInfoTitle",com.belvalix.mobile.module.setting.view.SettingProfileActivity.class,null,ExtraTypes1);

  }
}
