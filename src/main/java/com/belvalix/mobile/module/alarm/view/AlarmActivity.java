/*
 * Shows an alarm web page whose Base64-encoded address and title resource id arrive as intent
 * extras from the router. onCreate reads and checks those extras, builds the toolbar and error
 * views, and sets up the web view with a JavaScript bridge. onResume then loads the address. The
 * activity listens on the event bus for a reload message, registering in onCreate and
 * unregistering in onDestroy.
 */
package com.belvalix.mobile.module.alarm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvalix.mobile.libcommon.base.BaseJsActivity;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.module.alarm.R;
import com.belvalix.mobile.module.alarm.callback.AlarmJsToAndroidCallBack;
import com.github.mzule.activityrouter.annotation.Router;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The route fills the extra alarmUrl as a string and alarmTitle as an int, the two keys that
 * getReceiveData reads.
 */
@Router(value = {"alarm/:alarmUrl/:alarmTitle"}, stringParams = {"alarmUrl"}, intParams = {"alarmTitle"})
public class AlarmActivity extends BaseJsActivity implements IAlarmView,
        View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_activity_alarm);
        releaseWakeLock();
        getReceiveData();
        // Registered before the parameter check, so even an early finish pairs with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        // For example, an intent without alarmTitle leaves mTitleId at -1 and ends the activity
        // here.
        if (SystemTools.isEmpty(mUrl) || -1 == mTitleId) {
            Log.e("Bad parameter!");
            finish();
            return;
        }
        if (0 != initToolBar(R.id.browser_toolbar, mTitleId,
                R.drawable.common_btn_navigation_bar_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })) {
            Log.e("Bad tool bar!");
            finish();
        }
        mWebView = (WebView) findViewById(R.id.browser_web_view);
        mProgressBar = (ProgressBar) findViewById(R.id.browser_progress_bar);
        mLlErrorDeal = (LinearLayout)findViewById(R.id.browser_ll_error_deal);
        mBtnRefresh = (Button)findViewById(R.id.browser_btn_refresh);
        mBtnExit = (Button)findViewById(R.id.browser_btn_exit);
        mBtnRefresh.setOnClickListener(this);
        mBtnExit.setOnClickListener(this);
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and again from the refresh
        // button.
        goToAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initWebView() {
        // Created only when none exists, so repeated setup reuses one bridge instance.
        if (mJsInterface == null) {
            mJsInterface = new AlarmJsToAndroidCallBack(this);
        }
        super.initWebView();
        if (mWebView != null) {
            // Page scripts reach the bridge as window.smartPlus.
            mWebView.addJavascriptInterface(mJsInterface, "smartPlus");
        }
        return 0;
    }

    @Override
    protected int getReceiveData() {
        // Returns -1 only when there is no intent; otherwise it returns 0 and leaves validation to
        // onCreate.
        Intent i = getIntent();
        if (null == i) {
            return -1;
        } else {
            String str = i.getStringExtra("alarmUrl");
            mUrl = EncryptTools.Base64Decode(str);
            mTitleId = i.getIntExtra("alarmTitle", -1);
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.browser_btn_refresh) {
            goToAddress();
        } else if (viewId == R.id.browser_btn_exit) {
            goBack();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                        Message Processing                                      //
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Subscriber(mode = ThreadMode.MAIN, tag = "AlarmActivity")
    public int onMessageEvent(MessageEvent mse) {
        // Receives events posted with the tag AlarmActivity, delivered on the main thread. Returns
        // -1 for a null event and 0 otherwise. Only UPDATE_ALARM_WEBVIEW acts, reloading the
        // current page, and other ids are ignored.
        int ret = 0;
        if (null == mse) {
            return -1;
        }
        switch (mse.id) {
            case BaseMessageDefined.UPDATE_ALARM_WEBVIEW:
                mWebView.reload();
                break;
            default:
                break;
        }
        return ret;
    }
}
