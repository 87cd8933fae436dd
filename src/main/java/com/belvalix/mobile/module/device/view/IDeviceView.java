/*
 * Empty view contract that DeviceActivity implements for DevicePresenter.
 */
package com.belvalix.mobile.module.device.view;

public interface IDeviceView
{

}
