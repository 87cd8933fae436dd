/*
 * Empty implementation of IDevelopModel, with no state and no methods.
 */
package com.belvalix.mobile.module.develop.model;

public class DevelopModel implements IDevelopModel {
}
