/*
 * Device operations: a network check and a stream address lookup by MAC.
 */
package com.belvalix.mobile.module.device.model;

public interface IDeviceModel
{
    String getRtspUrlByMac(String mac);
    boolean isConnectNet();
}
