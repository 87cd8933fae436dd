/*
 * Holds the single ICbMobileDevctrl callback object, made lazily by getInstance, whose reboot
 * callback does nothing and reports 0.
 */
package com.belvalix.mobile.libcommon.wrapper;

import com.belvalix.mobile.libcommon.wrapper.jni.ICbMobileDevctrl;

public final class CbDevctrlWrap extends ICbMobileDevctrl {

    private static CbDevctrlWrap mInstance = null;

    public static CbDevctrlWrap getInstance() {
        if (mInstance == null) {
            mInstance = new CbDevctrlWrap();
        }
        return mInstance;
    }

    private CbDevctrlWrap() {
    }

    @Override
    public int reboot() {
        return 0;
    }
}
