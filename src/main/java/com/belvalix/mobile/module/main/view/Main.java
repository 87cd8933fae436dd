/*
 * Marks an empty class as the ActivityRouter module named "main".
 */
package com.belvalix.mobile.module.main.view;

import com.github.mzule.activityrouter.annotation.Module;

@Module("main")
public class Main {

}
