/*
 * Base activity for pages shown in a WebView: subclasses assign mWebView, mProgressBar, the error
 * layout and mUrl, then call initWebView and goToAddress. The chrome client drives the progress
 * bar and asks the user before granting geolocation. The view client keeps every link inside the
 * same WebView, records the current address in mUrl, shows the error layout on failure and copies
 * each finished page's title into the toolbar. Back presses walk the WebView history before
 * leaving the screen, and onDestroy releases the WebView, the JS callback and any timer.
 */
package com.belvalix.mobile.libcommon.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvalix.mobile.libcommon.callback.BaseJsToAndroidCallBack;
import com.belvalix.mobile.libcommon.utils.Log;

import java.util.Timer;
import java.util.TimerTask;

public class BaseJsActivity extends BaseActivity{
	protected String mUrl = "";
	protected int mTitleId = -1;
	protected WebView mWebView = null;
	protected ProgressBar mProgressBar = null;
	protected LinearLayout mLlErrorDeal = null;
	protected Button mBtnRefresh = null;
	protected Button mBtnExit = null;
	protected BaseJsToAndroidCallBack mJsInterface = null;
	protected Timer mTimer = null;

	@Override
	protected void onCreate(Bundle savedInstaceState) {
		super.onCreate(savedInstaceState);
	}

	/**
	 * Returns -1 and changes nothing while mWebView is unassigned, so subclasses must set it
	 * before calling this.
	 */
	protected int initWebView(){
		int iRet = 0;
		if(mWebView == null){
			iRet = -1;
		}
		else {
			WebSettings webSettings = mWebView.getSettings();
			// 设置可与Js交互
			webSettings.setJavaScriptEnabled(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setDisplayZoomControls(false);

			// 开启database storage API功能
			webSettings.setDatabaseEnabled(true);

			webSettings.setGeolocationEnabled(true);

			// 设置定位数据库路径
			String databasePath = getApplicationContext().getDir("database", 0).getPath();
			webSettings.setGeolocationDatabasePath(databasePath);

			// 开启DOM storage API功能
			webSettings.setDomStorageEnabled(true);

			webSettings.setBuiltInZoomControls(true);

			String userAgent = webSettings.getUserAgentString();
			Log.e("============User Agent:" + userAgent);

			// Built once and reused, and kept in a field so onDestroy can call clearActivity on
			// it.
			if(mJsInterface == null){
				mJsInterface = new BaseJsToAndroidCallBack(this);
			}

			mWebView.setWebChromeClient(new MyWebChromeClient());
			mWebView.setWebViewClient(new MyWebViewClient());
		}
		return iRet;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mWebView != null) {
			mWebView.destroy();
		}
		if(mJsInterface != null){
			mJsInterface.clearActivity();
		}
		if(mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected int getReceiveData(){
		int iRet = 0;
		return iRet;
	}

	/**
	 * Unlike onKeyDown, this finishes the activity when there is no page to go back to.
	 */
	protected int goBack(){
		int iRet = 0;
		if(mWebView == null){
			iRet = -1;
		}
		else{
			if(mWebView.canGoBack()){
				mWebView.goBack();
			} else {
				finish();
			}
		}
		return iRet;
	}

	protected int goToAddress(){
		int iRet = 0;
		if(mWebView == null){
			iRet = -1;
		}
		else{
			if(!mUrl.startsWith("http") && !mUrl.startsWith("https")){
				mUrl = "http://" + mUrl;
			}
			mWebView.loadUrl(mUrl);

		}
		return iRet;
	}

	protected void changeTitle(String title) {
		if (title != null && mTvToolBarTitle != null){
			mTvToolBarTitle.setText(title);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = true;
		// Returning true consumes the back key while the WebView has history; only when there is
		// none does the activity's default handling run.
		if ((KeyEvent.KEYCODE_BACK == keyCode) && (mWebView != null) && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}

	protected class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if(mProgressBar != null){
				mProgressBar.setProgress(newProgress);
				// The bar shows while progress is under 100 and hides at 100; for example, 40
				// shows it and 100 hides it.
				if(newProgress < 100){
					mProgressBar.setVisibility(View.VISIBLE);
				}
				else {
					mProgressBar.setVisibility(View.GONE);
				}
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String s, final GeolocationPermissions.Callback callback) {
			super.onGeolocationPermissionsShowPrompt(s, callback);
			// Dismissing the dialog by back press or an outside tap denies access, the same as the
			// cancel button; the final false means the choice is not remembered.
			new AlertDialog.Builder(BaseJsActivity.this)
					.setMessage(s)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(s, true, false);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(s, false, false);
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							callback.invoke(s, false, false);
						}
					})
					.show();
		}
	}

	protected class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			// Storing the address keeps mUrl current for later goToAddress calls; returning true
			// tells the WebView the app has handled the load itself.
			mUrl = url;
			webView.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
			super.onPageStarted(webView, url, bitmap);
			// The error layout is hidden at each new load so a retry starts clean, and
			// onReceivedError shows it again if this load fails.
			if(mLlErrorDeal != null){
				mLlErrorDeal.setVisibility(View.GONE);
			}
			// Any earlier timer is cancelled first, so at most one is pending per page load.
			if(mTimer != null) {
				mTimer.cancel();
				mTimer.purge();
			}
			mTimer = new Timer();
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					if(mProgressBar != null && mProgressBar.getProgress() < 100){
						mTimer.cancel();
						mTimer.purge();
					}
				}
			};
			mTimer.schedule(timerTask, 5000, 1);
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			if(mProgressBar != null){
				mProgressBar.setVisibility(View.GONE);
			}
			if(mTimer!= null) {
				mTimer.cancel();
				mTimer.purge();
			}
			// The title reaches the toolbar only when both it and mTvToolBarTitle are non-null,
			// which changeTitle checks.
			changeTitle(webView.getTitle());
			super.onPageFinished(webView, url);
		}

		@Override
		public void onReceivedError(WebView webView, int errorId, String description, String failUrl) {
			super.onReceivedError(webView, errorId, description, failUrl);
			if(mLlErrorDeal != null){
				mLlErrorDeal.setVisibility(View.VISIBLE);
			}
		}
	}
}
