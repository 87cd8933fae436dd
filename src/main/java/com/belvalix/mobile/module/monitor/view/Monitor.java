/*
 * Registers the monitor module with the activity router through @Module("monitor") on an empty
 * class.
 */
package com.belvalix.mobile.module.monitor.view;

import com.github.mzule.activityrouter.annotation.Module;

@Module("monitor")
public class Monitor {
}
