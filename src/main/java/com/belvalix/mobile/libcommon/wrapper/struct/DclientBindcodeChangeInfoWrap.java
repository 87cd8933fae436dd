/*
 * Builds a DCLIENT_WRAP_BINDCODE_CHANGE_INFO, either empty or filled from another instance by
 * passing its message sequence, bind code and status to the matching setters.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_BINDCODE_CHANGE_INFO;

public class DclientBindcodeChangeInfoWrap extends DCLIENT_WRAP_BINDCODE_CHANGE_INFO {
    public DclientBindcodeChangeInfoWrap() {
        super();
    }
    public DclientBindcodeChangeInfoWrap(DCLIENT_WRAP_BINDCODE_CHANGE_INFO that) {
        setMsg_seq(that.getMsg_seq());
        setBindcode(that.getBindcode());
        setStatus(that.getStatus());
    }
}
