package com.github.mzule.activityrouter.router;

/**
 * What ActivityRouter's annotation processor generates from @Modules on MyApplication: registers
 * the routes of the seven modules the first time Routers opens a url.
 */
public final class RouterInit {
  public static final void init() {
    RouterMapping_main.map();
    RouterMapping_alarm.map();
    RouterMapping_call.map();
    RouterMapping_develop.map();
    RouterMapping_device.map();
    RouterMapping_monitor.map();
    RouterMapping_setting.map();
  }
}
