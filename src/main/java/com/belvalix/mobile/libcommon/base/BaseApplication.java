/*
 * Application subclass that, only in the app's main process, loads the native libraries, fetches
 * each model singleton into protected fields, starts MainService and begins counting started
 * activities, then marks initialization as finished. It also hands out one shared Volley request
 * queue built on the application object. Through a push-agent callback it forwards the push token
 * as a MessageEvent to subscribers tagged "MainService". Other code can poll
 * getIsInitApplicationFinish and getAppCount to learn whether setup ran in this process and
 * whether any activity is currently started.
 */
package com.belvalix.mobile.libcommon.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.model.call.SipModel;
import com.belvalix.mobile.libcommon.model.call.StatusModel;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.AudioCodecModel;
import com.belvalix.mobile.libcommon.model.config.AudioModel;
import com.belvalix.mobile.libcommon.model.config.AutopConfigModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.model.config.EventModel;
import com.belvalix.mobile.libcommon.model.config.HistoryModel;
import com.belvalix.mobile.libcommon.model.config.LogModel;
import com.belvalix.mobile.libcommon.model.config.MessageModel;
import com.belvalix.mobile.libcommon.model.config.NetworkModel;
import com.belvalix.mobile.libcommon.model.config.SettingModel;
import com.belvalix.mobile.libcommon.model.config.TmpPrivateKeyModel;
import com.belvalix.mobile.libcommon.model.config.VideoCodecModel;
import com.belvalix.mobile.libcommon.model.config.VideoModel;
import com.belvalix.mobile.libcommon.model.media.MediaModel;
import com.belvalix.mobile.libcommon.model.net.NetModel;
import com.belvalix.mobile.libcommon.model.notifacition.NotifiyModel;
import com.belvalix.mobile.libcommon.service.MainService;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.OsTools;
import com.belvalix.mobile.libcommon.utils.PackageTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.simple.eventbus.EventBus;

public class BaseApplication extends android.app.Application{

    public static final String TAG = BaseApplication.class.getSimpleName();

    /**
     * Model references are protected so subclasses can reach them; they stay null in any process
     * other than the main one, because initModel runs only there.
     */
    protected TmpPrivateKeyModel mTmpPrivateKeyModel = null;
    protected NetModel mNetModel = null;
    protected AccountModel mAccountModel = null;
    protected AutopConfigModel mAutopConfigModel = null;
    protected DeviceModel mDeviceModel = null;
    protected NetworkModel mNetworkModel = null;
    protected SettingModel mSettingModel = null;
    protected StatusModel mStatusModel = null;
    protected SipModel mSipModel = null;
    protected AudioModel mAudioModel = null;
    protected VideoModel mVideoModel = null;
    protected AudioCodecModel mAudioCodecModel= null;
    protected VideoCodecModel mVideoCodecModel = null;
    protected HistoryModel mHistoryModel = null;
    protected MessageModel mMessageModel = null;
    protected LogModel mLogModel = null;
    protected EventModel mEventModel =  null;
    protected MediaModel mMediaModel = null;
    protected NotifiyModel mNotifiyModel = null;
    /**
     * Created lazily on the first request and then shared by every caller for the life of the
     * process.
     */
    private static RequestQueue mVolleyRequestQueue;
    /**
     * Count of activities started minus those stopped; it is 0 when no activity is in the started
     * state, for example after the user leaves the app.
     */
    private int mAppCount = 0;
    /**
     * Set at the end of onCreate in every process, including the ones that skip initApplication.
     */
    private static BaseApplication mApplication;

    private boolean mIsApplicationlInited = false;

    /**
     * Synchronized so two threads asking at once cannot both create a queue; it builds on
     * mApplication, so it must not be called before onCreate has run.
     */
    public static synchronized RequestQueue getVolleyRequestQueue(){
        if (mVolleyRequestQueue == null){
            mVolleyRequestQueue = Volley.newRequestQueue(mApplication);
        }
        return mVolleyRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Android creates a separate Application instance for each process of the app; comparing
        // the process name with the package name limits native loading, model setup and the
        // service start to the main process.
        String name = SystemTools.getProcessName(this, android.os.Process.myPid());
        if(name != null && name.equalsIgnoreCase(PackageTools.getPackageName(this))){
            initApplication();
        }
        mApplication = this;
    }

    private void initUPushAgent() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // The token travels as the event's object under CTRL_GET_UMENGPUSH_TOKEN, and the
                // "MainService" tag means only subscribers registered under that tag receive it.
                Log.d("UPushToken:", deviceToken);
                MessageEvent mse = new MessageEvent();
                mse.id = BaseMessageDefined.CTRL_GET_UMENGPUSH_TOKEN;
                mse.object = deviceToken;
                EventBus.getDefault().post(mse, "MainService");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    private void initApplication() {
        // Order is native libraries, then models, then the service, then the lifecycle listener;
        // the flag is set last, so it stays false if any earlier step throws, for example on a
        // missing library.
        loadUserLibs();
        initModel();
        initService();
        initListener();
        mIsApplicationlInited = true;
    }

    private void initPush() {
        if(OsTools.getSystem() != "sys_miui" && OsTools.getSystem() != "sys_emui" ) {
            initUPushAgent();
        }
    }

    private void initListener() {
        registerActivityListener();
    }

    private void initService() {
        Intent i = new Intent(this, MainService.class);
        startService(i);
    }

    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Start and stop callbacks pair up per activity, so with two screens started and
                // one of them stopped the count is 1.
                mAppCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mAppCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public int getAppCount(){
        return mAppCount;
    }

    public boolean getIsInitApplicationFinish(){
        return mIsApplicationlInited;
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices, so
        // deInitModel cannot be counted on to run.
        super.onTerminate();
        deInitModel();
    }

    /**
     * Every model receives the application context through getInstance; the method always returns
     * 0.
     */
    private int initModel() {
        mTmpPrivateKeyModel = TmpPrivateKeyModel.getInstance(this);
        mNetModel = NetModel.getInstance(this);
        mMediaModel = MediaModel.getInstance(this);
        mSettingModel = SettingModel.getInstance(this);
        mStatusModel = StatusModel.getInstance(this);
        mAccountModel = AccountModel.getInstance(this);
        mAutopConfigModel = AutopConfigModel.getInstance(this);
        mDeviceModel = DeviceModel.getInstance(this);
        mNetworkModel = NetworkModel.getInstance(this);
        mAudioCodecModel = AudioCodecModel.getInstance(this);
        mVideoCodecModel = VideoCodecModel.getInstance(this);
        mAudioModel = AudioModel.getInstance(this);
        mVideoModel = VideoModel.getInstance(this);
        mHistoryModel = HistoryModel.getInstance(this);
        mMessageModel = MessageModel.getInstance(this);
        mSipModel = SipModel.getInstance(this);
        mLogModel = LogModel.getInstance(this);
        mEventModel = EventModel.getInstance(this);
        mNotifiyModel = NotifiyModel.getInstance(this);
        return 0;
    }

    /**
     * Each name maps to lib<name>.so in the app's native folder; a missing library throws
     * UnsatisfiedLinkError, which aborts initApplication before the models are built.
     */
    private void loadUserLibs() {
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("mediaengine");
        System.loadLibrary("tinyxml");
        System.loadLibrary("rllog");
        System.loadLibrary("rllib");
        System.loadLibrary("stun");
        System.loadLibrary("mobilecallback");
        System.loadLibrary("SIP");
        System.loadLibrary("cscomm");
        System.loadLibrary("dclientapi");
    }

    /**
     * Clears only this object's references, roughly in reverse order of creation; always returns
     * 0.
     */
    private int deInitModel() {
        mNotifiyModel = null;
        mEventModel = null;
        mTmpPrivateKeyModel = null;
        mLogModel = null;
        mSipModel = null;
        mHistoryModel = null;
        mMessageModel = null;
        mAudioCodecModel = null;
        mVideoCodecModel = null;
        mAudioModel = null;
        mVideoModel = null;
        mAccountModel = null;
        mAutopConfigModel = null;
        mDeviceModel = null;
        mSettingModel = null;
        mNetworkModel = null;
        mStatusModel = null;
        mMediaModel = null;
        mNetModel = null;
        return 0;
    }
}
