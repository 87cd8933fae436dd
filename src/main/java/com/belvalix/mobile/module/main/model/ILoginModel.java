/*
 * Login model contract: sending a login request, reading the stored credentials and loading the
 * server, each reporting through LoginModel.OnLoginListener.
 */
package com.belvalix.mobile.module.main.model;

import com.belvalix.mobile.module.main.bean.LoginActivityParams;

public interface ILoginModel
{
    int requestLogin(LoginActivityParams params, LoginModel.OnLoginListener onLoginListener);
    String getUserNmae();
    String getPasswd();
    String loadServer(LoginModel.OnLoginListener getLoadServerListener);
}
