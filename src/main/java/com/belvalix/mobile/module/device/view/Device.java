/*
 * Declares the ActivityRouter module named device for this package's routes.
 */
package com.belvalix.mobile.module.device.view;

import com.github.mzule.activityrouter.annotation.Module;

@Module("device")
public class Device
{

}
