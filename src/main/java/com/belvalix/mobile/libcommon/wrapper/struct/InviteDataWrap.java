package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.INVITE_DATA;

/**
 * INVITE_DATA payload of an outgoing call request.
 */
public final class InviteDataWrap extends INVITE_DATA {
    public InviteDataWrap() {
        super();
    }
}
