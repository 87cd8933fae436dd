package com.belvalix.mobile.module.main.presenter;

import com.belvalix.mobile.module.main.bean.LoginActivityParams;

/**
 * Login operations used by LoginActivity. Getters return null when nothing is available.
 */
public interface ILoginPresenter {
    /**
     * request login
     *
     * @param loginActivityParams params
     * @return 0 if success,negative other wise
     */
    int requestLogin(LoginActivityParams loginActivityParams);

    /**
     * get passwd
     *
     * @return passwd if success,null other wise
     */
    String getPasswd();

    /**
     * get url
     *
     * @return url if success,null other wise
     */
    String getUrl();

    /**
     * get user name
     *
     * @return user name if success,null other wise
     */
    String getUserName();
}
