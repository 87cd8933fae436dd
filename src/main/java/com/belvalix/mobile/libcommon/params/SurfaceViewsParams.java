package com.belvalix.mobile.libcommon.params;

import android.view.SurfaceView;

/**
 * The local and remote video views of a call, and the remote picture size.
 */
public class SurfaceViewsParams {
    public SurfaceView localVideo;
    public SurfaceView remoteVideo;
    public int remoteVideoWidth;
    public int remoteVideoHeight;
}
