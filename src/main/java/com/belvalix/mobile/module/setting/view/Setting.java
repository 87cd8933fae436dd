package com.belvalix.mobile.module.setting.view;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * Router module of the setting pages
 */
@Module(value = "setting")
public class Setting {
}
