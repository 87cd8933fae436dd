/*
 * Registers three route names with Routers, "main", "splash" and "login", each mapped to its
 * activity class, a null third argument and its own new ExtraTypes whose transfer is set to null.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_main {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    Routers.map("main",com.belvalix.mobile.module.main.view.MainActivity.class,null,ExtraTypes1);
    ExtraTypes ExtraTypes2 = null;
    ExtraTypes2 = new ExtraTypes();;
    ExtraTypes2.setTransfer(null);
    Routers.map("splash",com.belvalix.mobile.module.main.view.SplashActivity.class,null,ExtraTypes2);
    ExtraTypes ExtraTypes3 = null;
    ExtraTypes3 = new ExtraTypes();;
    ExtraTypes3.setTransfer(null);
    Routers.map("login",com.belvalix.mobile.module.main.view.LoginActivity.class,null,ExtraTypes3);

  }
}
