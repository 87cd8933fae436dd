/*
 * Declares the module named alarm to the activity router library.
 */
package com.belvalix.mobile.module.alarm.view;

import com.github.mzule.activityrouter.annotation.Module;

@Module("alarm")
public class Alarm {
}
