/*
 * Registers two fixed routes without path parameters: exportlog to ExportLogActivity and about to
 * AboutActivity, each with its own fresh ExtraTypes.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_develop {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    Routers.map("exportlog",com.belvalix.mobile.module.develop.view.ExportLogActivity.class,null,ExtraTypes1);
    ExtraTypes ExtraTypes2 = null;
    ExtraTypes2 = new ExtraTypes();;
    ExtraTypes2.setTransfer(null);
    Routers.map("about",com.belvalix.mobile.module.develop.view.AboutActivity.class,null,ExtraTypes2);

  }
}
