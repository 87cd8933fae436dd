package com.belvalix.mobile.module.alarm.model;

/**
 * Data side of the alarm screen. The alarm page is served by the cloud and loaded in the web
 * view, so the presenter asks nothing of its model yet.
 */
public interface IAlarmModel {
}
