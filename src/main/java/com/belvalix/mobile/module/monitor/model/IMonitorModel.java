/*
 * Declares the monitor model contract: calling a code and reading the RTSP caching value.
 */
package com.belvalix.mobile.module.monitor.model;

public interface IMonitorModel {

    int makeCall(String code);

    int getRtspCaching();
}
