/*
 * Builds a DLCIENT_WRAP_BIND_CODE_CREATE, either empty or filled from another instance's result,
 * sequence number and bind code through its setters.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DLCIENT_WRAP_BIND_CODE_CREATE;

public class DclientBindCodeCreateWrap extends DLCIENT_WRAP_BIND_CODE_CREATE {
    public DclientBindCodeCreateWrap() {
        super();
    }
    public DclientBindCodeCreateWrap(DLCIENT_WRAP_BIND_CODE_CREATE that) {
        setNResult(that.getNResult());
        setNSequenceNum(that.getNSequenceNum());
        setSzBindCode(that.getSzBindCode());
    }
}
