/*
 * Shows a web page inside a WebView under a toolbar title; both are passed in by the starting
 * intent under start_address and title_id. When these are not usable the activity finishes.
 * Otherwise it sets up the toolbar, the web view, and the refresh and exit buttons, and it loads
 * the address on each resume.
 */
package com.belvalix.mobile.module.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvalix.mobile.libcommon.base.BaseJsActivity;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.module.main.R;

public class BroswerActivity extends BaseJsActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_browser);
        releaseWakeLock();

        getReceiveData();

        if(!SystemTools.isEmpty(mUrl) && mTitleId != -1) {
            if(0 != initToolBar(R.id.browser_toolbar, mTitleId, R.drawable.common_btn_navigation_bar_back, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            })) {
                Log.e("Bad tool bar!");
                finish();
            }

            mWebView = (WebView)findViewById(R.id.browser_web_view);
            mLlErrorDeal = (LinearLayout)findViewById(R.id.browser_ll_error_deal);
            mBtnRefresh = (Button)findViewById(R.id.browser_btn_refresh);
            mBtnExit = (Button)findViewById(R.id.browser_btn_exit);

            //按钮监听
            mBtnRefresh.setOnClickListener(this);
            mBtnExit.setOnClickListener(this);

            initWebView();
        } else {
            Log.e("Bad parameter!");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading happens here rather than in onCreate, so the page is requested again each time
        // the activity returns to the foreground.
        goToAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取接收数据
     *
     * @return 0 if success,negative other wise
     */
    @Override
    protected int getReceiveData() {
        Intent intent = getIntent();

        if(intent == null) {
            return -1;
        }

        Bundle bundle = intent.getExtras();

        if(bundle == null) {
            return -1;
        }

        // getString returns the empty default both when the key is absent and when it maps to
        // null, and title_id falls back to -1; onCreate checks both values before building the
        // screen.
        mUrl = bundle.getString("start_address", "");
        mTitleId = bundle.getInt("title_id", -1);

        return 0;
    }

    /**
     * 按钮监听
     *
     * @param view 给定的view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Refresh reloads the start address through goToAddress, and exit goes through goBack
        // rather than calling finish directly.
        if(id == R.id.browser_btn_refresh) {
            //刷新
            goToAddress();
        } else if(id == R.id.browser_btn_exit) {
            //退出
            goBack();
        }
    }
}
