/*
 * Builds a SIP_SMS message, either empty or copied from another by passing its sender and
 * recipient users and displays, server address and port, and text to the setters.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.SIP_SMS;

public final class SmsDataWrap extends SIP_SMS {
    public SmsDataWrap() {
        super();
    }

    public SmsDataWrap(SIP_SMS that) {
        setSzFromDisplay(that.getSzFromDisplay());
        setSzFromUser(that.getSzFromUser());
        setSzServAddr(that.getSzServAddr());
        setNServPort(that.getNServPort());
        setSzToDisplay(that.getSzToDisplay());
        setSzToUser(that.getSzToUser());
        setSzText(that.getSzText());
    }
}
