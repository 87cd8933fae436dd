package com.belvalix.mobile.module.develop.view;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * File descripition:   Develop router registration
 */
@Module("develop")
public class Develop {
}
