/*
 * Shows a live RTSP video feed in a full-screen activity and lets the user start a call through
 * the presenter, capture, or leave. onCreate parses the routed string parameter into a URL and a
 * second value, binds the views, and starts playback behind a loading dialog. The presenter and
 * the video view report back through showRtspVideoFinished and showRtspVideoError; the first
 * starts two chronometers and picks the portrait or landscape controls. Every exit path runs
 * stopVideo before finish, which releases the dialog, the video view and the timers. Each view is
 * used as a pair of portrait and landscape copies, and code toggles their visibility together.
 */
package com.belvalix.mobile.module.monitor.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.utils.DateTools;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.view.RtspVideoView;
import com.belvalix.mobile.module.monitor.R;
import com.belvalix.mobile.module.monitor.presenter.MonitorPresenter;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * Reached through the router path "monitor/:monitorRtspUrlAndSip"; the path segment is delivered
 * as the string extra read in getReceiveData.
 */
@Router(value = "monitor/:monitorRtspUrlAndSip", stringParams = "monitorRtspUrlAndSip")
public class MonitorActivity extends BaseActivity implements IMonitorView {

    ////////////////////   Click Listener       ////////////////////
    private ButtonClickListener                             mClickListener    = null;

    ////////////////////				Views							////////////////////
    // Monitor view
    protected RelativeLayout                                mRlRtspVideo      = null;
    /**
     * Holds the portrait date, time and chronometer; hidden until playback finishes loading, and
     * hidden again whenever the timers stop.
     */
    protected RelativeLayout                                mRlTimeManager    = null;
    protected TextView                                      mTvDate           = null;
    protected TextView                                      mTvTime           = null;
    /**
     * Counts elapsed viewing time; its text changes also drive the date and time labels through
     * onTextChanged.
     */
    protected Chronometer                                   mTimeKeeper       = null;
    // Full screen
    protected LinearLayout                                  mRlFullScreenHeadLayout = null;
    /**
     * The landscape back button, wired to the same stop-and-finish branch as the cancel buttons.
     */
    protected ImageButton                           		mIbBack                 = null;
    protected RelativeLayout                                mRlFullScreenBottom     = null;
    protected ImageButton                               	mIbZoomIn               = null;
    protected ImageButton									mIbIntercomFull         = null;
    protected ImageButton									mIbCaptureFull          = null;
    protected ImageButton									mIbCancelFull           = null;
    protected TextView                                      mTvDateFull             = null;
    protected TextView                                      mTvTimeFull             = null;
    protected Chronometer                                   mTimeKeeperFull         = null;

    // No full screen
    protected RelativeLayout                                mRlZoomManagerLayout     = null;
    protected ImageButton                               	mIbZoomOut               = null;
    protected RelativeLayout                        		mRlActionContainer       = null;
    protected Button										mBtnIntercom             = null;
    protected Button										mBtnCapture              = null;
    protected Button										mBtnCancel               = null;

    /**
     * Created on the first load and set back to null whenever it is dismissed, so a later load
     * builds a fresh dialog.
     */
    private Dialog                                          mLoadingDialog           = null;
    /**
     * Replaced on every startVideo call and set to null by stopVideo after stopping it.
     */
    private RtspVideoView                                   mVideoView               = null;
    /**
     * Filled from the current configuration in distinguishScreen; it starts as undefined, which
     * matches neither branch there.
     */
    private int                                             mCurrentOrientation      = Configuration.ORIENTATION_UNDEFINED;
    private boolean                                         mIsLand                  = false;
    /**
     * Last chronometer text seen, so repeated text-change callbacks with the same value do not
     * refresh the labels again.
     */
    private String                                          mTimeNow                 = "";
    /**
     * Base64-decoded first part of the routed parameter; stays null when parsing fails, which
     * stops onCreate from starting playback.
     */
    private String                                          mRtspUrl                 = null;
    /**
     * Second part of the routed parameter, passed unchanged to the presenter's makeCall.
     */
    private String                                          mSip                     = null;
    private LinearLayout                                    mLlToolbarBackgroud      = null;

    ////////////////////			Presenter of Activity					////////////////////
    private MonitorPresenter                                mMonitorPresenter        = null;

    ////////////////////				Private define 						////////////////////
    private final String TAG = MonitorActivity.class.getSimpleName();

    ///////////////////////////////////////////////////////////////
    //                          Life cycle                       //
    ///////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before setContentView because requestWindowFeature has no effect
        // once content is set.
        super.onCreate(savedInstanceState);

        // Full screen setting
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.monitor_activity_monitor);

        // Order matters: the URL must be parsed before the null check below, the presenter must
        // exist before startVideo hands it to the video view, and views must be bound before
        // listeners are attached. finish() does not return early, so later steps still run after a
        // failure.
        initMonitorToolBar();
        getReceiveData();
        initData();
        initView();
        initListener();

        // Start loading the live view once a valid url was received
        if (mRtspUrl != null)
            showRtspVideoLoading(mRtspUrl);
    }

    @Override
    protected void onDestroy() {
        // Stops playback and timers before the base class tears down the activity.
        stopVideo();
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////
    //                       Inner method                        //
    ///////////////////////////////////////////////////////////////
    ////////////////////				Init data				////////////////////
    /** Init navigation bar */
    private void initMonitorToolBar() {
        // Creates the shared listener here too, in case this runs before initListener.
        if (mClickListener == null)
            mClickListener = new ButtonClickListener();

        //Set navigation bar layout
        if (initToolBar(R.id.monitor_toolbar, R.string.monitor_live_view,
                R.drawable.common_btn_navigation_bar_back, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        stopVideo();
                        finish();
                    }
                }) != 0) {
            // A nonzero result from initToolBar is treated as failure and closes the activity.
            Log.e("Bad navigation bar!");
            finish();
        }
    }

    /** Init data */
    private void initData() {
        if (mMonitorPresenter == null) {
            // Passes this activity both as context and as the view interface the presenter calls
            // back into.
            mMonitorPresenter = new MonitorPresenter(this, this, TAG);
        }
    }

    /**
     * Returns 0 only when the extra splits into exactly two parts, storing the decoded URL and the
     * second value; otherwise it shows a tip, finishes, and returns -1. A missing intent leaves -1
     * without a tip or finish.
     */
    private int getReceiveData() {
        int result = -1;
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            String base64DecodeUrl = receivedIntent.getStringExtra("monitorRtspUrlAndSip");
            if (base64DecodeUrl == null) {
                ToastTools.showTips(this, R.string.common_invalid_url);
                finish();
            } else {
                // For example "A&B" gives two parts and is accepted, "A&B&C" gives three and is
                // rejected, and "A&" gives one because split drops trailing empty strings, so it
                // is also rejected.
                String[] urlAndSip = base64DecodeUrl.split("&");
                if (urlAndSip != null && 2 == urlAndSip.length &&
                        null != urlAndSip[0] && null !=urlAndSip[1]) {
                    // Only the first part is Base64-decoded; the second part is used as received.
                    mRtspUrl = EncryptTools.Base64Decode(urlAndSip[0]);
                    mSip = urlAndSip[1];

                    Log.e("################Url:"+mRtspUrl);
                    Log.e("################Sip:"+mSip);

                    result = 0;
                } else {
                    ToastTools.showTips(this, R.string.common_invalid_url);
                    finish();
                }
            }
        }
        return result;
    }

    /** Init layout */
    private int initView() {
        // Binds both the portrait and landscape copies of each control; all are required, and any
        // missing one finishes the activity with -1.
        mRlRtspVideo = (RelativeLayout) findViewById(R.id.ll_live_video_view);
        mRlTimeManager = (RelativeLayout) findViewById(R.id.rl_live_time_manager);

        mTvDate = (TextView) findViewById(R.id.tv_live_date);
        mTvTime = (TextView) findViewById(R.id.tv_live_time);
        mTimeKeeper = (Chronometer) findViewById(R.id.cm_live_time_kepper);

        mRlZoomManagerLayout = (RelativeLayout) findViewById(R.id.ll_live_voice_action_bar);
        mIbZoomOut = (ImageButton) findViewById(R.id.ib_live_zoom_out);

        mRlFullScreenHeadLayout = (LinearLayout) findViewById(R.id.ll_live_full_head);
        mIbBack = (ImageButton) findViewById(R.id.ib_navigation_bar_back_land);
        mRlFullScreenBottom = (RelativeLayout) findViewById(R.id.ll_live_full_bottom);
        mIbZoomIn = (ImageButton) findViewById(R.id.ib_live_zoom_in);
        mIbIntercomFull = (ImageButton) findViewById(R.id.btn_intercom_live_land);
        mIbCaptureFull = (ImageButton) findViewById(R.id.btn_capture_live_land);
        mIbCancelFull = (ImageButton) findViewById(R.id.btn_cancel_live_land);
        mTvDateFull = (TextView) findViewById(R.id.tv_live_date_land);
        mTvTimeFull = (TextView) findViewById(R.id.tv_live_time_land);
        mTimeKeeperFull = (Chronometer) findViewById(R.id.cm_live_time_kepper_land);

        mRlActionContainer = (RelativeLayout) findViewById(R.id.ll_live_intercom_action_container);
        mBtnIntercom = (Button) findViewById(R.id.btn_intercom_live);
        mBtnCapture = (Button) findViewById(R.id.btn_capture_live);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel_live);

        mLlToolbarBackgroud = (LinearLayout) findViewById(R.id.monitor_toolbar);

        int nResult = 0;
        if (mRlTimeManager == null || mRlRtspVideo == null || mRlZoomManagerLayout == null || mRlFullScreenHeadLayout == null
                || mIbIntercomFull == null || mIbCaptureFull == null || mIbCancelFull == null || mBtnIntercom == null
                || mBtnCapture == null || mIbZoomOut == null || mBtnCancel == null || mRlFullScreenBottom == null || mIbZoomIn == null
                || mIbBack == null || mRlActionContainer == null || mTimeKeeper == null || mTimeKeeperFull == null ||
                mTvDateFull == null || mTvTimeFull == null || mTvDate == null || mTvTime == null || mLlToolbarBackgroud == null) {
            Log.e("Bad layout! Create failed");
            nResult = -1;
            finish();
        }
        return nResult;
    }

    /**
     * Attaches the shared listener to every button and, as a text watcher, to the portrait
     * chronometer only; both portrait and landscape labels are updated from that one chronometer.
     */
    private int initListener() {
        int nResult = 0;
        if (mIbIntercomFull == null || mIbCaptureFull == null || mIbCancelFull == null || mBtnIntercom == null
                || mBtnCapture == null || mIbZoomOut == null || mBtnCancel == null || mIbZoomIn == null
                || mIbBack == null ||mTimeKeeper == null) {
            Log.e("Bad layout! Create failed");
            nResult = -1;
            finish();
        } else {
            if (mClickListener == null)
                mClickListener = new ButtonClickListener();

            mIbIntercomFull.setOnClickListener(mClickListener);
            mIbCaptureFull.setOnClickListener(mClickListener);
            mIbCancelFull.setOnClickListener(mClickListener);
            mBtnIntercom.setOnClickListener(mClickListener);
            mBtnCapture.setOnClickListener(mClickListener);
            mIbZoomOut.setOnClickListener(mClickListener);
            mBtnCancel.setOnClickListener(mClickListener);
            mIbZoomIn.setOnClickListener(mClickListener);
            mIbBack.setOnClickListener(mClickListener);

            mTimeKeeper.addTextChangedListener(mClickListener);
        }
        return nResult;
    }

    /** Update date */
    private void onDateChanged() {
        // Refreshes both copies of the date and time labels from the current time.
        if (mTvDate == null || mTvTime == null || mTvDateFull == null || mTvTimeFull == null)
            return;

        // The code relies on the returned text keeping the pattern's single space, so element 0 is
        // the yyyy-MM-dd part and element 1 the HH:mm:ss part.
        String[] dates = DateTools.updateDate("yyyy-MM-dd HH:mm:ss").split(" ");
        mTvDate.setText(dates[0]);
        mTvDateFull.setText(dates[0]);
        mTvTime.setText(dates[1]);
        mTvTimeFull.setText(dates[1]);
    }

    /**
     * Show RtspVideo before loading
     *
     * @param strPara params to load video view
     *
     * @return -1 failed
     * 		   0 success
     */
    private int showRtspVideoLoading(String strPara) {
        // Shows the portrait controls with the timer row hidden, shows the loading dialog, then
        // starts playback. Returns -1 if any required view or the dialog is missing, otherwise
        // startVideo's result.
        int nResult = -1;
        if (strPara != null && mRlZoomManagerLayout != null &&
                mRlFullScreenHeadLayout != null && mRlFullScreenBottom != null &&
                mRlActionContainer != null && mLlToolbarBackgroud != null) {

            mLlToolbarBackgroud.setVisibility(View.VISIBLE);
            mRlZoomManagerLayout.setVisibility(View.VISIBLE);
            mRlTimeManager.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlActionContainer.setVisibility(View.VISIBLE);
            // The dialog is built once per load, since stopVideo and the finish callbacks null it
            // after dismissing.
            if (mLoadingDialog == null) {
                mLoadingDialog = createLoadingDialog(R.string.monitor_loading);
                if (mLoadingDialog == null)
                    return nResult;

                // Cancelable, so a back press can close the dialog while the stream is still
                // connecting.
                mLoadingDialog.setCancelable(true);
            }
            mLoadingDialog.show();

            nResult = startVideo(strPara);
        }
        return nResult;
    }

    /**
     * Inflates the monitor's own loading layout with a rotating icon and the given tip text.
     * Returns null if the layout or its icon or text views are missing, which callers treat as
     * failure.
     */
    @Override
    protected Dialog createLoadingDialog(int nTipsId) {
        Dialog loadingDialog = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.monitor_dialog_loading, null);
        if (v != null) {
            LinearLayout dialogLayout = (LinearLayout)v.findViewById(R.id.ll_loading_dialog);
            ImageView loadingIcon = (ImageView)v.findViewById(R.id.img);
            TextView tipTextView = (TextView)v.findViewById(R.id.tv_tips_loading);
            if (loadingIcon != null && tipTextView != null) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.common_loading_rotate);
                loadingIcon.startAnimation(rotateAnimation);
                tipTextView.setText(nTipsId);

                loadingDialog = new Dialog(this, R.style.AppTheme_Activity_LoadingDialog);
                // Uses the inner LinearLayout, not the inflated root, as the dialog content,
                // stretched to fill the dialog.
                loadingDialog.setContentView(dialogLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        return loadingDialog;
    }

    /**
     * Start play video
     *
     * @param strPara params to load video view
     *
     * @return -1 invalid params or layout
     *         0 otherwise
     */
    private int startVideo(String strPara) {
        // Builds a new video view tied to the presenter and starts playback with the presenter's
        // caching value. On success the view replaces anything in the video container; on failure
        // a tip is shown and everything is stopped. Returns -1 only for a null parameter or
        // missing containers.
        int nResult = -1;
        if (strPara != null && mRlRtspVideo != null && mRlTimeManager != null) {
            // The presenter is passed in so the view's playback events can reach the presenter,
            // which then calls showRtspVideoFinished or showRtspVideoError here.
            mVideoView = new RtspVideoView(this, mMonitorPresenter);
            mVideoView.requestFocus();

            if (mVideoView.play(true, true, mMonitorPresenter.getRtspCaching(), strPara) == -1) {
                ToastTools.showTips(this, R.string.monitor_play_failed);
                stopVideo();
                nResult = 0;
            } else {
                // Clears earlier children first so a repeated start never leaves two video views
                // in the container.
                mRlRtspVideo.removeAllViews();
                mRlRtspVideo.addView(mVideoView);
                nResult = 0;
            }
        }
        return nResult;
    }

    /**
     * Tears down in order: dialog, video view, container children, timers. Each step checks for
     * null, so repeated calls, such as a back press followed by onDestroy, only stop the timers
     * again.
     */
    @Override
    public int stopVideo() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mVideoView != null) {
            mVideoView.stop();
            mVideoView = null;
        }
        if (mRlRtspVideo != null) {
            mRlRtspVideo.removeAllViews();
        }
        stopTimer();

        return 0;
    }

    /**
     * Show zoom out view
     *
     * @return 0 success
     */
    private int showZoomOutView() {
        // Switches to full-screen controls: forces landscape, hides the toolbar, zoom bar, action
        // buttons and portrait time row, and shows the landscape head and bottom bars. Returns -1
        // if any of these views is missing.
        int nResult = 0;
        if (mRlZoomManagerLayout == null || mRlFullScreenHeadLayout == null || mRlFullScreenBottom == null||
                mRlActionContainer == null || mRlTimeManager == null || mLlToolbarBackgroud == null) {
            nResult = -1;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            mLlToolbarBackgroud.setVisibility(View.GONE);
            mRlZoomManagerLayout.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.VISIBLE);
            mRlFullScreenBottom.setVisibility(View.VISIBLE);
            mRlActionContainer.setVisibility(View.GONE);
            mRlTimeManager.setVisibility(View.GONE);
        }
        return nResult;
    }

    /**
     * Show zoom in view
     *
     * @return 0 success
     */
    private int showZoomInView() {
        // Reverse of showZoomOutView: forces portrait and restores the toolbar, zoom bar, action
        // buttons and time row while hiding the landscape bars.
        int nResult = 0;
        if (mRlZoomManagerLayout == null || mRlFullScreenHeadLayout == null || mRlFullScreenBottom == null ||
                mRlActionContainer == null || mRlTimeManager == null || mLlToolbarBackgroud == null) {
            nResult = -1;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            mLlToolbarBackgroud.setVisibility(View.VISIBLE);
            mRlZoomManagerLayout.setVisibility(View.VISIBLE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlActionContainer.setVisibility(View.VISIBLE);
            mRlTimeManager.setVisibility(View.VISIBLE);
        }

        return nResult;
    }

    ////////////////////				Timer function					////////////////////
    /** Start timer */
    private int startTimer() {
        // Restarts both chronometers from the same base, so the portrait and landscape counters
        // show the same elapsed time; for example a base of T means both read 00:00 at T and 01:00
        // one minute later.
        int nResult = 0;
        if (mTimeKeeper == null || mTimeKeeperFull == null || mRlTimeManager == null) {
            nResult = -1;
        } else {
            // Stopping first ensures a repeated start resets the count instead of leaving a
            // running chronometer behind.
            stopTimer();
            mRlTimeManager.setVisibility(View.VISIBLE);

            mTimeKeeperFull.setBase(SystemClock.elapsedRealtime());
            mTimeKeeper.setBase(SystemClock.elapsedRealtime());

            mTimeKeeper.start();
            mTimeKeeperFull.start();
        }
        return nResult;
    }

    /** Stop timer */
    private int stopTimer() {
        // Hides the portrait time row and stops both chronometers; returns -1 without doing
        // anything if either chronometer is missing.
        int nResult = 0;
        if (mTimeKeeper == null || mTimeKeeperFull == null) {
            nResult = -1;
        } else {
            mRlTimeManager.setVisibility(View.GONE);

            mTimeKeeperFull.stop();
            mTimeKeeper.stop();
        }
        return nResult;
    }

    ////////////////////			  Played video status   			////////////////////
    /** Rtsp video view error action */
    @Override
    public int showRtspVideoError() {
        // Called when the stream fails to load: shows a tip and tears down playback, including the
        // timers and any open dialog.
        ToastTools.showTips(this, R.string.monitor_load_video_failed);
        stopVideo();

        stopTimer();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

        return 0;
    }

    /** Rtsp video view load finished. Update view */
    @Override
    public int showRtspVideoFinished() {
        // Called when the stream has loaded: reveals the video, starts the elapsed-time counters,
        // lays out controls for the current orientation, and closes the loading dialog.
        int nResult = 0;
        if (mRlRtspVideo == null) {
            nResult = -1;
        } else {
            mRlRtspVideo.setVisibility(View.VISIBLE);
            // Starting the timers also shows the portrait time row, which showRtspVideoLoading had
            // hidden.
            startTimer();
            distinguishScreen();
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
        return nResult;
    }

    /** Distinguish landscape or portrait to update view. */
    private int distinguishScreen() {
        // Chooses portrait or landscape controls from the current configuration and records the
        // choice in mIsLand; any other orientation value leaves the views unchanged but still
        // returns 0.
        mCurrentOrientation = getResources().getConfiguration().orientation;
        int result = 0;
        if ( mRlZoomManagerLayout == null || mRlFullScreenHeadLayout ==null
                || mRlFullScreenBottom == null  || mRlActionContainer == null) {
            result = -1;
        } else  if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mRlZoomManagerLayout.setVisibility(View.VISIBLE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlActionContainer.setVisibility(View.VISIBLE);
            mIsLand = false;
        } else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRlZoomManagerLayout.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.VISIBLE);
            mRlFullScreenBottom.setVisibility(View.VISIBLE);
            mRlActionContainer.setVisibility(View.GONE);
            mIsLand = true;
        }
        return result;
    }

    ///////////////////////////////////////////////////////////////
    //                          Listener                         //
    ///////////////////////////////////////////////////////////////

    ////////////////////             Event button click           ////////////////////
    private class ButtonClickListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
            View.OnTouchListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, TextWatcher {

        /**
         * Routes clicks by view id: the zoom buttons switch layouts, either intercom button asks
         * the presenter to call the stored second value, and the cancel and landscape back buttons
         * stop playback and close. Ids with no branch, such as the capture buttons, do nothing
         * here.
         */
        @Override
        public void onClick(View view) {
            if (view != null) {
                int nId = view.getId();
                if (R.id.ib_live_zoom_out == nId || R.id.ib_live_zoom_out == nId) {
                    showZoomOutView();
                } else if (R.id.ib_live_zoom_in == nId) {
                    showZoomInView();
                } else if (R.id.btn_intercom_live == nId || R.id.btn_intercom_live_land == nId) {
                    // Playback is stopped and the activity closed only when makeCall returns 0;
                    // any other result leaves the live view running.
                    int nResult = mMonitorPresenter.makeCall(mSip);
                    if (nResult == 0) {
                        stopVideo();
                        finish();
                    }

                } else if (R.id.btn_cancel_live_land == nId || R.id.btn_cancel_live == nId ||
                        R.id.ib_navigation_bar_back_land == nId) {
                    stopVideo();
                    finish();
                }
            }
        }

        /**
         * The remaining callbacks satisfy the interfaces the listener implements; only onClick and
         * onTextChanged do work.
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch event unconsumed.
            return false;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Returning true marks the long click as consumed.
            return true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each chronometer text change, about once a second while it runs; comparing
            // with the stored text skips duplicate notifications so the date labels refresh only
            // when the counter text actually changes.
            if (!mTimeNow.equals(s.toString())) {
                onDateChanged();
                mTimeNow = s.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
