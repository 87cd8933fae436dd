/*
 * Empty implementation of IAlarmModel, with no state and no methods.
 */
package com.belvalix.mobile.module.alarm.model;

public class AlarmModel implements IAlarmModel {
}
