/*
 * Empty serializable class with no fields.
 */
package com.belvalix.mobile.module.main.bean;

import java.io.Serializable;

public class LoginBean implements Serializable
{
}
