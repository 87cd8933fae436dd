/*
 * Shows a web page whose start address and toolbar title come from the launching intent's extras,
 * and closes at once if either is missing. onCreate sets the layout, reads the extras, builds the
 * toolbar, binds the page, progress and error views, then calls initWebView, which adds this
 * class's JavaScript bridge on top of the base setup. The page is loaded from onResume rather than
 * onCreate, so it is loaded again on every return to the foreground. The error panel's refresh
 * button calls goToAddress again, and its exit button calls goBack.
 */
package com.belvalix.mobile.libcommon.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;

public class BroswerActivity extends BaseJsActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_browser);
        releaseWakeLock();
        getReceiveData();

        // The defaults read in getReceiveData ("" and -1) make an absent extra fail this check, so
        // a bare launch ends here.
        if(SystemTools.isEmpty(mUrl) || mTitleId == -1) {
            Log.e("Bad parameter!");
            finish();
        } else {
            // initToolBar reports success with 0; any other value is treated as failure.
            if(initToolBar(R.id.browser_toolbar, mTitleId, R.drawable.common_btn_navigation_bar_back, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BroswerActivity.this.finish();
                }
            }) != 0) {
                Log.e("Bad tool bar!");
                finish();
            }

            mWebView = findViewById(R.id.browser_web_view);
            mProgressBar = findViewById(R.id.browser_progress_bar);
            mLlErrorDeal = findViewById(R.id.browser_ll_error_deal);
            mBtnRefresh = findViewById(R.id.browser_btn_refresh);
            mBtnExit = findViewById(R.id.browser_btn_exit);
            mBtnRefresh.setOnClickListener(this);
            mBtnExit.setOnClickListener(this);
            initWebView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and on every later resume.
        goToAddress();
    }

    @SuppressLint("JavascriptInterface")
    protected int initWebView() {
        super.initWebView();

        if(mWebView != null) {
            // Exposes mJsInterface to page scripts as the global object smartPlus; it is skipped
            // if the layout has no web view.
            mWebView.addJavascriptInterface(mJsInterface, "smartPlus");
        }

        return 0;
    }

    /**
     * Returns 0 when the intent has an extras bundle and -1 otherwise; with no bundle, mUrl and
     * mTitleId are left unchanged.
     */
    protected int getReceiveData() {
        int iRetResult = -1;
        Intent tmpIntent = getIntent();

        if(tmpIntent != null) {
            Bundle tmpBundle = tmpIntent.getExtras();

            if(tmpBundle != null) {
                mUrl = tmpBundle.getString("start_address","");
                mTitleId = tmpBundle.getInt("title_id",-1);
                iRetResult = 0;
            }
        }

        return iRetResult;
    }

    @Override
    public void onClick(View view) {
        int iId = view.getId();

        if(iId == R.id.browser_btn_refresh) {
            goToAddress();
        } else if(iId == R.id.browser_btn_exit) {
            goBack();
        }
    }
}
