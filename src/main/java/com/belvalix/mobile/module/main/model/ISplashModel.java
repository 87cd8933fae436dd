/*
 * Splash model contract exposing the login state through getIsLogin.
 */
package com.belvalix.mobile.module.main.model;

public interface ISplashModel
{
    boolean getIsLogin();
}
