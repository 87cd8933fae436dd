/*
 * Registers the monitor route to MonitorActivity with one path segment, monitorRtspUrlAndSip, and
 * declares no segment as an int extra.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_monitor {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    Routers.map("monitor/:monitorRtspUrlAndSip",com.belvalix.mobile.module.monitor.view.MonitorActivity.class,null,ExtraTypes1);

  }
}
