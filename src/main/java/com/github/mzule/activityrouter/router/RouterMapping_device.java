/*
 * Registers the device route to DeviceActivity. Of its two path segments, only deviceInfoTitle is
 * declared an int extra and deviceInfoUrl is not listed.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_device {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    ExtraTypes1.setIntExtra("deviceInfoTitle".split(","));
    Routers.map("device/:deviceInfoUrl/:deviceInfoTitle",com.belvalix.mobile.module.device.view.DeviceActivity.class,null,ExtraTypes1);

  }
}
