/*
 * Shows a device information web page opened through the device route. onCreate builds the
 * presenter, finds the views, registers the JavaScript bridge, reads the Base64-encoded URL and
 * the title resource id from the intent and then loads the address. Missing extras show a tip and
 * finish the activity. The refresh button reloads the address, and the exit and toolbar back
 * buttons go back.
 */
package com.belvalix.mobile.module.device.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvalix.mobile.libcommon.base.BaseJsActivity;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.module.device.R;
import com.belvalix.mobile.module.device.callback.DeviceJsToAndroidCallBack;
import com.belvalix.mobile.module.device.presenter.DevicePresenter;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * desc   : 设备Web信息页面，根据传入的设备信息URL加载页面。
 */
@Router(value = "device/:deviceInfoUrl/:deviceInfoTitle", intParams = "deviceInfoTitle", stringParams = "deviceInfoUrl")
public class DeviceActivity extends BaseJsActivity implements IDeviceView, View.OnClickListener
{

    private Context              mContext               = null;
    private DevicePresenter      mDevicePresenter       = null;
    /**
     * Fully qualified class name, used as the presenter tag.
     */
    private final String         mTag                   = DeviceActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.device_activity_device);

        initPresenter();

        // for create status, release all locks
        releaseWakeLock();

        // get the web view
        mWebView = (WebView) findViewById(R.id.browser_web_view);
        mProgressBar = (ProgressBar) findViewById(R.id.browser_progress_bar);
        mLlErrorDeal = (LinearLayout) findViewById(R.id.browser_ll_error_deal);
        mBtnRefresh = (Button) findViewById(R.id.browser_btn_refresh);
        mBtnExit = (Button) findViewById(R.id.browser_btn_exit);
        // Both clicks go to onClick. These lookups must come before initWebView, which adds the
        // bridge only when mWebView is non-null.
        mBtnRefresh.setOnClickListener(this);
        mBtnExit.setOnClickListener(this);

        // init web view
        initWebView();

        // get data
        getReceiveData();

        // go to address
        goToAddress();
    }

    private int initPresenter()
    {
        // The activity serves as both the context and the IDeviceView for the presenter.
        mContext = this;
        mDevicePresenter = new DevicePresenter(this, mTag, mContext);

        return 0;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    // add the JS interface to web view,
    protected int initWebView()
    {
        // Created only once, so repeated calls keep the same bridge object.
        if (null == mJsInterface)
        {
            mJsInterface = new DeviceJsToAndroidCallBack(this);
        }
        super.initWebView();

        if (null != mWebView) {
            // Pages reach MakeCall and LiveView through the JavaScript name smartPlus.
            mWebView.addJavascriptInterface(mJsInterface, "smartPlus");
        }

        return 0;
    }

    @Override
    protected int getReceiveData()
    {
        int ret = -1;
        Intent intent = getIntent();

        if (null != intent) {
            // get url
            String base64DecodeUrl = intent.getStringExtra("deviceInfoUrl");
            // The route carries the URL Base64-encoded, as built by the main module's DeviceInfo
            // callback, so it is decoded here.
            mUrl = EncryptTools.Base64Decode(base64DecodeUrl);

            // get title resource ID
            mTitleId = intent.getIntExtra("deviceInfoTitle", -1);

            // -1 is the default when the title extra is absent. A missing URL or title shows a
            // tip, finishes the activity and returns -1.
            if (null == mUrl || -1 == mTitleId) {
                ToastTools.showTips(this, R.string.common_invalid_url);
                this.finish();
            }
            else
            {
                // The toolbar is set up only after both extras are valid.
                initToolBar();
                ret = 0;
            }
        }

        return ret;
    }

    private void initToolBar()
    {
        // Checks the title again. Any non-zero result from the base toolbar setup also logs and
        // finishes.
        if (-1 == mTitleId)
        {
            Log.e("bad params");
            this.finish();
        }

        else if (initToolBar(R.id.browser_toolbar, mTitleId, R.drawable.common_btn_navigation_bar_back, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The toolbar back icon acts like the exit button.
                        goBack();
                    }
                }) != 0)
        {
            Log.e("Bad tool bar!");
            this.finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        int viewId = v.getId();

        // click the refresh button, load url again
        if (viewId == R.id.browser_btn_refresh)
        {
            // Loads the same address again, for example after the error panel appears.
            goToAddress();
        }
        else if (viewId == R.id.browser_btn_exit)
        {
            goBack();
        }
    }
}
