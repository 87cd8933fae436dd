/*
 * Empty view contract that AlarmActivity implements and AlarmPresenter holds.
 */
package com.belvalix.mobile.module.alarm.view;

public interface IAlarmView
{

}
