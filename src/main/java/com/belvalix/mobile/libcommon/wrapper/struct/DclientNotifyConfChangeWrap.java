/*
 * Builds a DCLIENT_WRAP_NOTIFY_CONF_CHANGE, either empty or filled from another instance by
 * passing its message sequence, bind code and config URL to the setters.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_NOTIFY_CONF_CHANGE;

public class DclientNotifyConfChangeWrap extends DCLIENT_WRAP_NOTIFY_CONF_CHANGE {
    public DclientNotifyConfChangeWrap() {
        super();
    }
    public DclientNotifyConfChangeWrap(DCLIENT_WRAP_NOTIFY_CONF_CHANGE that) {
        setNMsgSeq(that.getNMsgSeq());
        setSzBindCode(that.getSzBindCode());
        setSzConfUrl(that.getSzConfUrl());
    }
}
