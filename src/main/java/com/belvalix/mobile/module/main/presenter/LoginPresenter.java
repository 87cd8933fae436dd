/*
 * Mediates between the login screen and its model. Login requests go to the model with this
 * presenter as the listener. The outcome returns through onSuccess, which toasts the message and
 * closes the screen, or through onFailure, which shows a dialog. Stored credentials come from the
 * model, while the forgot-password address is built from the gate_server entry in the server_data
 * preferences.
 */
package com.belvalix.mobile.module.main.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.module.main.bean.LoginActivityParams;
import com.belvalix.mobile.module.main.model.ILoginModel;
import com.belvalix.mobile.module.main.model.LoginModel;
import com.belvalix.mobile.module.main.view.ILoginView;

public class LoginPresenter implements ILoginPresenter, LoginModel.OnLoginListener {
    private ILoginModel mLoginModel = null;
    private ILoginView mLoginView = null;
    private Context mContext = null;

    public LoginPresenter(Context context,ILoginView loginView) {
        this.mContext = context;
        this.mLoginModel = new LoginModel(context);
        this.mLoginView = loginView;
    }

    @Override
    public int requestLogin(LoginActivityParams loginActivityParams) {
        if(null == loginActivityParams) {
            return -1;
        }

        return mLoginModel.requestLogin(loginActivityParams,this);
    }

    @Override
    public String getPasswd() {
        if(null == mLoginModel) {
            return null;
        }

        return mLoginModel.getPasswd();
    }

    /**
     * 获取忘记密码的网址
     *
     * @return 忘记密码的网址，失败返回null
     */
    @Override
    public String getUrl() {
        if(mContext == null) {
            return null;
        }

        String url = null;
        // Mode 0 is Context.MODE_PRIVATE, and this is the same server_data store that the advance
        // option screen reads gate_mac from.
        SharedPreferences preferences = mContext.getSharedPreferences("server_data", 0);
        String serverUri = preferences.getString("gate_server",null);

        if(!SystemTools.isEmpty(serverUri)) {
            String[] milepost = serverUri.split(":");

            if((null != milepost) && (milepost.length >= 2)) {
                String server = milepost[0];
                url = String.format("http://%s/VBell/ForgetPw.html",server);
            }
        }

        return url;
    }

    @Override
    public String getUserName() {
        if(null == mLoginModel) {
            return null;
        }

        return mLoginModel.getUserNmae();

    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();

        mLoginView.hideProgress();
        mLoginView.finishActivity();
    }

    @Override
    public void onFailure(String msg) {
        mLoginView.showActivityDialog(0, msg);
        mLoginView.hideProgress();
    }
}
