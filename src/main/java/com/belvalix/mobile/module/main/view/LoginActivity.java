/*
 * Presents the login form and is registered with ActivityRouter under the route login. On creation
 * it binds the views, prefills the user name and password from the presenter when both are stored,
 * and wires one click listener for login, advance options and forgot password. Login trims and
 * checks the fields, shows progress and hands the params to the presenter. The presenter's
 * callbacks hide the progress and then either close this screen or show a dialog. The back key is
 * intercepted so the activity closes only when back is pressed twice within two seconds.
 */
package com.belvalix.mobile.module.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.bean.LoginActivityParams;
import com.belvalix.mobile.module.main.presenter.ILoginPresenter;
import com.belvalix.mobile.module.main.presenter.LoginPresenter;
import com.github.mzule.activityrouter.annotation.Router;

@Router("login")
public class LoginActivity extends BaseActivity implements ILoginView {
    private EditText mEtUserName = null;
    private EditText mEtPasswd = null;
    private TextView mAdvance = null;
    private TextView mForgetPwd = null;
    private Button mLogin = null;
    private ButtonClickListener mClickListener = null;
    private ILoginPresenter mLoginPresenter = null;
    private ProgressBar mProgess = null;
    /**
     * Time of the last back press that showed the exit tip; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_login);
        releaseWakeLock();

        mLoginPresenter = new LoginPresenter(this,this);
        // Passes -1 and null where other screens supply a back icon and a finishing listener.
        if(0 != initToolBar(R.id.main_toolbar, R.string.main_login,
                -1,null)) {
            Log.e("Bad tool bar!");
            finish();
        }

        initView();
        initListener();
    }

    /**
     * 初始化view
     *
     * @return 0 if success,negative other wise
     */
    private int initView() {
        mEtUserName = (EditText)findViewById(R.id.main_et_username_login);
        mEtPasswd = (EditText)findViewById(R.id.main_et_password_login);
        mAdvance = (TextView)findViewById(R.id.main_tv_advance_option);
        mForgetPwd = (TextView)findViewById(R.id.main_tv_forget_passwd);
        mLogin = (Button)findViewById(R.id.main_bt_login_ok);
        mProgess = (ProgressBar)findViewById(R.id.main_pb_progress);

        if(mAdvance == null || mForgetPwd == null || mLogin == null
                || mEtPasswd == null || mEtUserName == null || mProgess == null) {
            Log.e("Bad layout! Create failed");
            finish();
            return -1;
        }

        //初始化用户名称和密码
        String user = mLoginPresenter.getUserName();
        String passwd = mLoginPresenter.getPasswd();

        // The fields are filled only when both values are non-empty, so a stored name without a
        // password leaves both fields blank.
        if(!SystemTools.isEmpty(passwd) && !SystemTools.isEmpty(user)) {
            mEtUserName.setText(user);
            mEtPasswd.setText(passwd);
        }

        return 0;
    }

    /**
     * 初始化listener
     *
     * @return 0 if success,negative other wise
     */
    private int initListener() {
        if(mAdvance == null || mForgetPwd == null || mLogin == null) {
            Log.e("Bad layout! Create failed");
            finish();
            return -1;
        }

        if(null == mClickListener) {
            mClickListener = new ButtonClickListener();
        }

        mAdvance.setOnClickListener(mClickListener);
        mForgetPwd.setOnClickListener(mClickListener);
        mLogin.setOnClickListener(mClickListener);

        return 0;
    }

    /**
     * 请求登录
     *
     * @return 0 if success,negative other wise
     */
    private int requestLogin() {
        if(mEtPasswd == null || mEtUserName == null || mProgess == null) {
            return -1;
        }

        LoginActivityParams loginActivityParams = new LoginActivityParams();
        String toast = null;

        // Both values are trimmed before the checks, so surrounding spaces never reach the
        // presenter.
        loginActivityParams.passwd = mEtPasswd.getText().toString().trim();
        loginActivityParams.userName = mEtUserName.getText().toString().trim();

        // The user name is checked before the password, so when both are empty only the user-name
        // message is shown.
        if(SystemTools.isEmpty(loginActivityParams.userName)) {
            toast = getString(R.string.main_user_name_cannot_be_empty);
            showActivityDialog(0, toast);

            return -1;
        }

        if(SystemTools.isEmpty(loginActivityParams.passwd)) {
            toast = getString(R.string.main_password_cannot_be_empty);
            showActivityDialog(0, toast);

            return -1;
        }

        // Progress is shown only after validation passes; the presenter's onSuccess or onFailure
        // hides it again.
        showProgress();
        mLoginPresenter.requestLogin(loginActivityParams);

        return 0;
    }

    /**
     * 完成activity
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 显示高级选项activity
     */
    private int showAdvanceOptionActivity() {
        // Opens AdvanceOptionActivity without extras; that screen loads its own data from
        // preferences.
        Intent intent = new Intent(this,AdvanceOptionActivity.class);
        startActivity(intent);

        return 0;
    }

    /**
     * 显示忘记密码界面
     *
     * @return 0 if success,negative other wise
     */
    private int showForgetPasswdActivity() {
        if(mLoginPresenter == null) {
            return -1;
        }

        Intent intent = new Intent(this, BroswerActivity.class);
        // The address is null when no usable gate_server value is stored, and BroswerActivity then
        // reads it back as its empty default.
        String url = mLoginPresenter.getUrl();
        intent.putExtra("start_address", url);
        // title_id carries a string resource id, which BroswerActivity passes to its toolbar and
        // requires to differ from -1.
        intent.putExtra("title_id", R.string.main_forget_passwd);
        startActivity(intent);

        return 0;
    }

    /**
     * show progress
     *
     * @return 0 if success,negative other wise
     */
    @Override
    public int showProgress() {
        if(mProgess == null) {
            return -1;
        }

        mProgess.setVisibility(View.VISIBLE);

        return 0;
    }

    /**
     * hide progress
     *
     * @return 0 if success,negative other wise
     */
    @Override
    public int hideProgress() {
        if(mProgess == null) {
            return -1;
        }

        mProgess.setVisibility(View.GONE);

        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the default back handling never runs; exit decides whether to
        // finish.
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按两下退出
     */
    private void exit() {
        // A press at 10,000 ms after a tip at 9,000 ms is 1,000 ms apart and finishes the
        // activity; a press at 12,500 ms is 3,500 ms apart, so the tip is shown again and the time
        // is reset.
        if((System.currentTimeMillis() - mExitTime) > 2000L)  {
            ToastTools.showTips(this, getString(R.string.main_exit_after_press_again));
            mExitTime = System.currentTimeMillis();
        }  else  {
            finish();
        }
    }

    /**
     * ButtonClickListener
     */
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(view == null) {
                return;
            }

            int id = view.getId();

            // One listener serves all three clickable views and chooses the action by view id.
            if(id == R.id.main_bt_login_ok) {
                //登录
                requestLogin();
            } else if(id == R.id.main_tv_advance_option) {
                //高级设置
                showAdvanceOptionActivity();
            } else if(id == R.id.main_tv_forget_passwd) {
                //忘记密码
                showForgetPasswdActivity();
            }
        }
    }
}
