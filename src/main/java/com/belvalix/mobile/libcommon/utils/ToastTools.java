/*
 * Shows centered toasts built from a custom layout, keeping one shared Toast in a static field
 * across calls. Each showTips or showLongTips call either builds that toast through a
 * getCustomToast overload or swaps the text of the one already held. It then reposts a runnable
 * that cancels and clears the toast after 1500 ms (3000 ms for long tips). showTipsByTrans maps
 * known English status strings to string resources first, and getToastText reads the shown text
 * back out of the toast's view. All state is unsynchronized statics, touched by every entry point.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalix.mobile.atalk.R;

import java.util.HashMap;
import java.util.Map;

public final class ToastTools {
	/* The toast currently shown */
	private static Toast   mToast      = null;
	/**
	 * Set once getToastText finds the toast has no view, so later reads return null. Every show
	 * call clears it again.
	 */
	private static boolean mHasGetText = false;

	/**
	 * Double-brace initialisation creates an anonymous HashMap subclass, which is why it declares
	 * its own serialVersionUID. Lookups are exact and case-sensitive, so a message must match a
	 * key character for character to be translated.
	 */
	private static final Map<String, Integer> mTransTable = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;

		{
			put("",                                      R.string.common_unknown);
			/* The other party hang up */
			put("The other party hang up",               R.string.common_remote_hangup);
			/* Account unavailable */
			put("Account unavailable",                   R.string.common_account_unavailable);
			/* Network unavailable */
			put("Network unavil",                        R.string.common_network_unavailable);
			/* Busy Here */
			put("Busy Here",                             R.string.common_busy_here);
			/* Not Found */
			put("Not Found",                             R.string.common_not_found);
			/* Forbidden */
			put("Forbidden",                             R.string.common_forbidden);
			/* Global Failed */
			put("Global Failed",                         R.string.common_global_failed);
			/* Temporarily not available */
			put("Temporarily not available",             R.string.common_temp_unavail);
			/* Request Cancelled */
			put("Request Cancelled",                     R.string.common_req_cancelled);
			/* Not Acceptable Here */
			put("Not Acceptable Here",                   R.string.common_not_accepted);
			/* No Available Rtp Port */
			put("No Available Rtp Port",                 R.string.common_no_available_rtp_port);
			/* The Log has been exported to /sdcard/VbellLog/ */
			put("The Log has been exported to /sdcard/VbellLog/", R.string.common_export_successful);
		}
	};

	/* Runnable to cancel the toast after a delay */
	private static Handler mHandler = null;

	/**
	 * Clearing mToast after cancelling makes the next show call inflate a fresh toast instead of
	 * reusing a cancelled one.
	 */
	private static Runnable mRunnable = new Runnable() {
		public void run() {
			if (mToast != null) {
				mToast.cancel();
				// 置空，下次showTips时重新创建
				mToast = null;
			}
		}
	};

	/**
	 * Relies on the toast's view being a LinearLayout whose first child is a TextView; any other
	 * layout shape makes the casts throw. Returns null when no toast is held.
	 */
	public static String getToastText() {
		String text = null;

		if ((mToast != null) && (!mHasGetText)) {
			LinearLayout linear = (LinearLayout) mToast.getView();
			if (linear != null) {
				TextView textView = (TextView) linear.getChildAt(0);
				text = textView.getText().toString();
			}
			else {
				mHasGetText = true;
			}
		}
		return text;
	}

	/**
	 * Returns -1 only for a null context, otherwise 0. The Handler is created once, on the main
	 * looper of the first context passed in, and every later call reuses it.
	 */
	public static int showTips(final Context context, final int resId) {
		int result = 0;
		if(context == null){
			result = -1;
		}
		else{
			if (mHandler == null) {
				mHandler = new Handler(context.getMainLooper());
			}
			// Dropping any pending cancel before posting a new one keeps exactly one cancel
			// queued, so each call extends the toast's life. For example, calls at 0 ms and 1000
			// ms leave the toast up until 2500 ms.
			mHandler.removeCallbacks(mRunnable);
			if (mToast == null) {
				/* If the toast has not been saved, you should create a toast */
				mToast = getCustomToast(context, resId, Toast.LENGTH_SHORT);
			}
			else{
				/* Toast exists, just set the new text */
				try{
					// Toast.setText can throw when the toast carries a custom view. The catch then
					// builds a new toast, so the text is updated on either path.
					mToast.setText(resId);
				}catch(Exception e){
					Log.w("Catch an exception: " + e);
					mToast = getCustomToast(context, resId, Toast.LENGTH_SHORT);
				}
			}
			// This delay, not the toast's own duration, decides when the shared toast is cancelled
			// and cleared.
			mHandler.postDelayed(mRunnable, 1500);
			mToast.show();
			// Re-arms getToastText so it can read the newly shown text.
			mHasGetText = false;
		}
		return result;
	}

	public static int showTips(final Context context, final String message) {
		int result = 0;
		if((context == null) || (message == null)){
			result = -1;
		}
		else{
			if (mHandler == null) {
				mHandler = new Handler(context.getMainLooper());
			}
			mHandler.removeCallbacks(mRunnable);
			if (mToast == null) {
				/* If the toast has not been saved, you should create a toast */
				mToast = getCustomToast(context, message, Toast.LENGTH_SHORT);
			}
			else{
				/* Toast exists, just set the new text */
				try{
					mToast.setText(message);
				}catch(Exception e){
					Log.w("Catch an exception: " + e);
					mToast = getCustomToast(context, message, Toast.LENGTH_SHORT);
				}
			}
			mHandler.postDelayed(mRunnable, 1500);
			mToast.show();
			mHasGetText = false;
		}
		return result;
	}
	
	/**
	 * The icon is chosen only when a toast is built. If a toast is reused and setText succeeds, it
	 * keeps the icon from when it was created.
	 */
	public static int showTips(final Context context, final int resId, boolean isSuccess) {
		int result = 0;
		if(context == null){
			result = -1;
		}
		else{
			if (mHandler == null) {
				mHandler = new Handler(context.getMainLooper());
			}
			mHandler.removeCallbacks(mRunnable);
			if (mToast == null) {
				/* If the toast has not been saved, you should create a toast */
				mToast = getCustomToast(context, resId, isSuccess, Toast.LENGTH_SHORT);
			}
			else{
				/* Toast exists, just set the new text */
				try{
					mToast.setText(resId);
				}catch(Exception e){
					Log.w("Catch an exception: " + e);
					mToast = getCustomToast(context, resId, isSuccess, Toast.LENGTH_SHORT);
				}
			}
			mHandler.postDelayed(mRunnable, 1500);
			mToast.show();
			mHasGetText = false;
		}
		return result;
	}

	public static int showTips(final Context context, final String message, boolean isSuccess) {
		int result = 0;
		if((context == null) || (message == null)){
			result = -1;
		}
		else{
			if (mHandler == null) {
				mHandler = new Handler(context.getMainLooper());
			}
			mHandler.removeCallbacks(mRunnable);
			if (mToast == null) {
				/* If the toast has not been saved, you should create a toast */
				mToast = getCustomToast(context, message, isSuccess, Toast.LENGTH_SHORT);
			}
			else{
				/* Toast exists, just set the new text */
				try{
					mToast.setText(message);
				}catch(Exception e){
					Log.w("Catch an exception: " + e);
					mToast = getCustomToast(context, message, isSuccess, Toast.LENGTH_SHORT);
				}
			}
			mHandler.postDelayed(mRunnable, 1500);
			mToast.show();
			mHasGetText = false;
		}
		return result;
	}
	
	/**
	 * The duration is set only at creation, so a reused short toast keeps its short duration. Only
	 * the cancel delay grows to 3000 ms.
	 */
	public static int showLongTips(final Context context, final int resId) {
		int result = 0;
		if(context == null){
			result = -1;
		}
		else{
			if (mHandler == null) {
				mHandler = new Handler(context.getMainLooper());
			}
			mHandler.removeCallbacks(mRunnable);
			if (mToast == null) {
				/* If the toast has not been saved, you should create a toast */
				mToast = getCustomToast(context, resId, Toast.LENGTH_LONG);
			}
			else{
				/* Toast exists, just set the new text */
				try{
					mToast.setText(resId);
				}catch(Exception e){
					Log.w("Catch an exception: " + e);
					mToast = getCustomToast(context, resId, Toast.LENGTH_LONG);
				}
			}
			mHandler.postDelayed(mRunnable, 3000);
			mToast.show();
			mHasGetText = false;
		}
		return result;
	}

	/**
	 * Translates known messages into resources and falls back to the raw text. For example, "Busy
	 * Here" shows R.string.common_busy_here, while "Busy" is shown as given.
	 */
	public static int showTipsByTrans(final Context context
									, final String message) {
		int result = 0;

		if ((context != null) && (message != null)) {
			Integer resId = mTransTable.get(message);
			if (resId != null) {
				result = showTips(context, resId);
			}
			else {
				// The untranslated path ignores showTips' result, so the method returns 0 here
				// even though a null message is already excluded.
				showTips(context, message);
			}
		} else {
			result = -1;
		}
		return result;
	}
	
	/**
	 * Returns null when the inflated layout lacks tv_toast_tips. Gravity is fixed to the screen
	 * center with no offset.
	 */
	private static Toast getCustomToast(Context context, int resId, int toastTimer){
		Toast toast = null;
		
		View toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_tips, null);
		TextView textTv = (TextView) toastView.findViewById(R.id.tv_toast_tips);
		
		if (textTv == null) {
			toast = null;
		} else {
			textTv.setText(resId);
			toast = new Toast(context);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(toastTimer);
			toast.setView(toastView);
		}
		
		return toast;
	}

	private static Toast getCustomToast(Context context, String message, int toastTimer) {
		Toast toast = null;
		
		View toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_tips, null);
		TextView textTv = (TextView) toastView.findViewById(R.id.tv_toast_tips);
		
		if (textTv == null) {
			toast = null;
		} else {
			textTv.setText(message);
			toast = new Toast(context);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(toastTimer);
			toast.setView(toastView);
		}
		
		return toast;
	}
	
	/**
	 * Shows common_ic_ok when isSuccess is true and common_ic_warning otherwise, in the layout's
	 * iv_toast_tips view.
	 */
	private static Toast getCustomToast(Context context, int resId, boolean isSuccess, int toastTimer){
		Toast toast = null;
		
		View toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_tips, null);
		ImageView imageView = (ImageView) toastView.findViewById(R.id.iv_toast_tips);
		TextView textTv = (TextView) toastView.findViewById(R.id.tv_toast_tips);
		
		if (textTv == null) {
			toast = null;
		} else {
			textTv.setText(resId);
			if(isSuccess){
				imageView.setImageResource(R.drawable.common_ic_ok);
			}
			else{
				imageView.setImageResource(R.drawable.common_ic_warning);
			}
			toast = new Toast(context);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(toastTimer);
			toast.setView(toastView);
		}
		
		return toast;
	}
	
	private static Toast getCustomToast(Context context, String message, boolean isSuccess, int toastTimer) {
		Toast toast = null;
		
		View toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_tips, null);
		ImageView imageView = (ImageView) toastView.findViewById(R.id.iv_toast_tips);
		TextView textTv = (TextView) toastView.findViewById(R.id.tv_toast_tips);
		
		if (textTv == null) {
			toast = null;
		} else {
			textTv.setText(message);
			if(isSuccess){
				imageView.setImageResource(R.drawable.common_ic_ok);
			}
			else{
				imageView.setImageResource(R.drawable.common_ic_warning);
			}
			toast = new Toast(context);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(toastTimer);
			toast.setView(toastView);
		}
		
		return toast;
	}
	
}
