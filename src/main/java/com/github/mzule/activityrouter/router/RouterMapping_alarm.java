/*
 * Registers the alarm route to AlarmActivity. Of its two path segments, alarmTitle is declared an
 * int extra and alarmUrl is not listed.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_alarm {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    ExtraTypes1.setIntExtra("alarmTitle".split(","));
    Routers.map("alarm/:alarmUrl/:alarmTitle",com.belvalix.mobile.module.alarm.view.AlarmActivity.class,null,ExtraTypes1);

  }
}
