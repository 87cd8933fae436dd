/*
 * Builds a Java-side DCLIENT_WRAP_ALARM_DEAL_INFO, either empty or filled from another instance.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_ALARM_DEAL_INFO;

/**
 * Copy of a DCLIENT_WRAP_ALARM_DEAL_INFO.
 */
public class DclientAlarmDealInfoWrap extends DCLIENT_WRAP_ALARM_DEAL_INFO{
    public DclientAlarmDealInfoWrap() {
        super();
    }
    /**
     * Passes each getter result of that to the matching setter; a null argument throws
     * NullPointerException.
     */
    public DclientAlarmDealInfoWrap(DCLIENT_WRAP_ALARM_DEAL_INFO that) {
        setSzID(that.getSzID());
        setSzUser(that.getSzUser());
        setSzResult(that.getSzResult());
        setSzType(that.getSzType());
        setSzTime(that.getSzTime());
    }
}
