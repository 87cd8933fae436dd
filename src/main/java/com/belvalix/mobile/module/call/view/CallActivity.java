/*
 * Acts as the view for CallPresenter on the intercom call screen: onCreate binds the layout's
 * controls, wires one shared listener to buttons, volume bars and chronometers, builds the
 * presenter and registers on the event bus, whose "CallActivity" events go to the presenter. The
 * presenter calls back the ICallView methods, each of which sets a whole visibility state
 * (outgoing, incoming, preview, video talk, audio talk), attaches video views or updates mic,
 * volume and rate indicators. Portrait and landscape keep separate copies of the timer, volume,
 * mic and action controls, and most updates write both. During a video talk, device tilt becomes a
 * camera rotation sent to the presenter.
 */
package com.belvalix.mobile.module.call.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.params.CallActivityParams;
import com.belvalix.mobile.libcommon.params.SurfaceViewsParams;
import com.belvalix.mobile.libcommon.utils.DateTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.view.RtspVideoView;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.presenter.CallPresenter;
import com.belvalix.mobile.module.call.utils.CallActivityParamsTools;
import com.github.mzule.activityrouter.annotation.Router;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 来电界面
 *
 */
@Router(value = {"call/:callId"}, stringParams = {"callId"})
public class CallActivity extends BaseActivity implements ICallView, View.OnClickListener {

    /**
     * 点击监听类,处理call_acticity中的控件点击事件
     */
    private ButtonClickListener mClickListener = null;
    // Created in initListener once the listed views are present, and disabled in onDestroy. While
    // enabled it turns sensor readings into a camera rotation that is passed to the presenter, but
    // only during a video talk.
    protected MyOrientationEventListener mOrientationListener = null;

    /************************************ 控件声明********************************************/
    protected RelativeLayout mRlRemoteVideo = null;                  // 对讲中对方视频视图
    // loadLocalVideo sizes this container to one fifth of the screen, and loadSurfaceViews fills
    // it with the local preview. The outgoing, incoming and audio-talk states empty it with
    // removeAllViews before hiding it.
    protected RelativeLayout mRlLocalVideo = null;                   // 对讲中本地视频视图
    // startTimer shows this while portrait is requested, and stopTimer and showZoomOutView hide
    // it, so the elapsed time appears only while the timer is running in the portrait layout.
    protected RelativeLayout mRlTimeManager = null;                  // 计时器管理相对布局
    protected TextView mTvDate = null;                               // 日期文字框
    protected TextView mTvTime = null;                               // 时间文字框
    // Started and stopped together with mTimeKeeperFull. Its per-second text changes reach
    // ButtonClickListener.onTextChanged, which is what refreshes the date and time labels.
    protected Chronometer mTimeKeeper = null;                        // 计时器

    protected RelativeLayout mRlCallInfoContainer = null;            // 来电信息视图
    protected TextView mTvCallStatus = null;                         // 来电状态文字框
    protected TextView mTvCallDisplayname = null;                    // 来电displayname文字框

    protected RelativeLayout mRlVolumeManagerLayout = null;          // 音量控制管理布局
    protected ImageButton mIbMic = null;                             // Mic 图标按钮
    protected ImageButton mIbSpeaker = null;                         // Speaker 图标按钮
    protected ImageButton mIbZoomOut = null;                         // 切换横向布局的按钮


    /*******************横向布局的全屏布局*******************/
    protected LinearLayout mRlFullScreenHeadLayout = null;           // 横向布局的时间管理布局
    protected ImageButton mBtnBack = null;                           // 返回导航栏
    protected RelativeLayout mRlFullScreenBottom = null;             // 横向布局的控制控件布局
    protected ImageButton mIbZoomIn = null;                          // 切换竖向布局的按钮
    protected ImageButton mIbUnLockFull = null;                      // 横向布局下开门按钮
    protected ImageButton mIbReceiveFull = null;                     // 横向布局下接收通话按钮
    protected ImageButton mIbCaptureFull = null;                     // 横向布局下拍抓图按钮
    protected ImageButton mIbCancelFull = null;                      // 横向布局下取消通话按钮
    protected ImageButton mIbRejectFull = null;                      // 横向布局下拒接通话按钮

    protected TextView mTvDateFull = null;                           // 横向布局的日期文字框
    protected TextView mTvTimeFull = null;                           // 横向布局的时间文字框
    protected Chronometer mTimeKeeperFull = null;                    // 横向布局计时器

    protected LinearLayout mLlActionContainer = null;                // 动作管理布局
    // Each show method sets exactly one of this group and the two below to VISIBLE and the others
    // to GONE: outgoing shows the send group, incoming and preview show the incoming group, and
    // both talk states show this one.
    protected LinearLayout mRlTalkingActionManager = null;           // 对讲中管理布局
    protected RelativeLayout mRlIncomingActionManager = null;        // 来电管理布局
    protected RelativeLayout mRlOutgoingActionManager = null;        // 去电管理布局

    protected Button mBtnRejectSend = null;                          // 取消拨打按钮
    protected Button mBtnRejectTalking = null;                       // 取消对讲按钮
    protected Button mBtnRejectComing = null;                        // 拒绝通话按钮
    protected Button mBtnAccept = null;                              // 接收通话按钮
    protected Button mBtnCaptureComing = null;                       // 来电抓拍按钮
    protected Button mBtnUnlockTalking = null;                       // 开锁按钮
    protected Button mBtnCaptureTalking = null;                      // 对讲抓拍按钮

    // Last chronometer text seen by onTextChanged. It starts empty, so the first tick after a
    // timer starts always differs from it and fills in the date labels.
    private String mTimeNow = "";                                    // 当前时间
    private LinearLayout mLlVolumeControlBar = null;                 // 音量控制布局
    private LinearLayout mBtnVolumeSub = null;                       // 音量减去布局
    private LinearLayout mBtnVolumeAdd = null;                       // 音量添加布局
    private SeekBar mSbVolumeBar = null;                             // 音量条
    private ImageButton mIbMicFull = null;                           // Mic 图标按钮
    private ImageButton mIbSpeakerFull = null;                       // Speaker 图标按钮
    private LinearLayout mLlVolumeControlBarFull = null;             // 音量控制布局(全屏)
    private LinearLayout mBtnVolumeSubFull = null;                   // 音量减去布局(全屏)
    private LinearLayout mBtnVolumeAddFull = null;                   // 音量添加布局(全屏)
    private LinearLayout mLlUnlockCallTalking = null;                // 开锁布局（对讲）
    private CallVerticalSeekBar mSbVolumeBarFull = null;             // 音量条(全屏)
    private RelativeLayout mRlFullVolumeBarBackground = null;        // 全屏音量条背景布局
    private TextView mTvCallStatesFramerate = null;                  // 视频帧率
    private TextView mTvCallStatesBitrate = null;                    // 视频码率
    private RelativeLayout mRlcallStatus = null;                     // 视频状态布局

    private LinearLayout mLlTooBar = null;                           // tool bar布局
    // Local mute flag that changeMute flips and pushes to the presenter. It starts false and is
    // not read back from the presenter, so it tracks only the taps made on this screen.
    private boolean mIsMute = false;                                 // 是否静音
    private CallPresenter mCallPresenter = null;                     // 中介者
    // Passed to the presenter's constructor and with every bus event, so the presenter can tell
    // which screen is talking to it.
    private final String mTag = CallActivity.class.getSimpleName();  // log标签
    // Set to this activity in initPresenter. It is also the object registered on the event bus, so
    // the bus registration in onCreate must come after initPresenter or it would register null.
    private Context mContext = null;                                 // 上下文
    // The "callId" string extra delivered by the router for the path "call/:callId"; onResume
    // parses it to an int.
    private String mCallId = null;                                   // 呼叫id
    // Non-null between a successful loadRtspSurfaceViews and unloadRtspSurfaceView; while it is
    // set, loadRtspSurfaceViews does not create another player.
    private RtspVideoView mRtspVideoView = null;                     // rtsp视频视图
    private TextView mTvCallSip = null;
    // Counts consecutive low-quality samples in checkSwitchAv; a single good sample sets it back
    // to 0.
    private int mTimerCount = 0;                                     // 定时器计数

    /**
     * 启动函数
     * <p>
     * 1. 调用父类启动函数
     * 2. 请求无标题
     * 3. 请求全屏
     * 4. 加载布局
     * 5. 初始化接收到的数据
     * 6. 初始化布局
     * 7. 设置监听
     * 8. 初始化中介者和toolbar,注册事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first because aquireWakeLock, initToolBar and mResources used
        // below come from it.
        super.onCreate(savedInstanceState);

        // A failed wake lock is only logged; the screen still builds and the call proceeds without
        // it.
        if (aquireWakeLock() != 0) {
            Log.e("aquire WakeLock failed");
        }

        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.call_activity_call);
        // Order matters: views must be looked up before initListener attaches to them, and
        // initPresenter must set mContext before the bus registration below. The toolbar's back
        // listener reads mCallPresenter only when tapped, so it can be built after the presenter
        // exists.
        initReceiveData();
        initView();
        initListener();
        initPresenter();
        initCallToolBar(R.string.common_intercom);
        // Registers this activity (via mContext), so onMessageEvent receives bus events tagged
        // "CallActivity" on the main thread until onDestroy unregisters the same object.
        EventBus.getDefault().register(mContext);
    }

    /**
     * 初始化toolbar函数
     */
    private int initCallToolBar(int resId) {
        // Uses the base class's initToolBar with a string resource title. Tapping the back arrow
        // asks the presenter to hang up instead of simply closing the screen. A non-zero result
        // finishes the activity and returns -1.
        int ret = 0;
        ret = initToolBar(R.id.call_toolbar, resId, R.drawable.common_btn_navigation_bar_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallPresenter.hangupCall();
                    }
                });
        if (ret != 0) {
            Log.e("Bad navigation bar!");
            finish();
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 初始化toolbar函数(使用标题名称)
     *
     * @param name 标题名称
     */
    private int initCallToolBar(String name) {
        // Same as the resource overload but titled with a plain string. Each show method calls it
        // with the remote display name, which replaces the resource title set in onCreate and
        // rebuilds the back listener on every state change.
        int ret = 0;
        ret = initToolBar(R.id.call_toolbar, name, R.drawable.common_btn_navigation_bar_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallPresenter.hangupCall();
                    }
                });
        if (ret != 0) {
            Log.e("Bad navigation bar!");
            finish();
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 初始化中介者
     */
    private int initPresenter() {
        // Must run before the bus registration in onCreate, and before showTips or
        // showSwitchAvDialog, which return -1 while mContext is null.
        mContext = this;
        // The presenter receives this activity as its view, so its callbacks land in the show and
        // update methods below.
        mCallPresenter = new CallPresenter(this, mTag, mContext);
        return 0;
    }

    /**
     * 重写父类onResume方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // parseInt throws NumberFormatException when the extra is missing or not numeric; for
        // example "12" gives 12 and "-1" gives -1.
        int callId = Integer.parseInt(mCallId);

        /* 展示来电布局 */
        mCallPresenter.displayCall(callId);
        if (callId < 0) {
            finish();
        }

        // With no call in progress, the app is restarted through the presenter instead of showing
        // an empty call screen, and this screen closes.
        if (!mCallPresenter.isHasCall()) {
            // restartApp goes through the presenter; finish then closes this screen so it is not
            // left showing an empty call.
            restartApp();
            finish();
        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        // Stopping the sensor listener keeps orientation callbacks from reaching a destroyed
        // activity, and unregistering the same mContext object ends bus delivery to
        // onMessageEvent.
        super.onDestroy();
        mOrientationListener.disable();
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 初始化接收数据
     * <p>
     * 接收传递过来的callId
     */
    private int initReceiveData() {
        // Returns -1 only when there is no intent. onCreate ignores the result, so mCallId can
        // stay null and the failure shows up later in onResume's parse.
        int ret = 0;
        Intent intent = getIntent();
        if (null == intent) {
            ret = -1;
        } else {
            // The key matches the router's stringParams entry; a route such as "call/7" delivers
            // the string "7".
            mCallId = getIntent().getStringExtra("callId");
        }
        return ret;
    }

    /**
     * 初始化监听
     */
    private int initListener() {
        // If any listed view is missing, no listeners are attached, the error is logged, the
        // activity finishes and -1 is returned. Otherwise a single ButtonClickListener serves
        // clicks, chronometer text changes and seek bar changes.
        int ret = 0;
        if (mBtnRejectSend != null
                && mBtnRejectTalking != null
                && mBtnRejectComing != null
                && mBtnAccept != null
                && mBtnCaptureComing != null
                && mBtnUnlockTalking != null
                && mBtnCaptureTalking != null
                && mIbZoomOut != null
                && mIbZoomIn != null
                && mBtnBack != null
                && mIbUnLockFull != null
                && mIbCaptureFull != null
                && mIbCancelFull != null
                && mTimeKeeper != null
                && mTimeKeeperFull != null
                && mIbReceiveFull != null
                && mIbRejectFull != null) {
            // Reuses an existing listener so a repeated call does not create a second dispatcher.
            if (null == mClickListener) {
                mClickListener = new ButtonClickListener();
            }

            // 屏幕实时旋转
            mOrientationListener = new MyOrientationEventListener(this);
            // canDetectOrientation is false when the device has no usable sensor; the listener
            // then stays disabled and rotation is never forwarded.
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            } else {
                mOrientationListener.disable();
            }

            // Every button shares mClickListener, which tells them apart by view id in
            // ButtonClickListener.onClick.
            mBtnRejectSend.setOnClickListener(mClickListener);
            mBtnRejectTalking.setOnClickListener(mClickListener);
            mBtnRejectComing.setOnClickListener(mClickListener);
            mBtnAccept.setOnClickListener(mClickListener);
            mBtnCaptureComing.setOnClickListener(mClickListener);
            mBtnUnlockTalking.setOnClickListener(mClickListener);
            mBtnCaptureTalking.setOnClickListener(mClickListener);

            mIbZoomOut.setOnClickListener(mClickListener);
            mIbZoomIn.setOnClickListener(mClickListener);
            mBtnBack.setOnClickListener(mClickListener);
            mIbUnLockFull.setOnClickListener(mClickListener);
            mIbCaptureFull.setOnClickListener(mClickListener);
            mIbCancelFull.setOnClickListener(mClickListener);

            // The chronometers tick once a second and each tick changes their text. This watcher
            // uses those ticks to refresh the date and time labels, so the labels only update
            // while a shown chronometer is running. Both are watched, because only one of them
            // is shown in each orientation.
            mTimeKeeper.addTextChangedListener(mClickListener);
            mTimeKeeperFull.addTextChangedListener(mClickListener);

            // Volume buttons step both seek bars by one; changing a bar's progress then goes
            // through onProgressChanged to the presenter.
            mBtnVolumeSub.setOnClickListener(mClickListener);
            mBtnVolumeAdd.setOnClickListener(mClickListener);
            mSbVolumeBar.setOnSeekBarChangeListener(mClickListener);
            mIbMic.setOnClickListener(mClickListener);
            mIbSpeaker.setOnClickListener(mClickListener);

            mBtnVolumeSubFull.setOnClickListener(mClickListener);
            mBtnVolumeAddFull.setOnClickListener(mClickListener);
            mSbVolumeBarFull.setOnSeekBarChangeListener(mClickListener);
            mIbMicFull.setOnClickListener(mClickListener);
            mIbSpeakerFull.setOnClickListener(mClickListener);
            // The landscape receive and reject buttons map to the same presenter calls as their
            // portrait counterparts.
            mIbReceiveFull.setOnClickListener(mClickListener);
            mIbRejectFull.setOnClickListener(mClickListener);
        } else {
            Log.e("Bad layout! Create failed");
            finish();
            ret = -1;
        }
        return ret;
    }

    /**
     * 实例化视图
     */
    private int initView() {
        // Every control for both orientations lives in the one call_activity_call layout;
        // visibility alone decides which set is shown. Each lookup is cast, so an id bound to a
        // view of another type throws ClassCastException here.
        int ret = 0;

        // The remote and local containers hold the video views added later by loadSurfaceViews or
        // loadRtspSurfaceViews.
        mRlRemoteVideo = (RelativeLayout) findViewById(R.id.ll_call_talking_video_view);
        mRlLocalVideo = (RelativeLayout) findViewById(R.id.rl_local_video);

        mRlTimeManager = (RelativeLayout) findViewById(R.id.rl_call_time_manager);
        mTvDate = (TextView) findViewById(R.id.tv_call_date);
        mTvTime = (TextView) findViewById(R.id.tv_call_time);
        mTimeKeeper = (Chronometer) findViewById(R.id.cm_call_time_kepper);

        mRlCallInfoContainer = (RelativeLayout) findViewById(R.id.ll_call_info_container);
        mTvCallStatus = (TextView) findViewById(R.id.tv_call_status);
        mTvCallDisplayname = (TextView) findViewById(R.id.tv_call_display_name);

        mRlVolumeManagerLayout = (RelativeLayout) findViewById(R.id.ll_call_voice_action_bar);
        mIbMic = (ImageButton) findViewById(R.id.ib_call_mic);
        mIbSpeaker = (ImageButton) findViewById(R.id.ib_call_speaker);
        mIbZoomOut = (ImageButton) findViewById(R.id.ib_call_zoom_out);

        mRlFullScreenHeadLayout = (LinearLayout) findViewById(R.id.ll_call_full_head);
        mBtnBack = (ImageButton) findViewById(R.id.ib_navigation_bar_back_land);

        mRlFullScreenBottom = (RelativeLayout) findViewById(R.id.ll_call_full_bottom);
        mIbZoomIn = (ImageButton) findViewById(R.id.ib_call_zoom_in);
        mIbUnLockFull = (ImageButton) findViewById(R.id.btn_unlock_call_land);
        mIbReceiveFull = (ImageButton) findViewById(R.id.btn_receive_call_land);
        mIbCaptureFull = (ImageButton) findViewById(R.id.btn_capture_call_land);
        mIbCancelFull = (ImageButton) findViewById(R.id.btn_cancel_call_land);
        mIbRejectFull = (ImageButton) findViewById(R.id.btn_reject_call_land);

        mTvDateFull = (TextView) findViewById(R.id.tv_call_date_land);
        mTvTimeFull = (TextView) findViewById(R.id.tv_call_time_land);
        mTimeKeeperFull = (Chronometer) findViewById(R.id.cm_call_time_kepper_land);

        mLlActionContainer = (LinearLayout) findViewById(R.id.ll_call_intercom_action_container);
        mRlTalkingActionManager = (LinearLayout) findViewById(R.id.rl_call_talking_action_manager);
        mRlIncomingActionManager = (RelativeLayout) findViewById(R.id.rl_call_incoming_action_manager);
        mRlOutgoingActionManager = (RelativeLayout) findViewById(R.id.rl_call_send_action_manager);
        mBtnRejectSend = (Button) findViewById(R.id.btn_reject_call_send);
        mBtnRejectTalking = (Button) findViewById(R.id.btn_cancel_call_talking);
        mBtnRejectComing = (Button) findViewById(R.id.btn_reject_call_coming);
        mBtnAccept = (Button) findViewById(R.id.btn_receive_call_coming);
        mBtnCaptureComing = (Button) findViewById(R.id.btn_capture_call_coming);
        mBtnUnlockTalking = (Button) findViewById(R.id.btn_unlock_call_talking);
        mBtnCaptureTalking = (Button) findViewById(R.id.btn_capture_call_talking);

        mLlVolumeControlBar = (LinearLayout) findViewById(R.id.ll_discreet_call_volume_control_bar);
        mBtnVolumeSub = (LinearLayout) findViewById(R.id.ll_discreet_volume_sub);
        mBtnVolumeAdd = (LinearLayout) findViewById(R.id.ll_discreet_volume_add);
        mSbVolumeBar = (SeekBar) findViewById(R.id.sb_discreet_volume_bar);

        mIbMicFull = (ImageButton) findViewById(R.id.ib_mic_call_land);
        mIbSpeakerFull = (ImageButton) findViewById(R.id.ib_speaker_call_land);

        mLlVolumeControlBarFull = (LinearLayout) findViewById(R.id.ll_discreet_call_volume_control_bar_full);
        mBtnVolumeSubFull = (LinearLayout) findViewById(R.id.ll_discreet_volume_sub_full);
        mBtnVolumeAddFull = (LinearLayout) findViewById(R.id.ll_discreet_volume_add_full);
        // The landscape volume bar is a CallVerticalSeekBar, but it shares the SeekBar listener
        // and the max and progress values with the portrait bar.
        mSbVolumeBarFull = (CallVerticalSeekBar) findViewById(R.id.sb_discreet_volume_bar_full);
        mRlFullVolumeBarBackground = (RelativeLayout) findViewById(R.id.rl_call_full_left);

        mTvCallStatesFramerate = (TextView) findViewById(R.id.tv_call_states_framerate);
        mTvCallStatesBitrate = (TextView) findViewById(R.id.tv_call_states_bitrate);

        mRlcallStatus = (RelativeLayout) findViewById(R.id.rl_call_status);
        // The same id is passed to initToolBar, so the show methods can set the toolbar's
        // visibility through this field.
        mLlTooBar = (LinearLayout) findViewById(R.id.call_toolbar);
        mTvCallSip = (TextView) findViewById(R.id.tv_call_sip);
        mLlUnlockCallTalking = (LinearLayout) findViewById(R.id.ll_unlock_call_talking);
        // Any missing view makes the layout unusable, since the show methods below depend on these
        // fields.
        if (mRlRemoteVideo == null
                || mRlLocalVideo == null
                || mRlVolumeManagerLayout == null
                || mRlFullScreenHeadLayout == null
                || mRlCallInfoContainer == null
                || mTvCallStatus == null
                || mTvCallDisplayname == null
                || mIbMic == null
                || mIbSpeaker == null
                || mIbZoomOut == null
                || mRlTalkingActionManager == null
                || mRlIncomingActionManager == null
                || mRlOutgoingActionManager == null
                || mBtnRejectSend == null
                || mBtnRejectTalking == null
                || mBtnRejectComing == null
                || mBtnAccept == null
                || mBtnCaptureComing == null
                || mBtnUnlockTalking == null
                || mBtnCaptureTalking == null
                || mRlFullScreenBottom == null
                || mIbZoomIn == null
                || mBtnBack == null
                || mLlActionContainer == null
                || mIbUnLockFull == null
                || mIbCaptureFull == null
                || mIbCancelFull == null
                || mTimeKeeper == null
                || mTimeKeeperFull == null
                || mTvDateFull == null
                || mTvTimeFull == null
                || mTvDate == null
                || mTvTime == null
                || mRlTimeManager == null
                || mBtnVolumeSub == null
                || mBtnVolumeAdd == null
                || mSbVolumeBar == null
                || mLlVolumeControlBar == null
                || mIbMicFull == null
                || mIbSpeakerFull == null
                || mLlVolumeControlBarFull == null
                || mBtnVolumeSubFull == null
                || mBtnVolumeAddFull == null
                || mSbVolumeBarFull == null
                || mRlFullVolumeBarBackground == null
                || mTvCallStatesFramerate == null
                || mTvCallStatesBitrate == null
                || mRlcallStatus == null
                || mIbReceiveFull == null
                || mIbRejectFull == null
                || mLlTooBar == null
                || mTvCallSip == null
                || mLlUnlockCallTalking == null) {
            // finish() does not stop onCreate; initListener still runs afterwards and applies its
            // own check.
            Log.e("Bad layout! Create failed");
            finish();
            ret = -1;
        }

        return ret;
    }

    /**
     * 处理收到的事件
     *
     * @param mse
     */
    @Subscriber(tag = "CallActivity", mode = ThreadMode.MAIN)
    public int onMessageEvent(MessageEvent mse) {
        // The bus delivers only events posted with the tag "CallActivity", on the main thread. The
        // presenter interprets each event and calls back into the view methods of this class.
        mCallPresenter.onMessageEvent(mse, mTag);
        return 0;
    }

    /**
     * 设置音量值
     *
     * @param volumeMaxValue     音量最大值
     * @param volumeCurrentValue 当前音量值
     */
    @Override
    public void setVolumeValue(int volumeMaxValue, int volumeCurrentValue) {
        // Both bars get the same max and progress, so whichever orientation is shown matches the
        // current volume. setProgress fires onProgressChanged; for example, a current value of 0
        // is bumped to 1 there, and 1 is then sent on to the presenter by the bar that matches the
        // orientation.
        if (null == mSbVolumeBar || mSbVolumeBarFull == null) {
            Log.e("bad params");
            return;
        }

        mSbVolumeBar.setMax(volumeMaxValue);
        mSbVolumeBar.setProgress(volumeCurrentValue);

        mSbVolumeBarFull.setMax(volumeMaxValue);
        mSbVolumeBarFull.setProgress(volumeCurrentValue);
    }

    /**
     * 展示去电视图
     *
     * @param params 来电参数
     * @return
     */
    @Override
    public int showOutgoingCall(CallActivityParams params) {
        // Outgoing state: video areas are hidden, the caller info and the send action group are
        // shown, and the mic and zoom buttons are hidden because no media is running yet. The
        // remote username is shown in mTvCallSip and the display name in the toolbar title.
        int ret = 0;
        boolean check = (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlLocalVideo == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallSip == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null);
        if (check) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            initCallToolBar(params.remoteDisplayname);
            mTvCallSip.setText(params.remoteUsername);
            // Drops any previously attached local preview before hiding, so an earlier video
            // surface is not kept attached.
            mRlLocalVideo.removeAllViews();
            mRlLocalVideo.setVisibility(View.GONE);
            mLlTooBar.setVisibility(View.VISIBLE);

            mRlRemoteVideo.setVisibility(View.GONE);
            mRlCallInfoContainer.setVisibility(View.VISIBLE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlVolumeManagerLayout.setVisibility(View.VISIBLE);
            mIbMic.setVisibility(View.GONE);
            mIbZoomOut.setVisibility(View.GONE);

            mLlActionContainer.setVisibility(View.VISIBLE);
            mRlOutgoingActionManager.setVisibility(View.VISIBLE);
            mRlIncomingActionManager.setVisibility(View.GONE);
            mRlTalkingActionManager.setVisibility(View.GONE);

            // The texts come from CallActivityParamsTools using the base class's mResources, based
            // on the call parameters.
            mTvCallStatus.setText(CallActivityParamsTools.getStatusDescription(mResources, params));
            mTvCallDisplayname.setText(CallActivityParamsTools.getRemoteDisplayname(mResources, params));
            mTvCallStatus.setVisibility(View.GONE);
        }

        return ret;
    }

    /**
     * 展示来电视图
     *
     * @return
     */
    @Override
    public int showIncomingCall(CallActivityParams params) {
        // Incoming state: the same screen as outgoing, except that the incoming action group is
        // shown and the landscape bar is switched to receive and reject buttons.
        int ret = 0;
        boolean check = (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlLocalVideo == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallSip == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null);
        if (check) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            initCallToolBar(params.remoteDisplayname);
            mTvCallSip.setText(params.remoteUsername);
            mLlTooBar.setVisibility(View.VISIBLE);
            mRlRemoteVideo.setVisibility(View.GONE);
            mRlLocalVideo.removeAllViews();
            mRlLocalVideo.setVisibility(View.GONE);
            mRlCallInfoContainer.setVisibility(View.VISIBLE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlVolumeManagerLayout.setVisibility(View.VISIBLE);
            mIbMic.setVisibility(View.GONE);
            mIbZoomOut.setVisibility(View.GONE);

            mLlActionContainer.setVisibility(View.VISIBLE);
            mRlOutgoingActionManager.setVisibility(View.GONE);
            mRlIncomingActionManager.setVisibility(View.VISIBLE);
            mRlTalkingActionManager.setVisibility(View.GONE);

            mTvCallStatus.setText(CallActivityParamsTools.getStatusDescription(mResources, params));
            mTvCallDisplayname.setText(CallActivityParamsTools.getRemoteDisplayname(mResources, params));
            mTvCallStatus.setVisibility(View.GONE);
            // Keeps the landscape bar consistent with the portrait incoming group in case the user
            // switches to full screen.
            showIncomingLandButton();
        }

        return ret;
    }

    /**
     * 显示预览视图
     *
     * @return
     */
    @Override
    public int showPreviewCall(CallActivityParams params) {
        // Preview state: the remote and local video are shown before the call is answered,
        // alongside the incoming actions. The local container is not emptied here, so surfaces
        // attached by loadSurfaceViews stay in place. Mic and zoom are shown so the preview can be
        // muted or viewed full screen.
        int ret = 0;
        boolean check = (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlLocalVideo == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallSip == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null);
        if (check) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            initCallToolBar(params.remoteDisplayname);
            mTvCallSip.setText(params.remoteUsername);
            mLlTooBar.setVisibility(View.VISIBLE);
            mRlRemoteVideo.setVisibility(View.VISIBLE);
            mRlLocalVideo.setVisibility(View.VISIBLE);
            mRlCallInfoContainer.setVisibility(View.GONE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlVolumeManagerLayout.setVisibility(View.VISIBLE);
            mIbMic.setVisibility(View.VISIBLE);
            mIbZoomOut.setVisibility(View.VISIBLE);

            mLlActionContainer.setVisibility(View.VISIBLE);
            mRlOutgoingActionManager.setVisibility(View.GONE);
            mRlIncomingActionManager.setVisibility(View.VISIBLE);
            mRlTalkingActionManager.setVisibility(View.GONE);
            showIncomingLandButton();
        }

        return ret;
    }

    /**
     * 显示对讲
     *
     * @return
     */
    @Override
    public int showVideoTalkingCall(CallActivityParams params) {
        // Video talk state: video areas, the mic and zoom buttons and the talking action group are
        // shown, the landscape bar gets the talking buttons, the unlock control follows the call
        // parameters, and the timer restarts.
        int ret = 0;
        boolean check = (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlLocalVideo == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallSip == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null);
        if (check) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            initCallToolBar(params.remoteDisplayname);
            mTvCallSip.setText(params.remoteUsername);
            // When landscape was requested through zoom-out, the portrait toolbar and action bars
            // are left as they are, so a state update does not break the full-screen view.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mLlTooBar.setVisibility(View.VISIBLE);
                mRlFullScreenBottom.setVisibility(View.GONE);
                mRlFullScreenHeadLayout.setVisibility(View.GONE);
                mRlVolumeManagerLayout.setVisibility(View.VISIBLE);
                mLlActionContainer.setVisibility(View.VISIBLE);
            }
            mRlRemoteVideo.setVisibility(View.VISIBLE);
            mRlLocalVideo.setVisibility(View.VISIBLE);
            mRlCallInfoContainer.setVisibility(View.GONE);
            mIbMic.setVisibility(View.VISIBLE);
            mIbZoomOut.setVisibility(View.VISIBLE);

            mRlOutgoingActionManager.setVisibility(View.GONE);
            mRlIncomingActionManager.setVisibility(View.GONE);
            mRlTalkingActionManager.setVisibility(View.VISIBLE);
            // Sets the landscape buttons by the same unlock rule that is applied to the portrait
            // unlock group below.
            showTalkingLandButton(params);

            if (CallActivityParamsTools.isUnlockEnable(params)) {
                mLlUnlockCallTalking.setVisibility(View.VISIBLE);
            } else {
                mLlUnlockCallTalking.setVisibility(View.GONE);
            }
            // startTimer resets both chronometers to the current time, so each call to this method
            // restarts the displayed duration from zero.
            startTimer();
        }

        return ret;
    }

    /***
     * 显示语音对讲:
     * @param params 来电参数
     */
    @Override
    public int showAudioTalkingCall(CallActivityParams params) {
        // Audio talk state: like the outgoing screen, the caller info is shown with video hidden,
        // but with the talking action group, an active mic button, no zoom, and the rate overlay
        // hidden because there is no video whose rates could be shown.
        int ret = 0;
        boolean check = (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlLocalVideo == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallSip == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null
                || mRlcallStatus == null
                || mTvCallStatesBitrate == null
                || mTvCallStatesFramerate == null);
        if (check) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            initCallToolBar(params.remoteDisplayname);
            mTvCallSip.setText(params.remoteUsername);
            mLlTooBar.setVisibility(View.VISIBLE);
            mRlRemoteVideo.setVisibility(View.GONE);
            // Removes any local preview left over from a video state before hiding the container.
            mRlLocalVideo.removeAllViews();
            mRlLocalVideo.setVisibility(View.GONE);
            mRlCallInfoContainer.setVisibility(View.VISIBLE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlVolumeManagerLayout.setVisibility(View.VISIBLE);
            mIbMic.setVisibility(View.VISIBLE);
            mIbZoomOut.setVisibility(View.GONE);

            mLlActionContainer.setVisibility(View.VISIBLE);
            mRlOutgoingActionManager.setVisibility(View.GONE);
            mRlIncomingActionManager.setVisibility(View.GONE);
            mRlTalkingActionManager.setVisibility(View.VISIBLE);

            mTvCallStatus.setText(CallActivityParamsTools.getStatusDescription(mResources, params));
            mTvCallDisplayname.setText(CallActivityParamsTools.getRemoteDisplayname(mResources, params));
            if (CallActivityParamsTools.isUnlockEnable(params)) {
                mLlUnlockCallTalking.setVisibility(View.VISIBLE);
            } else {
                mLlUnlockCallTalking.setVisibility(View.GONE);
            }
            // Hides the frame rate and bitrate overlay that updateVideoCallStates may have shown
            // during a video phase.
            mRlcallStatus.setVisibility(View.GONE);
            mTvCallStatesFramerate.setVisibility(View.GONE);
            mTvCallStatesBitrate.setVisibility(View.GONE);
            startTimer();
        }

        return ret;
    }

    /**
     * 显示横向布局的来电按钮
     */
    private void showIncomingLandButton() {
        // Landscape incoming state: receive and reject are shown, unlock and cancel are hidden.
        // Any missing button aborts with a log and changes nothing.
        if (mIbUnLockFull == null
                || mIbReceiveFull == null
                || mIbRejectFull == null
                || mIbCancelFull == null) {
            Log.e("bad params");
            return;
        }

        mIbReceiveFull.setVisibility(View.VISIBLE);
        mIbRejectFull.setVisibility(View.VISIBLE);
        mIbUnLockFull.setVisibility(View.GONE);
        mIbCancelFull.setVisibility(View.GONE);
    }

    /**
     * 显示横向布局的对讲按钮
     */
    private void showTalkingLandButton(CallActivityParams params) {
        // Landscape talking state: receive and reject are hidden, cancel is shown, and unlock
        // follows isUnlockEnable. A null params aborts without changing anything.
        if (mIbUnLockFull == null
                || mIbReceiveFull == null
                || mIbRejectFull == null
                || mIbCancelFull == null
                || params == null) {
            Log.e("bad params");
            return;
        }

        mIbReceiveFull.setVisibility(View.GONE);
        mIbRejectFull.setVisibility(View.GONE);
        if (CallActivityParamsTools.isUnlockEnable(params)) {
            mIbUnLockFull.setVisibility(View.VISIBLE);
        } else {
            mIbUnLockFull.setVisibility(View.GONE);
        }

        mIbCancelFull.setVisibility(View.VISIBLE);
    }

    /**
     * 加载视频
     * 1. 获取远程视频对象,本地视频
     * 2. 显示到主界面
     *
     * @return
     */
    @Override
    public int loadSurfaceViews(int callId, SurfaceViewsParams params) {
        // Replaces whatever was in both containers with the surfaces supplied in params and
        // restarts the timer. The callId argument is not used here.
        int ret = 0;
        if (null == params
                || null == mRlRemoteVideo
                || null == mRlLocalVideo) {
            ret = -1;
        } else {
            // Emptying first matters because addView throws IllegalStateException for a child that
            // still has a parent, and it prevents duplicate surfaces when this is called again.
            mRlLocalVideo.removeAllViews();
            // Resizes the local container to one fifth of the screen before the preview is added.
            loadLocalVideo();
            mRlLocalVideo.addView(params.localVideo);

            mRlRemoteVideo.removeAllViews();
            mRlRemoteVideo.addView(params.remoteVideo);
            startTimer();
        }
        return ret;
    }

    /***
     * 加载rtsp
     * 1. 检查参数是否有效
     * 2. 检查rtsp是否已经存在
     * 3. 如果不存在,进行显示
     * @param params 来电参数
     * @return 返回执行结果
     */
    @Override
    public int loadRtspSurfaceViews(CallActivityParams params) {
        // Creates the RTSP player only on the first call. While mRtspVideoView is set, later calls
        // leave the current stream alone and still return 0. A null params or remote container
        // returns -1.
        int ret = 0;
        if (null == params
                || mRlRemoteVideo == null) {
            ret = -1;
        } else {
            if (null == mRtspVideoView) {
                // 如果不存在，创建
                /* 清除其他的视图 */
                mRlRemoteVideo.removeAllViews();

                /* 加载rtsp */
                mRtspVideoView = new RtspVideoView(this, mCallPresenter);
                // Stops the new player before starting playback, then plays the stream at
                // params.rtspAddress with params.rtspCaching and without audio.
                mRtspVideoView.stop();
                mRtspVideoView.requestFocus();
                mRtspVideoView.playWithoutAudio(params.rtspCaching, params.rtspAddress);

                /* 显示 */
                mRlRemoteVideo.removeAllViews();
                // The remote container is emptied again just before the player is attached, so it
                // ends up holding only this view.
                mRlRemoteVideo.addView(mRtspVideoView);

                /* 开启定时器 */
                startTimer();
            }
        }

        return ret;
    }

    /**
     * 销毁rstp
     *
     * @param params
     * @return
     */
    @Override
    public int unloadRtspSurfaceView(CallActivityParams params) {
        // Returns -1 and changes nothing when there is no player, it is not playing, or an
        // argument is null. Otherwise it detaches the player, stops the timer, goes back to
        // portrait, stops playback and clears the field, so the next load creates a new player.
        int ret = -1;
        if (null == mRtspVideoView
                || !mRtspVideoView.isPlaying()
                || null == params
                || mRlRemoteVideo == null) {
            ret = -1;
        } else {
            mRlRemoteVideo.removeAllViews();
            stopTimer();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mRtspVideoView.stop();
            mRtspVideoView = null;
            ret = 0;
        }

        return ret;
    }

    /**
     * 挂断电话
     * 退出activity
     * @return
     */
    @Override
    public int handupCall() {
        // Called by the presenter when the call ends; closing the screen is all that remains for
        // the view to do.
        finish();
        return 0;
    }


    /**
     * 改变MIC
     *
     * @return
     */
    @Override
    public int changeMic() {
        // Sets both mic icons to the unmuted drawable; mIsMute is not changed here.
        int ret = 0;
        if (mIbMic == null || mIbMicFull == null) {
            ret = -1;
        } else {
            mIbMic.setBackgroundResource(R.drawable.call_btn_mic);
            mIbMicFull.setBackgroundResource(R.drawable.call_btn_mic);
        }
        return ret;
    }

    /**
     * 改变MIC状态为禁言
     *
     * @return
     */
    @Override
    public int changeMicMute() {
        // Sets both mic icons to the muted drawable; like changeMic, it only updates the icons.
        int ret = 0;
        if (mIbMic == null || mIbMicFull == null) {
            ret = -1;
        } else {
            mIbMic.setBackgroundResource(R.drawable.call_btn_mic_mute);
            mIbMicFull.setBackgroundResource(R.drawable.call_btn_mic_mute);
        }
        return ret;
    }

    /**
     * 展示信息提示
     *
     * @param tips 信息内容
     * @return
     */
    @Override
    public int showTips(String tips) {
        // Returns -1 before initPresenter has set mContext; otherwise the text is handed to
        // ToastTools.showTipsByTrans.
        int ret = 0;
        if (mContext == null) {
            ret = -1;
        } else {
            ToastTools.showTipsByTrans(mContext, tips);
        }

        return ret;
    }

    /**
     * 当rtsp视频加载失败时,在界面上显示信息提示
     *
     * @return
     */
    @Override
    public int showRtspVideoError() {
        // Stops the timer so the duration does not keep running for a stream that failed to load,
        // then shows the load-failed message.
        stopTimer();
        ToastTools.showTips(this, R.string.common_load_video_failed);
        return 0;
    }

    /**
     * 更新视频支持状态
     * 1. 检查是否显示视频状态
     * 2. 检查帧率,比特率
     * 3. 显示指定的视频信息
     *
     * @param framerate  帧率
     * @param bitrate    比特率
     * @param isShowRate 是否显示帧率和比特率
     * @return
     */
    @Override
    public int updateVideoCallStates(int framerate, int bitrate, boolean isShowRate) {
        // With isShowRate true the overlay shows the values with units, for example 25 and 512
        // give "25 fps" and "512 kbps". With false all three views are hidden and the numbers are
        // ignored.
        int ret = 0;
        if (null == mRlcallStatus
                || null == mTvCallStatesBitrate
                || null == mTvCallStatesFramerate) {
            ret = -1;
        } else {
            if (isShowRate) {
                mRlcallStatus.setVisibility(View.VISIBLE);
                mTvCallStatesFramerate.setVisibility(View.VISIBLE);
                mTvCallStatesBitrate.setVisibility(View.VISIBLE);
                mTvCallStatesFramerate.setText(String.valueOf(framerate)
                        + " fps");
                mTvCallStatesBitrate.setText(String.valueOf(bitrate)
                        + " kbps");
            } else {
                mRlcallStatus.setVisibility(View.GONE);
                mTvCallStatesFramerate.setVisibility(View.GONE);
                mTvCallStatesBitrate.setVisibility(View.GONE);
            }
        }
        return ret;
    }

    /***
     * 检查开关音视频通话
     * 1. 检查是否需要切换
     * 2. 如果需要,弹窗显示
     * @param framerate 帧率
     * @param bitrate 比特率
     * @return 执行结果
     */
    @Override
    public int checkSwitchAv(int framerate, int bitrate) {
        // 判断是否满足自动切换条件
        if (framerate < 5
                && bitrate < 100) {
            // A sample counts as low only when both framerate < 5 and bitrate < 100. For example,
            // eleven low samples in a row take the count to 11, which exceeds 10 and brings up the
            // dialog. A sample with fps 5 or bitrate 100 resets the count.
            mTimerCount++;
            if (mTimerCount > 10) {
                // The count is not reset here, so further low samples call showSwitchAvDialog
                // again; it builds the dialog only while mConfirmDialog is null.
                showSwitchAvDialog();
            }
        } else {
            mTimerCount = 0;
        }

        return 0;
    }

    /**
     * 重启App
     * <p>
     * 1. 检查参数是否有效
     * 2. 通过中介者重启App
     *
     * @return 返回执行结果
     */
    @Override
    public int restartApp() {
        // Returns -1 when the presenter has not been created yet; otherwise the presenter performs
        // the restart.
        int ret = 0;
        if (mCallPresenter == null) {
            ret = -1;
        } else {
            mCallPresenter.restartApp();
        }

        return ret;
    }

    /***
     * 显示开关音视频通话的确定弹窗
     * 1. 检查参数是否有效
     * 2. 是否存在弹窗
     * 3. 显示弹窗
     * @return 函数返回值
     */
    private int showSwitchAvDialog() {
        // mConfirmDialog is the base class's shared dialog field, and a new dialog is built only
        // while it is null. The first listener only dismisses the dialog; the second dismisses it
        // and asks the presenter to switch the call with switchCallAV.
        int ret = 0;
        if (mContext == null
                || mCallPresenter == null) {
            ret = -1;
        } else {
            if (null == mConfirmDialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                mConfirmDialog = builder.create();
                showCommonDialog(mConfirmDialog,
                        mContext.getString(R.string.common_dialog_waring_title),
                        mContext.getString(R.string.common_switch_av_call),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmDialog.dismiss();
                                mCallPresenter.switchCallAV();
                            }
                        });
            }
        }

        return ret;
    }

    /**
     * 加载本地视频
     */
    private int loadLocalVideo() {
        // Makes the local preview one fifth of the screen, with the long side following the
        // display rotation. For example, a 1080x1920 screen at ROTATION_0 gives width 216 and
        // height 384, and at ROTATION_90 gives width 384 and height 216. Integer division drops
        // any remainder.
        int ret = 0;
        if (mResources == null
                || mRlLocalVideo == null) {
            ret = -1;
        } else {
            DisplayMetrics dm = mResources.getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = mRlLocalVideo.getLayoutParams();
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    // Rotated 90 or 270 degrees: width takes the larger screen dimension and
                    // height the smaller.
                    layoutParams.width = dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;
                    layoutParams.height = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
                    break;
                default:
                    // Any other rotation (0 or 180): width takes the smaller dimension and height
                    // the larger.
                    layoutParams.width = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
                    layoutParams.height = dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;
                    break;
            }
            layoutParams.width /= 5;
            layoutParams.height /= 5;
            mRlLocalVideo.setLayoutParams(layoutParams);
        }

        return ret;
    }

    /**
     * 改变mute模式
     *
     * @return
     */
    private int changeMute() {
        // Flips the local flag and sends the new state to the presenter; the icons change only
        // when changeMic or changeMicMute is called.
        if (mIsMute) {
            mIsMute = false;
        } else {
            mIsMute = true;
        }
        mCallPresenter.changeMute(mIsMute);
        return 0;
    }

    /**
     * 开始计时器
     */
    private int startTimer() {
        // Stops first so a running timer is restarted rather than run twice. Both chronometers get
        // the current elapsed-realtime base, so both count up from 00:00 together.
        int ret = 0;
        if (mTimeKeeper == null
                || mTimeKeeperFull == null
                || mRlTimeManager == null) {
            ret = -1;
        } else {
            stopTimer();
            // In requested landscape the portrait time bar stays hidden, because the full-screen
            // header carries its own chronometer.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mRlTimeManager.setVisibility(View.VISIBLE);
            }
            mTimeKeeperFull.setBase(SystemClock.elapsedRealtime());
            mTimeKeeper.setBase(SystemClock.elapsedRealtime());
            mTimeKeeper.start();
            mTimeKeeperFull.start();
        }
        return ret;
    }

    /**
     * 停止计时器
     */
    private int stopTimer() {
        // Hides the portrait time bar and stops both chronometers, which also stops the ticks that
        // refresh the date labels.
        int ret = 0;
        if (mTimeKeeper == null
                || mTimeKeeperFull == null) {
            ret = -1;
        } else {
            mRlTimeManager.setVisibility(View.GONE);
            mTimeKeeperFull.stop();
            mTimeKeeper.stop();
        }
        return ret;
    }

    /**
     * 切换到横向全屏视图
     *
     * @return
     */
    private int showZoomOutView() {
        // Requests landscape, hides the portrait toolbar, volume, action and time bars, and shows
        // the full-screen header, bottom bar and volume bar background.
        int ret = 0;
        if (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            mLlTooBar.setVisibility(View.GONE);
            mRlFullScreenBottom.setVisibility(View.VISIBLE);
            mRlFullScreenHeadLayout.setVisibility(View.VISIBLE);
            mRlVolumeManagerLayout.setVisibility(View.GONE);
            mLlActionContainer.setVisibility(View.GONE);
            mRlTimeManager.setVisibility(View.GONE);
            mRlFullVolumeBarBackground.setVisibility(View.VISIBLE);
        }

        return ret;
    }

    /**
     * 切换回竖向视图
     *
     * @return 函数返回值
     */
    private int showZoomInView() {
        // Undoes showZoomOutView: requests portrait, restores the toolbar, volume, action and time
        // bars, and hides the full-screen parts.
        int ret = 0;
        if (mRlRemoteVideo == null
                || mRlFullScreenBottom == null
                || mIbMic == null
                || mRlFullScreenHeadLayout == null
                || mIbZoomOut == null
                || mRlCallInfoContainer == null
                || mRlOutgoingActionManager == null
                || mRlIncomingActionManager == null
                || mRlTalkingActionManager == null
                || mRlVolumeManagerLayout == null
                || mTvCallStatus == null
                || mTvCallDisplayname == null
                || mLlActionContainer == null
                || mLlTooBar == null) {
            Log.e("Get key objects failed");
            ret = -1;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mLlTooBar.setVisibility(View.VISIBLE);
            mRlFullScreenBottom.setVisibility(View.GONE);
            mRlFullScreenHeadLayout.setVisibility(View.GONE);
            mRlVolumeManagerLayout.setVisibility(View.VISIBLE);
            mLlActionContainer.setVisibility(View.VISIBLE);
            mRlTimeManager.setVisibility(View.VISIBLE);
            mRlFullVolumeBarBackground.setVisibility(View.GONE);
        }

        return ret;
    }

    /**
     * 改变音量控制是否可见
     */
    private void changeVolumeControlVisible() {
        // Toggles only the volume bar that belongs to the current configuration orientation,
        // switching it between VISIBLE and INVISIBLE. INVISIBLE keeps the bar's space in the
        // layout, so the surrounding controls do not shift when it is toggled.
        if (mLlVolumeControlBar == null
                || mLlVolumeControlBarFull == null) {
            Log.e("bad params");
            return;
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 使用INVISIBLE而不是GONE
            mLlVolumeControlBar.setVisibility(mLlVolumeControlBar.getVisibility() == View.INVISIBLE ? View.VISIBLE :
                    View.INVISIBLE);
        } else {
            // 使用INVISIBLE而不是GONE
            mLlVolumeControlBarFull.setVisibility(mLlVolumeControlBarFull.getVisibility() == View.INVISIBLE ? View
                    .VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 音量减
     *
     * @return
     */
    private int volumeSub() {
        // Steps both bars down by one. SeekBar clamps progress to its range, and onProgressChanged
        // bumps 0 back to 1, so for example stepping down from 1 leaves the volume at 1.
        mSbVolumeBar.setProgress(mSbVolumeBar.getProgress() - 1);
        mSbVolumeBarFull.setProgress(mSbVolumeBarFull.getProgress() - 1);
        return 0;
    }

    /**
     * 音量加
     *
     * @return
     */
    private int volumeAdd() {
        // Steps both bars up by one; at max the value stays clamped. Only the bar matching the
        // current orientation forwards the change to the presenter.
        mSbVolumeBar.setProgress(mSbVolumeBar.getProgress() + 1);
        mSbVolumeBarFull.setProgress(mSbVolumeBarFull.getProgress() + 1);

        return 0;
    }

    /**
     * 时间改变
     */
    private void onDateChanged() {
        if (mTvDate == null
                || mTvTime == null
                || mTvDateFull == null
                || mTvTimeFull == null) {
            return;
        } else {
            // Gets the current time in "yyyy-MM-dd HH:mm:ss" form and splits it at the single
            // space: str[0] is the date part and str[1] the time part, each written to both
            // orientations' labels.
            String time = DateTools.updateDate("yyyy-MM-dd HH:mm:ss");
            String[] str = time.split(" ");

            mTvDate.setText(str[0]);
            mTvDateFull.setText(str[0]);

            mTvTime.setText(str[1]);
            mTvTimeFull.setText(str[1]);
        }
    }

    /**
     * 音量改变
     *
     * @param progress
     */
    private void onChangeVolume(int progress) {
        // Progress 0 switches both speaker icons to the muted drawable and anything higher to the
        // normal one. The value is then passed to the presenter as the call volume.
        if (mIbSpeaker == null || mIbSpeakerFull == null) {
            Log.e("bad params");
            return;
        }

        if (progress == 0) {
            mIbSpeaker.setBackgroundResource(R.drawable.call_btn_speaker_mute);
            mIbSpeakerFull.setBackgroundResource(R.drawable.call_btn_speaker_mute);
        } else {
            mIbSpeaker.setBackgroundResource(R.drawable.call_btn_speaker);
            mIbSpeakerFull.setBackgroundResource(R.drawable.call_btn_speaker);
        }
        mCallPresenter.changeVolumeCall(progress);
    }

    /**
     * 对于物理按键的监听
     * 1. 监听back键,挂断本次通话,退出
     * 2. 其他使用默认处理函数
     *
     * @param keyCode
     * @param event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hangs up through the presenter and closes the screen at once, consuming the event.
        // Every other key goes to the default handling.
        boolean isHandle = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                mCallPresenter.hangupCall();
                finish();
                isHandle = true;
                break;
            default:
                isHandle = super.onKeyDown(keyCode, event);
                break;
        }
        return isHandle;
    }

    // Clicks go to ButtonClickListener, so this activity-level handler does nothing.
    @Override
    public void onClick(View v) {
    }

    /**
     * 调整视频角度
     *
     * @param degree
     * @return
     */
    public int rotateCallCameraView(int degree) {
        // Returns -1 when there is no presenter; otherwise returns whatever the presenter's
        // rotation call returns.
        if (null == mCallPresenter) {
            return -1;
        }
        return mCallPresenter.rotateCallCameraView(degree);
    }

    /**
     * 返回是否是对讲中
     *
     * @return
     */
    public boolean isVideoTalkingCall() {

        // False while the presenter is null, so sensor events arriving early do not rotate the
        // camera.
        return (null != mCallPresenter)
                && mCallPresenter.isVideoTalkingCall();
    }

    /**
     * 屏幕方向监听函数
     */
    private class MyOrientationEventListener extends OrientationEventListener {

        /**
         * Last rotation forwarded; -1 guarantees the first valid reading is sent, and repeats of
         * the same value are skipped.
         */
        private int mLastDegree = -1;

        public MyOrientationEventListener(Context context) {
            // SENSOR_DELAY_NORMAL sets the sensor rate used for orientation updates.
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        /**
         * Maps a sensor angle to 0, 90, 180 or 270 when it lies within about 15 degrees of a
         * quarter turn and the display rotation is in the expected pair; otherwise it returns -1.
         * For example, sensor 88 with ROTATION_90 gives 180, sensor 88 with ROTATION_0 gives -1,
         * and sensor 5 with ROTATION_0 gives 270. ORIENTATION_UNKNOWN (-1) is below 15, so it
         * falls into the upright branch and also gives 270 at ROTATION_0.
         */
        private int getCurrentOrientation(int naturalOrient, int orientation) {
            int o = -1;
            if (orientation >= 15 && orientation <= 345) {
                if (orientation > 75 && orientation < 105) {
                    // 横向右边
                    if (naturalOrient == Surface.ROTATION_270 || naturalOrient == Surface.ROTATION_90) {
                        o = 180;
                    }
                } else if (orientation > 165 && orientation < 195) {
                    // 反过来竖
                    if (naturalOrient == Surface.ROTATION_0 || naturalOrient == Surface.ROTATION_180) {
                        o = 90;
                    }
                } else if (orientation > 255 && orientation < 285) {
                    // 横向左边
                    if (naturalOrient == Surface.ROTATION_270 || naturalOrient == Surface.ROTATION_90) {
                        o = 0;
                    }
                }
            } else {
                // 正常的竖着
                if (naturalOrient == Surface.ROTATION_0 || naturalOrient == Surface.ROTATION_180) {
                    o = 270;
                }
            }
            return o;
        }

        @Override
        public void onOrientationChanged(int degree) {
            // The display's current rotation decides which sensor bands are accepted in
            // getCurrentOrientation.
            Display display = getWindowManager().getDefaultDisplay();
            int naturalOrient = display.getRotation();
            degree = getCurrentOrientation(naturalOrient, degree);

            // Forwards only a valid degree, only during a video talk, and only when it differs
            // from the last one sent.
            if (degree >= 0 && isVideoTalkingCall() && mLastDegree != degree) {
                mLastDegree = degree;
                CallActivity.this.rotateCallCameraView(mLastDegree);
            }
        }
    }

    /**
     * 内部类定义监听事件
     * 处理各种按钮的触发事件
     */
    private class ButtonClickListener implements View.OnClickListener,
            RadioGroup.OnCheckedChangeListener, View.OnTouchListener,
            AdapterView.OnItemClickListener, TextWatcher, SeekBar.OnSeekBarChangeListener {

        /**
         * Implements several listener interfaces, but only the click, text-change and seek-bar
         * callbacks do any work. Clicks are ignored until the presenter exists.
         */
        @Override
        public void onClick(View v) {
            if (null == mCallPresenter) {
                return;
            }

            int viewId = v.getId();
            // Portrait and landscape ids for the same action share a branch, so both copies of a
            // control behave the same.
            if (viewId == R.id.btn_reject_call_send
                    || viewId == R.id.btn_cancel_call_talking
                    || viewId == R.id.btn_reject_call_coming
                    || viewId == R.id.btn_reject_call_land
                    || viewId == R.id.btn_cancel_call_land) {
                // 取消/拒绝通话按钮(含全屏)
                mCallPresenter.hangupCall();
            } else if (viewId == R.id.btn_receive_call_coming
                    || viewId == R.id.btn_receive_call_land) {
                // 来电接收按钮(含全屏)
                mCallPresenter.acceptCall();
            } else if (viewId == R.id.btn_capture_call_coming
                    || viewId == R.id.btn_capture_call_land
                    || viewId == R.id.btn_capture_call_talking) {
                // 拍抓图按钮(含全屏)
                mCallPresenter.callCapture();
            } else if (viewId == R.id.btn_unlock_call_talking
                    || viewId == R.id.btn_unlock_call_land) {
                // 开锁按钮(含全屏)
                mCallPresenter.unlockDoor();
            } else if (viewId == R.id.ib_call_mic
                    || viewId == R.id.ib_mic_call_land) {
                // MIC按钮(含全屏)
                changeMute();
            } else if (viewId == R.id.ib_call_zoom_out) {
                // 切换全屏按钮
                showZoomOutView();
            } else if (viewId == R.id.ib_call_zoom_in) {
                // 退出全屏按钮
                showZoomInView();
            } else if (viewId == R.id.ib_call_speaker
                    || viewId == R.id.ib_speaker_call_land) {
                // 音量按钮(含全屏)
                changeVolumeControlVisible();
            } else if (viewId == R.id.ll_discreet_volume_sub
                    || viewId == R.id.ll_discreet_volume_sub_full) {
                // 音量减按钮(含全屏)
                volumeSub();
            } else if (viewId == R.id.ll_discreet_volume_add
                    || viewId == R.id.ll_discreet_volume_add_full) {
                // 音量加按钮(含全屏)
                volumeAdd();
            } else if (viewId == R.id.ib_navigation_bar_back_land) {
                // The landscape header's back arrow hangs up, like the toolbar's back arrow in
                // portrait.
                mCallPresenter.hangupCall();
            } else {
                // Any id not handled above is logged and otherwise ignored.
                Log.e("Bad view id " + viewId);
            }
        }

        //////////////////////////// 监听 ///////////////////////////////
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves touch events to the view's normal handling.
            return false;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 检查时间是否发生改变
            if (!mTimeNow.equals(s.toString())) {
                // Both chronometers tick with nearly the same base and therefore the same text.
                // For example, when both show "00:05", the first one to fire refreshes the labels
                // and stores the text, and the second one matches mTimeNow and is skipped.
                onDateChanged();
                mTimeNow = s.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * @param seekBar seekbar
         * @param progress 进度
         * @param fromUser 是否从用户来
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 解决音量0的问题
            if (progress == 0) {
                // setProgress(1) fires this callback again with 1, which then takes the else
                // branch, so the volume cannot reach 0 through the bars. Updates from the bar of
                // the other orientation are not forwarded, which keeps the paired setProgress
                // calls from sending the volume twice.
                seekBar.setProgress(1);
            } else {
                // 区分点击事件是谁触发的
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        && R.id.sb_discreet_volume_bar == seekBar.getId()) {
                    // 音量发生变化
                    onChangeVolume(progress);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && R.id.sb_discreet_volume_bar_full == seekBar.getId()) {
                    // 音量发生变化
                    onChangeVolume(progress);
                }
            }
        }

        /**
         * Only progress changes matter; the start and end of a drag need no handling.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
