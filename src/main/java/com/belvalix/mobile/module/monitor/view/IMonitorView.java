/*
 * Declares the callbacks a monitor screen implements for RTSP video errors, video completion and
 * stopping video.
 */
package com.belvalix.mobile.module.monitor.view;

public interface IMonitorView {

    int showRtspVideoError();

    int showRtspVideoFinished();

    int stopVideo();
}
