/*
 * Runs as a sticky Android service that starts the app's intercom plumbing and routes its events.
 * onCreate registers this object on the EventBus, registers network and notification broadcast
 * receivers, and starts the native dclient link if a login flag is stored. It also starts Huawei
 * push on EMUI or MiPush elsewhere. onMessageEvent receives events tagged "MainService" on the
 * main thread: before login it only keeps push tokens, and after login it sends alarm, call,
 * registration and network events to the inherited models, dialogs and follow-up bus posts. Volley
 * requests fetch the SIP account, devices and unresolved alarm count and post alarm handling,
 * reporting back through the same bus.
 */
package com.belvalix.mobile.libcommon.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.base.BaseService;
import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.bean.SettingData;
import com.belvalix.mobile.libcommon.model.call.CallModel;
import com.belvalix.mobile.libcommon.model.call.ICallModel;
import com.belvalix.mobile.libcommon.receiver.AlarmReceiver;
import com.belvalix.mobile.libcommon.receiver.NetReceiver;
import com.belvalix.mobile.libcommon.receiver.NotificationReceiver;
import com.belvalix.mobile.libcommon.utils.DclientTread;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.OsTools;
import com.belvalix.mobile.libcommon.utils.SharedPreferencesTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.utils.URLTools;
import com.belvalix.mobile.libcommon.utils.VolleyRequestTools;
import com.belvalix.mobile.libcommon.wrapper.CbDclientWrap;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_APP_REPORT_STATUS;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_NETWORK_INFO;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_SEND_MSG_TYPE;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_SERVER_ADDRESS;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.dclient;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmDealInfoWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmInfoWrap;
import com.github.mzule.activityrouter.router.Routers;
import com.google.firebase.iid.FirebaseInstanceId;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.umeng.message.PushAgent;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the Huawei client callbacks so that the client built in initHuaweiPush reports
 * connect, suspend and failure to this same service instance.
 */
public class MainService extends BaseService implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
    /**
     * The receiver fields are null whenever their receiver is not registered: initReceiver
     * registers only when a field is null, and deInitReceiver nulls it after unregistering, so
     * repeated init and deinit calls never register a receiver twice.
     */
    private NetReceiver mNetReceiver = null;
    private NotificationReceiver mNotificationReceiver = null;
    /**
     * Holds the one keep-alive alarm this service has scheduled; triggerAlarmToKeepAlive cancels
     * it before computing and setting a new one, so at most one is pending from here.
     */
    private PendingIntent mAlarmPendingIntent=null;
    private final String mTag = MainService.class.getSimpleName();
    /**
     * Shared call model fetched by tag in onCreate; every post-login event is dropped while this
     * is null.
     */
    private ICallModel mCallModel = null;
    /**
     * Worker thread started by initDclient each time that method gets past its checks.
     */
    protected DclientTread mThread = null;
    /**
     * Set at the end of initService and exposed through getIsInitServiceFinish; it becomes true
     * even when initDclient gave up for lack of a login.
     */
    private boolean mIsServicelInited = false;
    /**
     * Built only on EMUI by initHuaweiPush; stays null on every other system.
     */
    private HuaweiApiClient client = null;

    /**
     * Flag and value pairs filled from token events; checkIsInit reads the flags,
     * getDeviceTokenByBuild reads the strings, and onDestroy resets only the flags.
     */
    private boolean mIsGetMiPushToken=false;
    private boolean mIsGetUMengToken=false;
    private boolean mIsGetHuaWeiToken=false;
    private String mMiPushToken=null;
    private String mHuaWeiToken=null;
    private String mUmengToken=null;

    /**
     * The bus registration comes before initService so that token and network events posted while
     * receivers and push start up already reach onMessageEvent. requestAppConf and saveFcmToken
     * each return -1 quietly when the network, login or models are not ready, so calling them here
     * is harmless before a login.
     */
    public void onCreate() {
        super.onCreate();
        mCallModel = CallModel.getInstance(MainService.this, mTag);
        EventBus.getDefault().register(this);
        initService();
        requestAppConf();
        saveFcmToken();
    }

    /**
     * Unregistering from the bus first stops onMessageEvent from running against receivers and a
     * dclient that are being torn down. The Huawei client is disconnected only on EMUI, the one
     * system where initPush creates it.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        deInitReceiver();
        deInitDclient();
        if(OsTools.getSystem() == "sys_emui"){
            if(client!=null){ client.disconnect(); }
        }
        mIsGetMiPushToken=false;
        mIsGetUMengToken=false;
        mIsGetHuaWeiToken=false;
    }


    /**
     * START_STICKY asks the system to recreate the service after it is killed; the intent and
     * start id are ignored because all setup lives in onCreate.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Order matters: receivers first so network changes are caught, then dclient, which reads the
     * current network data, then push. It returns 0 even when initDclient returned -1.
     */
    private int initService() {
        initReceiver(MainService.this);
        initDclient();
        initPush();
        mIsServicelInited = true;
        mNotifiyModel.showApplicationStatus();
        return 0;
    }

    /**
     * Every non-EMUI system, MIUI or not, registers with MiPush here; the UMeng token is only read
     * later, when dclient connects.
     */
    private void initPush(){
       if(OsTools.getSystem() != "sys_emui"){
           initMiPushAgent();
       }else{
           initHuaweiPush();
       }
    }

    /**
     * connect returns before the link is up; the outcome comes back through onConnected or
     * onConnectionFailed, and onConnected goes on to request the push token.
     */
    private int initHuaweiPush(){
        client = new HuaweiApiClient.Builder(this)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        client.connect();
        return 0;
    }

    /**
     * Registration runs only in the app's main process, so a service started in another process
     * does not register a second time; the log bridge is installed either way.
     */
    private void initMiPushAgent() {
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        initMiLogger();
    }

    /**
     * Sends MiPush SDK log lines to logcat at debug level under this service's tag; setTag is
     * ignored, so every line uses mTag.
     */
    private void initMiLogger() {
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                android.util.Log.d(mTag, content, t);
            }

            @Override
            public void log(String content) {
                android.util.Log.d(mTag, content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    /**
     * Looks for a running process whose pid is this one and whose name equals the package name,
     * which is the default name of an app's main process. It returns false when this pid runs
     * under any other process name.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns -1 when mNetModel is null, no login flag is stored, or the access server or port is
     * empty. Otherwise it gives dclient the server address and the current network data, registers
     * the callback wrapper, starts a worker thread and returns 0. The port is stored as a string,
     * so "8443" becomes the int 8443 here.
     */
    private int initDclient() {
        int ret = -1;
        if (mNetModel != null) {
            Boolean isLogin= SharedPreferencesTools.getBoolean(MainService.this, "server_data",
                    "is_login", false);
            if(isLogin) {
                DCLIENT_WRAP_SERVER_ADDRESS serverAddress = new DCLIENT_WRAP_SERVER_ADDRESS();
                String accessServer = URLTools.getAccessServer(MainService.this);
                String accessPort = URLTools.getAccessServerPort(MainService.this);
                // Bails out before touching dclient, so nothing native is configured without both
                // parts of the address.
                if(SystemTools.isEmpty(accessServer) || SystemTools.isEmpty(accessPort)){
                    return ret;
                }
                serverAddress.setIpaddr(accessServer);
                serverAddress.setPort(Integer.valueOf(accessPort).intValue());
                // The address and network info are set before the callback is registered and the
                // worker thread starts, so the thread begins with a complete configuration.
                dclient.setServerAddr(serverAddress);
                DCLIENT_WRAP_NETWORK_INFO networkInfo = new DCLIENT_WRAP_NETWORK_INFO();
                networkInfo.setIpaddr(mNetModel.getIpAddr());
                networkInfo.setDns1(mNetModel.getPriDns());
                networkInfo.setDns2(mNetModel.getBakDns());
                networkInfo.setGateway(mNetModel.getGateway());
                networkInfo.setMask(mNetModel.getNetmask());
                dclient.setNetworkStatus(networkInfo);
                dclient.registerDclientCb(CbDclientWrap.getInstance());
                mThread = new DclientTread(getClass().getCanonicalName());
                mThread.start();
                ret=0;
            }
        }
        return ret;
    }

    /**
     * Only a null context gives -1; otherwise each missing receiver is created and registered on
     * the given context and the result is 0.
     */
    private int initReceiver(Context context) {
        int ret = -1;

        if(context == null){
            return ret;
        }

        if(mNetReceiver == null){
            mNetReceiver = new NetReceiver(mTag);
            IntentFilter intentFilter = new IntentFilter();
            // The net receiver listens for connectivity, ethernet, wifi and vlan state actions;
            // what it posts in response is decided by NetReceiver.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.vlan.VLAN_STATE_CHANGED");
            context.registerReceiver(mNetReceiver, intentFilter);
            Log.i("Register net receiver");
        }

        if(mNotificationReceiver == null){
            mNotificationReceiver = new NotificationReceiver(mTag);
            IntentFilter intentFilter = new IntentFilter();
            // These three app-defined actions go to the notification receiver; they must match the
            // actions used when the notifications and status broadcasts are sent.
            intentFilter.addAction("com.belvalix.mobile.vbell.notification.SHOW_DEAL_ALARM");
            intentFilter.addAction("com.belvalix.mobile.vbell.notification.SHOW_AKCS_ALARM");
            intentFilter.addAction("com.belvalix.mobile.vbell.notification.APP_STATUS");
            context.registerReceiver(mNotificationReceiver, intentFilter);
            Log.i("Register notification receiver");
        }
        ret = 0;
        return ret;
    }

    public boolean getIsInitServiceFinish(){
        return mIsServicelInited;
    }

    /**
     * Unregisters only receivers that are still set, since unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private int deInitReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        if (mNotificationReceiver != null) {
            unregisterReceiver(mNotificationReceiver);
            mNotificationReceiver = null;
        }
        return 0;
    }

    /**
     * Runs without any check, so it also runs when initDclient returned early and never registered
     * the callback.
     */
    private int deInitDclient() {
        dclient.unregisterDclientCb();
        dclient.dclientDeInit();
        return 0;
    }

    /**
     * With this annotation only posts tagged "MainService" arrive, and they arrive on the main
     * thread, so the dialogs and toasts below can be shown directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MainService")
    public int onMessageEvent(MessageEvent mse) {
        // The pre-login branch never sets ret, so any event before login yields -1; after login
        // the result is -1 only when a needed object is null, and 0 for any handled or ignored id.
        int ret = -1;

        Boolean isLogin=SharedPreferencesTools.getBoolean(MainService.this,"server_data","is_login",false);
        // Before login only push tokens are recorded: 38 is the MiPush token, 39 the Huawei token,
        // and every other id is stored as the UMeng token. A network change (16) only refreshes the
        // network data, so the login that follows sees the current state.
        if((!isLogin)){
             if(mse.id==BaseMessageDefined.CTRL_GET_MIPUSH_TOKEN){
                 mIsGetMiPushToken=true;
                 mMiPushToken=(String) mse.object;
             }else if(mse.id==BaseMessageDefined.CTRL_GET_HUAWEIPUSH_TOKEN){
                 mIsGetHuaWeiToken=true;
                 mHuaWeiToken=(String) mse.object;
             }
             else if(mse.id==BaseMessageDefined.CTRL_NET_CONNECT_CHANGE){
                 mNetModel.updateNetData();
             }
             else{
                 mIsGetUMengToken=true;
                 mUmengToken=(String) mse.object;

             }
        }else {
            // The null checks cover only the post-login path; mMediaModel is checked because the
            // received-alarm case stops its ring.
            if (mse == null || mCallModel == null || mMediaModel==null) {
                return ret;
            }

            switch (mse.id) {
                // Earlier alarm state is stopped before dealAlarm may start its own. The count and
                // the alarm page are refreshed even when dealAlarm returns early.
                case BaseMessageDefined.CTRL_DCLIENT_REPORT_DEAL_ALARM:
                    releaseDealAlarm();
                    stopAlarm();
                    dealAlarm(mse);
                    updateAlarmCount();
                    updateAlarmWebview();
                    break;
                // The ring and the deal alarm are stopped first, so a new received alarm replaces
                // any deal notice still sounding.
                case BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_ALARM:
                    releaseAlarmRing();
                    mMediaModel.stopRing();
                    stopDealAlarm();
                    recevieAlarm(mse);
                    updateAlarmCount();
                    updateAlarmWebview();
                    break;
                case BaseMessageDefined.CTRL_SHOW_UNRESOLVED_ALARM_DIALOG:
                    // The object is the unresolved count string that requestAlarmCount posts;
                    // ShowUnresolvedDialog ignores an empty one.
                    String unResolvedalarmNum = (String) mse.object;
                    ShowUnresolvedDialog(unResolvedalarmNum);
                    break;
                // Unlike the MiPush and Huawei tokens, a UMeng token arriving after login starts
                // nothing; it is only kept for checkIsInit.
                case BaseMessageDefined.CTRL_GET_UMENGPUSH_TOKEN:
                    mIsGetUMengToken=true;
                    mUmengToken=(String) mse.object;
                    break;
                // A token arriving after login restarts the dclient setup and refetches the
                // account config, so the new token can be reported on the next connect.
                case BaseMessageDefined.CTRL_GET_MIPUSH_TOKEN:
                    mIsGetMiPushToken=true;
                    mMiPushToken=(String) mse.object;
                    initDclient();
                    requestAppConf();
                    break;
                case BaseMessageDefined.CTRL_GET_HUAWEIPUSH_TOKEN:
                    mIsGetHuaWeiToken=true;
                    mHuaWeiToken=(String) mse.object;
                    initDclient();
                    requestAppConf();
                    break;
                case BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_CONNECT_DCLIENT_SUCCESS:
                    // Devices without MIUI or EMUI push take their token from UMeng
                    if(OsTools.getSystem() != "sys_miui" && OsTools.getSystem() != "sys_emui"){
                        mUmengToken=PushAgent.getInstance(this).getRegistrationId();
                    }
                    // checkIsInit is true whenever the login flag is set, so every successful
                    // connect after login sends the identity report.
                    if(checkIsInit()){
                        reportLoginAcoountToDclient();
                    }
                    break;
                // Both login paths ask the server how many alarms are unresolved; a positive
                // answer comes back as CTRL_SHOW_UNRESOLVED_ALARM_DIALOG through this same
                // handler.
                case BaseMessageDefined.CTRL_LOGIN_TO_MAINACTIVITY_FINISH:
                case BaseMessageDefined.CTRL_LOGIN_IN_MAINACTIVITY:
                    requestAlarmCount();
                    updateAlarmCount();
                    break;
                case BaseMessageDefined.CTRL_GET_APP_CONF:
                    initDclient();
                    requestAppConf();
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_INCOMING_CALL:
                    stopAlarm();
                    stopDealAlarm();
                    int callId = mCallModel.incomingCall(mse);
                    String callIdStr = String.valueOf(callId);
                    // 0: turned away busy, -1: failed; neither has a call screen
                    if (callId > 0) {
                        Routers.open(this, "module://call/" + callIdStr);
                    }
                    break;
                // Each registration report both updates the UI and reschedules the keep-alive
                // alarm, so the wake-up tracks the current registration timeouts.
                case BaseMessageDefined.CTRL_SIP_REPORT_REG_STATUS:
                    refreshAccountStatus(mse);
                    triggerAlarmToKeepAlive();
                    break;
                case BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_CONNECT_STATUS_CHANGE:
                    connectStatusChange(mse);
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_TRYING_CALL:
                    mCallModel.tryingCall(mse);
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_ESTABLISHED_CALL:
                    mCallModel.establishedCall(mse,"CallActivity");
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_RINGBACK_CALL:
                    mCallModel.ringbackCall(mse);
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_FAILED_CALL:
                    mCallModel.failedCall(mse);
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_FINISHED_CALL:
                    mCallModel.finishCall(mse);
                    break;
                // Reschedules the keep-alive alarm on request, with the same calculation used
                // after a registration report.
                case BaseMessageDefined.CTRL_CFG_TRIGGER_ALARM:
                    triggerAlarmToKeepAlive();
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_SEND_OUTBOUND_OPTION:
                    mCallModel.sendOutboundOption(mse);
                    break;
                case BaseMessageDefined.CTRL_SIP_REPORT_RESET_SUBSCRIBE:
                    mCallModel.resetSubscribe(mse);
                    break;
                // Posted with this service's tag from the deal-result callback, so the toast is
                // shown on the main thread.
                case BaseMessageDefined.CTRL_DEAL_ALARM_SUCCESS:
                    ToastTools.showTips(MainService.this,R.string.common_deal_alarm_success);
                    break;
                // Posted by the config request's onFailure; going through the bus moves the toast
                // onto the main thread.
                case BaseMessageDefined.CTRL_SHOW_SERVICE_UNAVAILABLE:
                    ToastTools.showTips(MainService.this, R.string.common_service_unavailable);
                    break;
                case BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_LOGOUT_SIP:
                    logoutSiptoLogin(mse);
                    break;
                case BaseMessageDefined.CTRL_NET_CONNECT_CHANGE:
                    onConnectionChange(mse);
                    break;
                // Answers the splash screen through the bus with a "SplashActivity" tag instead of
                // calling it directly.
                case BaseMessageDefined.CTRL_UI_SPLASH_FINISHED:
                    MessageEvent msg = new MessageEvent();
                    msg.id = BaseMessageDefined.CTRL_SPLASH_FINISHED_TO_MAIN;
                    EventBus.getDefault().post(msg,"SplashActivity");
                    break;
                case BaseMessageDefined.CTRL_RECV_ALARM_OPEN_ALARM_ACTIVITY:
                    openAlarmDetail();
                    break;
                default:
                    break;
            }
            ret=0;
        }

        return ret;
    }

    /**
     * Converts the dclient logout report into a LOGOUT_TO_LOGIN event for screens subscribed under
     * "BaseActivity". The incoming event's fields are not read, only checked for null.
     */
    private int logoutSiptoLogin(MessageEvent mse){
        int ret = -1;
        if(mse == null){
            return ret;
        }
        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.LOGOUT_TO_LOGIN;
        EventBus.getDefault().post(msg,"BaseActivity");
        ret = 0;
        return ret;
    }

    /**
     * Returns true exactly when the stored login flag is set: each token branch either returns
     * true or falls through to ret = true, so the token state never changes the result.
     */
    private boolean checkIsInit(){
        boolean ret = false;
        Boolean isLogin=SharedPreferencesTools.getBoolean(MainService.this,"server_data","is_login",false);
        if((!isLogin)){
            Log.d("Login:","is not login");
        }else{
             if( (OsTools.getSystem() == "sys_miui")) {
                    if ((mIsGetMiPushToken)&&(!SystemTools.isEmpty(mMiPushToken))) {
                        return true;
                    }
             }else if(OsTools.getSystem() == "sys_emui"){
                 if((mIsGetHuaWeiToken)&&(!SystemTools.isEmpty(mHuaWeiToken))){
                     return true;
                 }
             } else {
                   if ((mIsGetUMengToken)&&(!SystemTools.isEmpty(mUmengToken))) {
                        return true;
                   }
              }
             ret=true;
        }
        return ret;
    }

    /**
     * Tagged "AlarmActivity", so only the alarm screen's subscriber reloads its page.
     */
    private int updateAlarmWebview() {
        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.UPDATE_ALARM_WEBVIEW;
        EventBus.getDefault().post(msg,"AlarmActivity");
        return 0;
    }

    /**
     * Returns -1 without a dialog for an empty count. The dialog object is reused if one is still
     * open; each button dismisses it and clears the field so the next alarm builds a fresh one.
     * dclient.getConnectStatus() of 0 is treated as disconnected: the first button then shows the
     * disconnect message, and the second opens the alarm page only when connected.
     */
    private int ShowUnresolvedDialog(String unResolvedAlarmNum){
        int ret = -1;

        if(SystemTools.isEmpty(unResolvedAlarmNum)){
            return ret;
        }

        if (mConfirmDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainService.this);
            mConfirmDialog = builder.create();
        }
        showUnResolvedAlarmDialog(mConfirmDialog, R.drawable.common_iv_alarm_dialog,
                getString(R.string.common_unresolved_alarm_title), unResolvedAlarmNum, new View.OnClickListener() {
                    public void onClick(View view) {
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                        if (dclient.getConnectStatus() == 0) {
                            showDialog("message", "Disconnect from the server,The alarm cannot be cleared.", -1);
                            return;
                        }
                    }
                }, new View.OnClickListener() {
                    public void onClick(View view) {
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                        if (dclient.getConnectStatus() == 0) {
                            showDialog("message", "Disconnect from the server,The alarm cannot be cleared.", -1);
                        } else {
                            openAlarmDetail();
                        }
                    }
                });
        ret = 0;
        return ret;
    }

    /**
     * Builds the route from the alarm page URL and appends R.string.common_alarm as its int
     * resource id, not as its text, since the plain concatenation turns the id into digits. A null
     * URL is logged and gives -1.
     */
    private int openAlarmDetail(){
        String alarmPageUrl = URLTools.getAlarmPageUrl(MainService.this);
        int ret;
        if (alarmPageUrl == null) {
            Log.e("bad alarmPageUrl");
            ret=-1;
        } else {
            Routers.open(MainService.this, "module://alarm/" + alarmPageUrl+"/"+R.string.common_alarm);
            ret=0;
        }
        return ret;
    }

    /**
     * Posted without a tag, so it reaches the untagged subscribers rather than this service's own
     * handler.
     */
    private int updateAlarmCount(){
        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.UPDATE_ALARM_COUNT;
        EventBus.getDefault().post(msg);
        return 0;
    }

    /**
     * Returns -1 for a message without a DclientAlarmDealInfoWrap, when not logged in, or when no
     * user name is stored. In the foreground with overlay permission it starts the deal alarm and
     * vibrates. If the handler's user equals the stored user name it returns -1 without a dialog;
     * otherwise it shows the dialog and returns 0. In the foreground without permission it shows a
     * notification and a toast and returns -1. In the background it only shows a notification and
     * returns 0.
     */
    private int dealAlarm(MessageEvent mse){
        int ret = -1;

        if ((mse == null) || (mse.object == null) || (!(mse.object instanceof DclientAlarmDealInfoWrap))) {
           Log.e("Msg is invalid" + mse.object);
           return ret;
        }
        Boolean isLogin=SharedPreferencesTools.getBoolean(MainService.this,"server_data","is_login",false);
        String userName= SharedPreferencesTools.getString(MainService.this,"server_data","user_name","");
        if((!isLogin)||(SystemTools.isEmpty(userName))){
            return ret;
       }

       DclientAlarmDealInfoWrap alarmDealInfo = (DclientAlarmDealInfoWrap) mse.object;
       if (SystemTools.isForeground(MainService.this)) {
           if (checkAlertWindowPermission()) {
              startDealAlarm(MainService.this);
              SystemTools.startVibrator(MainService.this);
              // When the alarm was handled by the logged-in user, the sound and vibration already
              // started still run, but no dialog is shown and the result is -1.
              if(alarmDealInfo.getSzUser().equals(userName)) {
                  return ret;
              }
              showDealAlarmDialog(alarmDealInfo);
           } else {
               mNotifiyModel.showAkcsAlarmDealNotification(alarmDealInfo);
               ToastTools.showTips(MainService.this, R.string.common_alarm_alert_permission);
               return ret;
           }
       }else {
           mNotifiyModel.showAkcsAlarmDealNotification(alarmDealInfo);
       }
        ret = 0;
        return ret;
    }

    /**
     * Follows the same pattern as dealAlarm for a newly received alarm. It requires mDeviceModel
     * and mEventModel even though neither is used here, and it has no self-check, so a dialog
     * appears for every received alarm while the app is in the foreground and allowed to draw
     * overlays.
     */
    private int recevieAlarm(MessageEvent mse) {
        int ret = -1;
        if ((mse == null) || (!(mse.object instanceof DclientAlarmInfoWrap)) || (mDeviceModel == null) || (mEventModel == null)) {
            Log.e("Mse is invalid" + mse.object);
            return ret;
        }

        Boolean isLogin=SharedPreferencesTools.getBoolean(MainService.this,"server_data","is_login",false);
        if(!isLogin) {
            return ret;
        }

        DclientAlarmInfoWrap alarmInfo = (DclientAlarmInfoWrap) mse.object;
        if (SystemTools.isForeground(MainService.this)) {
           if (checkAlertWindowPermission()) {
                startAlarm(MainService.this);
                SystemTools.startVibrator(MainService.this);
                showAkcsAlarmDialog(alarmInfo);
           }else {
                mNotifiyModel.showAkcsAlarmNotification(alarmInfo);
                ToastTools.showTips(MainService.this, R.string.common_alarm_alert_permission);
                return ret;
            }
        }
        else {
            mNotifiyModel.showAkcsAlarmNotification(alarmInfo);
        }
        ret = 0;
        return ret;
    }

    /**
     * Neither button sends anything to the server: both only dismiss and, if dclient is
     * disconnected, explain that the alarm cannot be cleared. It always returns 0.
     */
    private int showDealAlarmDialog(DclientAlarmDealInfoWrap alarmDealInfo) {
        if (mConfirmDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainService.this);
            mConfirmDialog = builder.create();
        }
        this.showDealAlarmDialog(mConfirmDialog, R.drawable.common_iv_alarm_dialog,
                getString(R.string.common_deal_alarm_dialog_title), alarmDealInfo, new View.OnClickListener() {
                    public void onClick(View view) {
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                        if (dclient.getConnectStatus() == 0) {
                            showDialog("message", "Disconnect from the server,The alarm cannot be cleared.", -1);
                            return;
                        }
                    }
                }, new View.OnClickListener() {
                    public void onClick(View view) {
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                        if (dclient.getConnectStatus() == 0) {
                            showDialog("message", "Disconnect from the server,The alarm cannot be cleared.", -1);
                            return;
                        }
                    }
                });
        return 0;
    }

    /**
     * Both buttons stop the alarm and close the dialog. Only the second one, and only while
     * dclient is connected, posts a Deal result for this alarm's id, which on success refreshes
     * the count and may open the unresolved dialog again.
     */
    private int showAkcsAlarmDialog(DclientAlarmInfoWrap alarmInfo) {
        if (mConfirmDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainService.this);
            mConfirmDialog = builder.create();
        }
        this.showAlarmDialog(mConfirmDialog, R.drawable.common_iv_alarm_dialog,
                getString(R.string.common_receive_alarm_dialog_title), alarmInfo,
                new View.OnClickListener() {
                    public void onClick(View view) {
                        stopAlarm();
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                        if (dclient.getConnectStatus() == 0) {
                            showDialog("message", "Disconnect from the server,The alarm cannot be cleared.", -1);
                            return;
                        }
                    }
                }, new View.OnClickListener() {
                    public void onClick(View view) {
                        stopAlarm();
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                        if (dclient.getConnectStatus() == 0) {
                            showDialog("message", "Disconnect from the server,The alarm cannot be cleared.", -1);
                            return;
                        }
                        requestAlarmDealResult(alarmInfo.getAlarm_id());
                    }
                });
        return 0;
    }

    /**
     * Sends this phone's identity to dclient: user and password from URLTools, the FCM token, the
     * push-service token and an OS code. The FCM token cached in settings is preferred; if it is
     * empty the token is fetched now and saveFcmToken stores it for the next report. It returns -1
     * only when mSettingModel is null.
     */
    private int reportLoginAcoountToDclient() {
        int ret = -1;

        if(mSettingModel == null){
            return ret;
        }
        String token;
        if(SystemTools.isEmpty(mSettingModel.getData().fcmToken)){
            token= FirebaseInstanceId.getInstance().getToken();
            saveFcmToken();
        }else{
            token=mSettingModel.getData().fcmToken;
        }

        DCLIENT_WRAP_APP_REPORT_STATUS appLoginInfo = new DCLIENT_WRAP_APP_REPORT_STATUS();
        // The sequence number is always 1 for this report.
        appLoginInfo.setNMsgSeq(1L);
        appLoginInfo.setSzUsr(URLTools.getLoginUserName(MainService.this));
        appLoginInfo.setSzPasswd(URLTools.getLoginPassWd(MainService.this));
        appLoginInfo.setSzFcmToken(token);
        appLoginInfo.setSzDeviceToken(getDeviceTokenByBuild());
        appLoginInfo.setNModuleID(getPhoneBuild());
        dclient.sendAppIdentityMsg(DCLIENT_WRAP_SEND_MSG_TYPE.DCLIENT_WRAP_SEND_MSG_TYPE_ANDROID_REPORT_STATUS, 0L, 0L, appLoginInfo);
        // After the report, an untagged UPDATE_DCLIENT_CONNECT_STATUS post lets screens refresh
        // their connection indicator.
        refreshDclientStatus();
        ret=0;
        return ret;
    }

    /**
     * Gives the module id placed in the status report: MIUI gives 2, EMUI 1, any other system 3.
     */
    private int getPhoneBuild(){
        int buildId;
        if(OsTools.getSystem() == "sys_miui"){
           buildId =2;
        }else if (OsTools.getSystem() == "sys_emui"){
           buildId = 1;
        }else{
           buildId = 3;
        }
        return buildId;
    }


    /**
     * EMUI sends the Huawei token; every other system, including those that read a UMeng token,
     * sends the MiPush token. The result is the empty string when the chosen token is missing.
     */
    private String getDeviceTokenByBuild(){
        String token = "";

        if(OsTools.getSystem() == "sys_emui"){
            if(!SystemTools.isEmpty(mHuaWeiToken)){
                token=mHuaWeiToken;
            }
        }else {
            if(!SystemTools.isEmpty(mMiPushToken)){
                token=mMiPushToken;
            }
        }

        return token;
    }

    private int refreshDclientStatus() {
        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.UPDATE_DCLIENT_CONNECT_STATUS;
        EventBus.getDefault().post(msg);
        return 0;
    }

    /**
     * Passes arg1 and arg2 through unchanged under UPDATE_ACCOUNT_STATUS for untagged subscribers.
     */
    private int refreshAccountStatus(MessageEvent mse) {
        int ret = -1;

        if (mse == null) {
            return ret;
        }

        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.UPDATE_ACCOUNT_STATUS;
        msg.arg1 = mse.arg1;
        msg.arg2 = mse.arg2;
        EventBus.getDefault().post(msg);
        ret = 0;
        return ret;
    }

    /**
     * Wakes the device a little before the shortest half registration timeout among enabled
     * accounts, covering both primary and backup servers and capped at 300 seconds. Timeouts of
     * 1800 and 600 give halves 900 and 300, so the minimum stays 300 and the alarm fires 297 s
     * from now. A timeout of 120 gives 60 and fires after 57 s. With no enabled account the old
     * alarm is cancelled and none is set.
     */
    private int triggerAlarmToKeepAlive() {

        AlarmManager am = (AlarmManager) MainService.this.getSystemService(ALARM_SERVICE);
        long curTime = 0;
        long triggerAtTime = 0;

        int minRegHalfTime = 300;
        boolean hasAccountEnabled = false;
        if(mAlarmPendingIntent != null) {
            am.cancel(mAlarmPendingIntent);
            mAlarmPendingIntent = null;
        }

        for (int i = 0; i < mAccountModel.getDataCounts(); i++) {
            if (mAccountModel.isAccountEnable(i)) {
                hasAccountEnabled = true;
                int regHalfTimeout = mAccountModel.getSipServerRegTimeout(i) / 2;
                // Non-positive halves are skipped, so an account with a zero or unset timeout
                // cannot pull the wake-up time down to zero or below.
                if ((regHalfTimeout > 0) && (minRegHalfTime > regHalfTimeout)) {
                    minRegHalfTime = regHalfTimeout;
                }

                regHalfTimeout = mAccountModel.getSipBakServerRegTimeout(i) / 2;
                if ((regHalfTimeout > 0) && (minRegHalfTime > regHalfTimeout)) {
                    minRegHalfTime = regHalfTimeout;
                }
            }
        }

        if(hasAccountEnabled){
            if(minRegHalfTime >= 0){
                curTime = SystemTools.getCurTime();
                // RTC_WAKEUP takes a wall-clock time in milliseconds, so the seconds value is
                // scaled by 1000 after taking off a 3 s margin.
                triggerAtTime = curTime + (minRegHalfTime - 3) * 1000;
                Intent alarmIntent = new Intent(MainService.this, AlarmReceiver.class);
                mAlarmPendingIntent=PendingIntent.getBroadcast(MainService.this, 0, alarmIntent, 0);
                am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, mAlarmPendingIntent);
            }
        }

        return 0;
    }

    /**
     * Moves the status value from the incoming arg2 into arg1 of UPDATE_DCLIENT_STATUS, the slot
     * the untagged subscribers read.
     */
    private int connectStatusChange(MessageEvent mse) {
        int ret = -1;

        if (mse == null) {
            return ret;
        }

        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.UPDATE_DCLIENT_STATUS;
        msg.arg1 = mse.arg2;
        EventBus.getDefault().post(msg);
        ret = 0;
        return ret;
    }

    /**
     * The network data is refreshed and the config requested again before the SIP model is told of
     * the change.
     */
    private int onConnectionChange(MessageEvent mse){
        int ret = -1;
        if((mNetModel == null) || (mse == null)){
            return ret;
        }
        mNetModel.updateNetData();
        requestAppConf();
        mSipModel.notifyNetworkChanged();

        // When the network is down, dclient is given a network info with only the fixed address
        // below and no DNS, gateway or mask.
        if(!mNetModel.isConnected()) {
            DCLIENT_WRAP_NETWORK_INFO networkInfo = new DCLIENT_WRAP_NETWORK_INFO();
            networkInfo.setIpaddr("0.0.0.1");
            dclient.setNetworkStatus(networkInfo);
        }
        MessageEvent msg = new MessageEvent();
        msg.id = BaseMessageDefined.UPDATE_NETWORK_STATUS;
        // Untagged UPDATE_NETWORK_STATUS carries connectivity as ConstantsWrap TRUE or FALSE in
        // arg1.
        msg.arg1 = mNetModel.isConnected()? ConstantsWrap.TRUE: ConstantsWrap.FALSE;
        EventBus.getDefault().post(msg);
        ret=0;
        return ret;
    }

    /**
     * From API 23 the overlay permission must be granted in settings before alarm dialogs can be
     * drawn over other apps; on older versions it is treated as granted.
     */
    private boolean checkAlertWindowPermission(){
        boolean ret = false;

        if(this == null){
            return ret;
        }

        if(android.os.Build.VERSION.SDK_INT >= 23) {
            if(Settings.canDrawOverlays(MainService.this)){
                ret = true;
            }
        }else{
            ret = true;
        }

        return ret;
    }

    /**
     * Returns -1 when the settings or SIP model is missing. Otherwise it stores the current FCM
     * token in the settings data, tells the SIP model that config 0 changed (the loop runs once),
     * and refreshes the settings cache.
     */
    public int saveFcmToken(){
        int ret = -1;
        if((mSettingModel == null) || (mSipModel == null)){
            return ret;
        }
        String token = FirebaseInstanceId.getInstance().getToken();
        SettingData settingData=mSettingModel.getData();
        settingData.fcmToken=token;
        mSettingModel.updateData(settingData);

        ///< notify sip model re handle fcm token
        for (int i = 0; i < 1; i++) {
            mSipModel.notifyConfigChanged(i);
        }
        mSettingModel.updateCachedData();
        ret=0;
        return ret;
    }

    /**
     * Returns -1 without a request when the network is down, no login flag is stored, or the REST
     * server or token is empty. VolleyRequestTools.mNetToken is set from preferences before the
     * login check, so it is updated even on an early return. A return of 0 means only that the GET
     * was queued.
     */
    public int requestAppConf() {
        int ret=-1;

        if((mNetModel == null) || (!mNetModel.isConnected())){
            return ret;
        }

        Boolean isLogin= SharedPreferencesTools.getBoolean(MainService.this, "server_data",
                "is_login", false);
        String restServer = SharedPreferencesTools.getString(MainService.this, "server_data", "rest_server_https", "");
        String token = SharedPreferencesTools.getString(MainService.this, "server_data", "token", "");
        VolleyRequestTools.mNetToken=token;
        if(!isLogin||(SystemTools.isEmpty(restServer)) || (SystemTools.isEmpty(token))) {
            return ret;
        }
        String accessServer = URLTools.getAccessServer(MainService.this);
        // The token is inserted into the query string exactly as stored; rest_server_https
        // supplies the host part without a scheme.
        String url = String.format("https://%s/userconf?token=%s",
                restServer, token);
        VolleyRequestTools.ResultCallback<String> configCallback = new VolleyRequestTools.ResultCallback<String>(url) {
            @Override
            public void onSuccess(String response) {
                try {
                    // An empty body is shown to the user as the same account error used when the
                    // account checks fail.
                    if (TextUtils.isEmpty((CharSequence) response)) {
                        showDialog("message", "Unexpected Account when regist sip", -1);
                        return;
                    }
                    JSONObject configResponse = new JSONObject(response);
                    String message = configResponse.getString("message");
                    int result = Integer.parseInt(configResponse.getString("result"));
                    // Only result 0 changes stored data; -1 is logged and any other value is
                    // ignored.
                    if (result == 0) {
                        JSONObject sipObject = configResponse.getJSONObject("datas")
                                .getJSONObject("app_conf");
                        String userName = sipObject.getString("sip");
                        String disPlayName = sipObject.getString("display_name");
                        String sipServerPort = sipObject.getString("sip_server");
                        String sipPasswd = sipObject.getString("sip_passwd");
                        // sip_server holds host and port joined by a colon: "host:5060" yields
                        // server "host" and port "5060".
                        String[] sipServerAndPort = sipServerPort.split(":");
                        String sipServer = sipServerAndPort[0];
                        String port = sipServerAndPort[1];
                        AccountData newAccountData = new AccountData();
                        newAccountData.stringMap.put("UserName", userName);
                        newAccountData.stringMap.put("RegName", userName);
                        newAccountData.stringMap.put("Password", sipPasswd);
                        newAccountData.stringMap.put("RegServerIP", sipServer);
                        newAccountData.stringMap.put("RegServerPort", port);
                        newAccountData.stringMap.put("DisplayName", disPlayName);
                        newAccountData.isLineEnabled = true;
                        // The old account is cleared, and the new account and device list saved,
                        // only when checkAccountData and clearAccount both return 0; otherwise the
                        // stored account and devices stay unchanged and an error dialog appears.
                        if (MainService.this.checkAccountData(newAccountData) == 0
                                && MainService.this.clearAccount() == 0) {
                            MainService.this.savaAccountData(newAccountData);
                            MainService.this.clearDevice();
                            JSONArray deviceList = configResponse
                                    .getJSONObject("datas").getJSONArray("dev_list");
                            // Each dev_list entry becomes a device with every RTSP and preview
                            // flag on. A missing mac, location, sip or rtsp_pwd key throws
                            // JSONException to the outer catch and ends the loop, keeping the
                            // devices already added.
                            for (int i = 0; i < deviceList.length(); ++i) {
                                JSONObject deviceObject = deviceList.getJSONObject(i);
                                DeviceData deviceData = new DeviceData();
                                deviceData.stringMap.put("Mac", deviceObject.getString("mac"));
                                deviceData.stringMap.put("Name", deviceObject.getString("location"));
                                deviceData.stringMap.put("Number", deviceObject.getString("sip"));
                                deviceData.isRtspEnable = true;
                                deviceData.isVideoPreview = true;
                                deviceData.isRtspAudioEnable = true;
                                deviceData.isRtspVideoEnable = true;
                                deviceData.isRtspUsageInIncoming = true;
                                deviceData.isRtspUsageInAudioTalk = true;
                                String rtspStr = URLTools.getLiveViewUrl(accessServer,deviceObject.getString("mac"));
                                String passWd = deviceObject.getString("rtsp_pwd");
                                // org.json's getString turns a JSON null into the text "null", so
                                // this test catches a device without an RTSP password and keeps
                                // the plain live-view URL.
                                if ((passWd == null)||(passWd.equals("null"))) {
                                    deviceData.stringMap.put("RTSP", rtspStr);
                                } else {
                                    String liveViewUrlWithPasswd=URLTools.getLiveViewUrlByPasswd(rtspStr,passWd);
                                    deviceData.stringMap.put("RTSP", liveViewUrlWithPasswd);
                                }
                                deviceData.stringMap.put("RtspPassWd", deviceObject.getString("rtsp_pwd"));
                                // dtmf is optional: when the key is missing the exception is
                                // swallowed and unlock stays disabled for that device.
                                try {
                                    String dtmf = deviceObject.getString("dtmf");
                                    deviceData.isUnlockEnable = true;
                                    deviceData.stringMap.put("UnlockDtmf", dtmf);
                                } catch (JSONException e) {
                                }
                                if (MainService.this.checkDeviceData(deviceData) == 0) {
                                    MainService.this.addDevice(deviceData);
                                } else {
                                    Log.e("Unexpected Account when regist sip");
                                }
                            }
                        } else {
                            showDialog("message", "Unexpected Account when regist sip", -1);
                        }
                    } else if (result == -1) {
                        Log.e("message", message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request goes back through the bus with this service's tag, so the
                // service-unavailable toast is shown on the main thread.
                MessageEvent mse = new MessageEvent();
                mse.id = BaseMessageDefined.CTRL_SHOW_SERVICE_UNAVAILABLE;
                EventBus.getDefault().post(mse, "MainService");
            }
        };
        VolleyRequestTools.get(url, configCallback);
        ret=0;
        return ret;
    }

    /**
     * Returns -1 without a request when the network is down, no login flag is stored, or the token
     * is empty. The token, a fixed "Deal" result and the alarm id go into the map passed to
     * VolleyRequestTools.post.
     */
    public int requestAlarmDealResult(String alarmId){
        int ret=-1;

        if((mNetModel == null) || (!mNetModel.isConnected())){
            return ret;
        }
        Boolean isLogin= SharedPreferencesTools.getBoolean(MainService.this, "server_data",
                "is_login", false);
        String token = SharedPreferencesTools.getString(MainService.this, "server_data", "token", "");
        if(!isLogin||(SystemTools.isEmpty(token))){
            return ret;
        }
        String url = URLTools.postAlarmDealResult(MainService.this);
        Map<String, String> body = new HashMap<>();
        body.put("X-AUTO-TOKEN", token);
        body.put("Result", "Deal");
        body.put("ID", alarmId);
        VolleyRequestTools.ResultCallback<String> callback = new VolleyRequestTools.ResultCallback<String>(url) {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty((CharSequence) response)) {
                    Log.e("failure ,response is null");
                    return;
                }
                try {
                    JSONObject configResponse = new JSONObject(response);
                    int code = Integer.parseInt(configResponse.getString("code"));
                    String msg = configResponse.getString("msg");
                    // Code 0 posts the success toast event, then asks for the remaining alarm
                    // count and refreshes count displays; any other code is only logged.
                    if (code == 0) {
                        MessageEvent mse = new MessageEvent();
                        mse.id = BaseMessageDefined.CTRL_DEAL_ALARM_SUCCESS;
                        EventBus.getDefault().post(mse, "MainService");
                        MainService.this.requestAlarmCount();
                        MainService.this.updateAlarmCount();
                        Log.e("success post  deal alarm" + msg);
                    } else {
                        Log.e("failure post  deal alarm" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("failure = " + e.toString());
            }
        };
        VolleyRequestTools.post(url ,callback, body);
        ret=0;
        return ret;
    }

    /**
     * Returns -1 when offline or not logged in. A count above zero is posted back as
     * CTRL_SHOW_UNRESOLVED_ALARM_DIALOG with the number string; a count of "0" shows nothing.
     */
    public int requestAlarmCount() {
        int ret=-1;

        if((mNetModel == null) || (!mNetModel.isConnected())){
            return ret;
        }

        Boolean isLogin= SharedPreferencesTools.getBoolean(MainService.this, "server_data",
                "is_login", false);
        if(!isLogin){
            return ret;
        }
        String url = URLTools.getAlarmCountUrl(MainService.this);
        VolleyRequestTools.ResultCallback<String> AlarmCallback = new VolleyRequestTools.ResultCallback<String>(url) {
            @Override
            public void onSuccess(String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        Log.e("failure ,response is null");
                        return;
                    }
                    JSONObject obtainResponse = new JSONObject(response);
                    String message = obtainResponse.getString("message");
                    int result = Integer.parseInt(obtainResponse.getString("result"));
                    if (result == 0) {
                        String alarmNum = obtainResponse.getJSONObject("datas").getString("num");
                        if(SystemTools.isEmpty(alarmNum)){
                            Log.e("failure ,Unexpected response when obtian");
                            return;
                        }
                        // A count of "2" becomes 2 here and triggers the dialog with the text "2".
                        if(Integer.valueOf(alarmNum) > 0) {
                            MessageEvent mse = new MessageEvent();
                            mse.id = BaseMessageDefined.CTRL_SHOW_UNRESOLVED_ALARM_DIALOG;
                            mse.object=alarmNum;
                            EventBus.getDefault().post(mse, "MainService");
                        }
                    }else if (result == -1) {
                        Log.e("failure get alarm count" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Exception e) {
                Log.e("failure = " + e.toString());
            }
        };
        VolleyRequestTools.get(url, AlarmCallback);
        ret=0;
        return ret;
    }

    /**
     * Runs once the Huawei client has connected; the token request is made only from here, or from
     * getTokenSync's own retry after reconnecting.
     */
    @Override
    public void onConnected() {
        Log.i("Huawei Connect:","HuaweiApiClient 连接成功");
        getTokenSync();
    }

    /**
     * A suspended link is reconnected at once, which leads back to onConnected and a new token
     * request.
     */
    @Override
    public void onConnectionSuspended(int i) {
        client.connect();
        Log.i("Huawei Connect:","HuaweiApiClient 连接断开");
    }

    /**
     * Failure is ignored with no retry, so on that path no Huawei token is requested.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * If the client is not connected it reconnects and returns, relying on onConnected to call
     * again. Otherwise a new thread calls await, which blocks until the result arrives, keeping
     * that wait off the main thread.
     */
    private void getTokenSync() {
        if(!client.isConnected()){
            Log.i("Huawei Connect:","获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
            return;
        }

        new Thread() {
            @Override
            public void run() {
                Log.i("Huawei Connect:","同步接口获取push token");
                PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                TokenResult result = tokenResult.await();
                // Only the return code is checked; the token value is not read here. This service
                // stores a Huawei token only when a CTRL_GET_HUAWEIPUSH_TOKEN event arrives.
                if(result.getTokenRes().getRetCode() == 0) {
                    Log.i("Huawei Connect:", "获取push token 成功，等待广播");
                }
            }

        }.start();

    }
}
