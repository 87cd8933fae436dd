package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.SAL_MEDIA_PROTO;

/**
 * The SAL_MEDIA_PROTO values, read from the native stack.
 */
public final class SalMediaProtoWrap {
    public static final int SAL_PROTO_RTPAVP = SAL_MEDIA_PROTO.SAL_PROTO_RTPAVP;
}
