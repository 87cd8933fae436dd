package com.belvalix.mobile.module.call.view;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * File descripition:   Call view router registration
 */
@Module("call")
public class Call {
}
