package com.belvalix.mobile.libcommon.bean;

/**
 * Common superclass of the beans shown as items of a scrolling list.
 */
public class ScrollItemData {
}
