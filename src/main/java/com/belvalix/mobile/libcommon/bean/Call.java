package com.belvalix.mobile.libcommon.bean;

import com.belvalix.mobile.libcommon.params.SurfaceViewsParams;
import com.belvalix.mobile.libcommon.wrapper.struct.MediaParamsWrap;

/**
 * A call slot of the media model; callId -1 marks it free.
 */
public class Call {
    public int callId = -1;
    public MediaParamsWrap mediaParams;
    public SurfaceViewsParams viewsParams;
}
