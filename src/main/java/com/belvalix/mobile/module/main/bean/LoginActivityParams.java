package com.belvalix.mobile.module.main.bean;

/**
 * What the login screen hands to the login request.
 */
public class LoginActivityParams
{
    public String userName;
    public String passwd;
}
