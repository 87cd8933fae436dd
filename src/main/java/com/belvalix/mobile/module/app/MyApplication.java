/*
 * Application entry point that lists the module names for the activity router's Modules annotation
 * and otherwise leaves startup to BaseApplication.
 */
package com.belvalix.mobile.module.app;

import com.belvalix.mobile.libcommon.base.BaseApplication;
import com.github.mzule.activityrouter.annotation.Modules;

@Modules({"main","alarm", "call", "develop", "device", "monitor", "setting"})
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
