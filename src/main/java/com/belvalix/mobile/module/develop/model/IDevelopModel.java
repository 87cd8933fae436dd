package com.belvalix.mobile.module.develop.model;

/**
 * Data side of the developer screen, which only shows its layout; nothing is asked of it yet.
 */
public interface IDevelopModel {
}
