package com.belvalix.mobile.module.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.belvalix.mobile.libcommon.base.BaseJsActivity;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.module.setting.R;
import com.belvalix.mobile.module.setting.callback.SettingsJsToAndroidCallBack;
import com.belvalix.mobile.module.setting.presenter.ISettingProfilePresenter;
import com.belvalix.mobile.module.setting.presenter.SettingProfilePresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;

/**
 * @ingroup moduleSetting
 *
 * @defgroup settingActivities Activities
 */

/**
 * @ingroup settingActivities
 *
 * @brief This activity is used to sign-out Smart Plus client.
 *
 */
@Router(value = {"settings/:settingsInfoUrl/:settingsInfoTitle"},
        stringParams = {"settingsInfoUrl"}, intParams = {"settingsInfoTitle"})
public class SettingProfileActivity extends BaseJsActivity implements ISettingProfileView,
        View.OnClickListener {
    /**
     * @brief Class tag.
     */
    private final String mTag = SettingProfileActivity.class.getName();
    /* Presenter instance */
    private ISettingProfilePresenter mSettingProfilePresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_setting_profile);
        initPresenter();
        //Release wake lock
        releaseWakeLock();
        //Init view
        initView();
        //Init listener
        initListener();
        //Init webView
        initWebView();
        //Get receiving intent data and init toolBar
        getReceiveData();
        //Open the URL address of HTML content
        goToAddress();
    }


    /**
     * @brief This method gets the layout objects (ex, buttons, TextView, etc).
     *
     * @return void.
     *
     */
    private void initView() {
        mWebView = findViewById(R.id.browser_web_view);
        mProgressBar = findViewById(R.id.browser_progress_bar);
        mLlErrorDeal = findViewById(R.id.browser_ll_error_deal);
        mBtnRefresh = findViewById(R.id.browser_btn_refresh);
        mBtnExit = findViewById(R.id.browser_btn_exit);
        if (mWebView == null || mProgressBar == null || mLlErrorDeal == null || mBtnRefresh == null
                || mBtnExit == null) {
            Log.e("bad view");
            finish();
        }
    }

    /**
     * @brief This method sets listeners on the layout objects.
     *
     * @return void.
     *
     */
    private void initListener() {
        if(mBtnRefresh == null || mBtnExit ==null){
            Log.e("bad params");
        } else {
            mBtnRefresh.setOnClickListener(this);
            mBtnExit.setOnClickListener(this);
        }
    }

    private int initPresenter() {
        mSettingProfilePresenter = new SettingProfilePresenter(this, this);
        return 0;
    }

    protected void onResume() {
        super.onResume();
    }


    protected int initWebView() {
        if (mJsInterface == null) {
            mJsInterface = new SettingsJsToAndroidCallBack(this, mSettingProfilePresenter);
        }
        super.initWebView();
        if (mWebView != null) {
            //js to android interface registered and the mapping object smartPlus is provided in HTML
            mWebView.addJavascriptInterface(mJsInterface, "smartPlus");
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        return 0;
    }

    protected int getReceiveData() {
        int result = -1;
        Intent intent = getIntent();
        if (intent != null) {
            String urlStr = intent.getStringExtra("settingsInfoUrl");
            mUrl = EncryptTools.Base64Decode(urlStr);
            mTitleId = intent.getIntExtra("settingsInfoTitle", -1);
            if (mUrl == null || mTitleId == -1) {
                ToastTools.showTips(this, R.string.common_invalid_url);
                finish();
            } else {
                initToolBar();
                result = 0;
            }
        }
        return result;
    }

    private void initToolBar() {
        int ret = initToolBar(R.id.browser_toolbar, mTitleId, R.drawable.common_btn_navigation_bar_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBack();
                    }
                });
        if (ret != 0) {
            Log.e("Bad tool bar!");
            finish();
        }
    }

    /**
     * Handle Js-To-Android interface callback for exit setting plug-in module
     *
     * @return 0: success, -1: failed
     */
    public int goBackFromH5() {
        if (mWebView == null) {
            Log.e("bad prams");
            return -1;
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                goBack();
            }
        });
        return 0;
    }

    /**
     * @brief This method implements handle buttons click callback method.
     *
     * @param v : root view container.
     *
     * @return void.
     *
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.browser_btn_refresh) {
            goToAddress();
        } else if (id == R.id.browser_btn_exit) {
            goBack();
        }
    }

    @Override
    public void signOut() {
        finish();
    }

    /**
     * @brief Return to the main page
     *
     * @return 0: success.
     *
     */
    @Override
    protected int goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            Routers.open(this, "module://main");
            finish();
        }
        return 0;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event
    ) {
        //Exit after pressing the return key
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
