/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.belvalix.mobile.module.monitor.bean;

import java.io.Serializable;

public class MonitorBean implements Serializable {
}
