/*
 * Builds a DCLIENT_WRAP_ALARM_INFO, either empty or filled from another instance by copying its
 * address, alarm, device type, ext and message sequence values.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_ALARM_INFO;

public class DclientAlarmInfoWrap extends DCLIENT_WRAP_ALARM_INFO {
    public DclientAlarmInfoWrap() {
        super();
    }
    /**
     * Values not set here keep the superclass defaults.
     */
    public DclientAlarmInfoWrap(DCLIENT_WRAP_ALARM_INFO that) {
        setAddress(that.getAddress());
        setAlarm_id(that.getAlarm_id());
        setAlarm_time(that.getAlarm_time());
        setAlarm_type(that.getAlarm_type());
        setDevice_type(that.getDevice_type());
        setExt(that.getExt());
        setMsg_seq(that.getMsg_seq());
    }
}
