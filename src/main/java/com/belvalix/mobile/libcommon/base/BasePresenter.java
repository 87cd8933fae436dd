package com.belvalix.mobile.libcommon.base;

/**
 * Base of the presenters that show an RTSP video view. The view reports its player's events
 * through these methods; a presenter that does not handle one gets -1.
 */
public abstract class BasePresenter {

    public int stopVideo() {
        return -1;
    }

    public int showRtspVideoError() {
        return -1;
    }

    public int showRtspVideoFinished() {
        return -1;
    }
}
