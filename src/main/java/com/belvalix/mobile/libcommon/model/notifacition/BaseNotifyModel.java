/*
 * Base for notification models. When the parent setup succeeds, initModel caches the
 * NotificationManager and the package name that subclasses use to post notifications and build
 * RemoteViews. deInitModel clears both before the parent teardown.
 */
package com.belvalix.mobile.libcommon.model.notifacition;

import android.app.NotificationManager;
import android.content.Context;

import com.belvalix.mobile.libcommon.model.BaseModel;
import com.belvalix.mobile.libcommon.utils.PackageTools;

public abstract class BaseNotifyModel extends BaseModel {

    protected NotificationManager mNotifiyManager = null;
    protected String mPacakgeName = null;

    protected int initModel(Context context) {
        if (super.initModel(context) != 0) {
            return -1;
        }
        mNotifiyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Get package name.
        mPacakgeName = PackageTools.getPackageName(context);
        return 0;
    }

    /**
     * This overload does only the parent setup, so the manager and package name stay null.
     */
    protected int initModel() {
        return super.initModel();
    }

    protected int deInitModel() {
        mPacakgeName = null;
        mNotifiyManager = null;
        return super.deInitModel();
    }
}
