/*
 * Registers the call/:callId route to CallActivity, with no int extras declared and no transfer
 * set.
 */
package com.github.mzule.activityrouter.router;

/**
 * AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class RouterMapping_call {
  public static final void map() {
    ExtraTypes ExtraTypes1 = null;
    ExtraTypes1 = new ExtraTypes();;
    ExtraTypes1.setTransfer(null);
    Routers.map("call/:callId",com.belvalix.mobile.module.call.view.CallActivity.class,null,ExtraTypes1);

  }
}
