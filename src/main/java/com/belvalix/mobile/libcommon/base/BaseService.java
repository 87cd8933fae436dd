/*
 * Abstract Android Service base that, on creation, fetches model objects through each class's
 * static getInstance(null) and keeps them in protected fields for subclasses. It also offers three
 * groups of helpers. The first builds non-cancelable system-alert dialogs from one shared alarm
 * layout. The second plays alarm sounds from bundled assets: a looping alarm is stopped by a
 * once-per-second Timer task after 30 ticks, and a separate one-shot sound uses its own player.
 * The third validates, saves, adds and clears account and device data. The alarm player, timer and
 * tick counter are shared state; they are touched under the service's monitor by the synchronized
 * methods, the timer task and onDestroy.
 */
package com.belvalix.mobile.libcommon.base;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.bean.DeviceData;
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
import com.belvalix.mobile.libcommon.utils.RegExTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmDealInfoWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmInfoWrap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses inherit the model fields, which stay null until onCreate has run, plus the dialog and
 * sound helpers; binding is not offered.
 */
public abstract class BaseService extends Service {

    /**
     * Each model field is null until initModel runs inside onCreate, so subclass code that reads
     * them before super.onCreate() sees null.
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
    protected AudioCodecModel mAudioCodecModel = null;
    protected VideoCodecModel mVideoCodecModel = null;
    protected HistoryModel mHistoryModel = null;
    protected MessageModel mMessageModel = null;
    protected LogModel mLogModel = null;
    protected EventModel mEventModel = null;
    protected MediaModel mMediaModel = null;

    protected NotifiyModel mNotifiyModel = null;

    /**
     * Dialog used by the public showDialog: it is built lazily there and set back to null by its
     * own cancel listener, so the next call builds a new one.
     */
    protected AlertDialog mConfirmDialog = null;
    /**
     * Looping alarm player: created or reset by startAlarm, then released and set to null by
     * stopAlarm, releaseAlarmRing or onDestroy, always under the service monitor.
     */
    protected MediaPlayer mAlarmMediaPlayer = null;
    /**
     * One-shot player for the deal sound: created or reset by startDealAlarm, then released and
     * set to null by stopDealAlarm, releaseDealAlarm or onDestroy.
     */
    protected MediaPlayer mDealAlarmMediaPlayer = null;
    /**
     * One Timer is reused across alarms; it is cancelled and set to null only in onDestroy.
     */
    protected Timer mTimer = null;
    /**
     * Number of one-second ticks since setTimerTask last reset it to 0; the alarm is stopped when
     * it reaches 30.
     */
    protected int mAlarmPlaySeconds = 0;
    protected SetTimerTask mSetTimerTask = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Models are fetched after super.onCreate(), so the fields are set before any subclass
        // code that follows its own super.onCreate() call.
        initModel();
    }

    /**
     * Every model is fetched with a null argument. What getInstance does with that null is decided
     * by each model class.
     */
    private void initModel() {

        mTmpPrivateKeyModel = TmpPrivateKeyModel.getInstance(null);
        mNetModel = NetModel.getInstance(null);
        mMediaModel = MediaModel.getInstance(null);

        mSettingModel = SettingModel.getInstance(null);
        mStatusModel = StatusModel.getInstance(null);
        mAccountModel = AccountModel.getInstance(null);
        mAutopConfigModel = AutopConfigModel.getInstance(null);
        mDeviceModel = DeviceModel.getInstance(null);
        mNetworkModel = NetworkModel.getInstance(null);
        mAudioCodecModel = AudioCodecModel.getInstance(null);
        mVideoCodecModel = VideoCodecModel.getInstance(null);
        mAudioModel = AudioModel.getInstance(null);
        mVideoModel = VideoModel.getInstance(null);
        mHistoryModel = HistoryModel.getInstance(null);
        mMessageModel = MessageModel.getInstance(null);
        mSipModel = SipModel.getInstance(null);
        mLogModel = LogModel.getInstance(null);
        mEventModel = EventModel.getInstance(null);
        mNotifiyModel = NotifiyModel.getInstance(null);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mSetTimerTask = null;
        if(mAlarmMediaPlayer != null) {
            mAlarmMediaPlayer.release();
            mAlarmMediaPlayer = null;
        }

        if(mDealAlarmMediaPlayer != null) {
            mDealAlarmMediaPlayer.release();
            mDealAlarmMediaPlayer = null;
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     *show alarm dialog.
     */
    public int showAlarmDialog(AlertDialog conirmDialog, int icon, String title, DclientAlarmInfoWrap alertinfo,
                                View.OnClickListener negativeListener, View.OnClickListener positiveListener)
    {
        // Do/while(false) block: each break skips straight to the return with -1, and only the end
        // of the block sets 0.
        int ret = -1;
        do{
            if(conirmDialog == null){
                break;
            }

            // With no alarm info there is nothing to show, so the method returns -1 and nothing is
            // displayed.
            if(alertinfo == null){
                break;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            // The layout is inflated with a null parent, so its root layout params are not
            // applied; the dialog width is set explicitly further down.
            View container = inflater.inflate(R.layout.common_dialog_alarm, null);
            if(container == null){
                break;
            }

            TextView tvTitle = (TextView)container.findViewById(R.id.tv_dialog_title);
            // An empty or null title keeps whatever text the layout defines.
            if(tvTitle != null && !SystemTools.isEmpty(title))
            {
                tvTitle.setText(title);
            }

            ImageView ivIcon = (ImageView)container.findViewById(R.id.iv_dialog_img);
            // The icon view ends up GONE in both branches; a positive resource id is still loaded
            // into it.
            if(ivIcon != null){
                if(icon <= 0){
                    ivIcon.setVisibility(View.GONE);
                }else{
                    ivIcon.setImageResource(icon);
                    ivIcon.setVisibility(View.GONE);
                }
            }

            TextView tvContent = (TextView)container.findViewById(R.id.tv_dialog_content);
            if(tvContent != null){
                // Shows the alarm type at 16sp, or hides the content line when the type is null or
                // empty.
                if(alertinfo.getAlarm_type() != null && !alertinfo.getAlarm_type().isEmpty() ){
                    tvContent.setTextSize(16);
                    tvContent.setText(alertinfo.getAlarm_type());
                }else{
                    tvContent.setVisibility(View.GONE);
                }
            }

            TextView tvMessage = (TextView)container.findViewById(R.id.tv_dialog_message);
            if(tvMessage != null){
                // Time and address are joined by one space, and a null part becomes "". For
                // example, no time and address "Gate 1" gives " Gate 1". The line is hidden only
                // when both parts are null or empty.
                if( (alertinfo.getAlarm_time() != null && !alertinfo.getAlarm_time().isEmpty())
                        ||(alertinfo.getAddress()!=null && !alertinfo.getAddress().isEmpty()) ){
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText((alertinfo.getAlarm_time() != null ? alertinfo.getAlarm_time() : "")+" "
                            + (alertinfo.getAddress() != null ? alertinfo.getAddress() : ""));
                }else {
                    tvMessage.setVisibility(View.GONE);
                }
            }

            // The cancel button keeps its layout text here, while the other two alarm dialogs
            // relabel it OK.
            Button btnCancel = (Button)container.findViewById(R.id.btn_dialog_cancel);
            if(btnCancel != null){
                btnCancel.setOnClickListener(negativeListener);
            }

            Button btnView = (Button)container.findViewById(R.id.btn_dialog_view);
            if(btnView != null) {
                btnView.setOnClickListener(positiveListener);
            }
            // The view button and the separator are both shown, which gives this dialog its
            // two-button form.
            btnView.setVisibility(View.VISIBLE);

            View view = container.findViewById(R.id.view_separate);
            view.setVisibility(View.VISIBLE);

            // Neither a touch outside nor the back key closes the dialog, so it is dismissed only
            // through the button listeners.
            conirmDialog.setCanceledOnTouchOutside(false);
            conirmDialog.setCancelable(false);
            // TYPE_SYSTEM_ALERT lets the window appear from a Service, which has no activity
            // window. On Android this requires the SYSTEM_ALERT_WINDOW permission.
            conirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            // setContentView is called after show() because AlertDialog installs its own content
            // while being shown, which would replace a view set earlier.
            conirmDialog.show();
            conirmDialog.setContentView(container);

            // Width is 80% of the display width, truncated toward zero by the cast; for example, a
            // 1080-pixel display gives 864. The height keeps its existing setting.
            WindowManager.LayoutParams params = conirmDialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            params.width = (int) (width * 0.8);
            conirmDialog.getWindow().setAttributes(params);

            ret = 0;
            break;
        }while (false);

        return ret;
    }
    /**
     * show common unresolved alarms notify dialog
     */
    public int showUnResolvedAlarmDialog(AlertDialog conirmDialog, int icon, String title, String unResolvedAmount,
                                         View.OnClickListener negativeListener, View.OnClickListener positiveListener)
    {
        // Same do/while(false) early exit as the other dialog builders; -1 means nothing was
        // shown.
        int ret = -1;
        do{
            if(conirmDialog == null){
                break;
            }

            // A null or empty count fails straight away, before any view is inflated.
            if(SystemTools.isEmpty(unResolvedAmount)){
                break;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            View container = inflater.inflate(R.layout.common_dialog_alarm, null);
            if(container == null){
                break;
            }

            TextView tvTitle = (TextView)container.findViewById(R.id.tv_dialog_title);
            if(tvTitle != null && !SystemTools.isEmpty(title))
            {
                tvTitle.setText(title);
            }

            ImageView ivIcon = (ImageView)container.findViewById(R.id.iv_dialog_img);
            if(ivIcon != null){
                if(icon <= 0){
                    ivIcon.setVisibility(View.GONE);
                }else{
                    ivIcon.setImageResource(icon);
                    ivIcon.setVisibility(View.GONE);
                }
            }

            TextView tvContent = (TextView)container.findViewById(R.id.tv_dialog_content);
            if(tvContent != null){
                tvContent.setTextSize(14);
                // The count is inserted into the resource string's format placeholder. For
                // example, "3" is placed wherever the string marks its argument.
                String alarmNumMessage = getResources().getString(R.string.common_unresolved_alarm_content);
                alarmNumMessage = String.format(alarmNumMessage,unResolvedAmount);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(alarmNumMessage);
            }

            TextView tvMessage = (TextView)container.findViewById(R.id.tv_dialog_message);
            if(tvMessage != null){
                // This dialog has no time or address line, so the message view is always hidden
                // when present.
                tvMessage.setVisibility(View.GONE);
            }

            Button btnCancel = (Button)container.findViewById(R.id.btn_dialog_cancel);
            if(btnCancel != null){
                btnCancel.setOnClickListener(negativeListener);
                // The negative button is relabeled OK, while the view button below gets the view
                // label.
                btnCancel.setText(R.string.common_ok);
            }

            Button btnView = (Button)container.findViewById(R.id.btn_dialog_view);
            if(btnView != null) {
                btnView.setOnClickListener(positiveListener);
            }
            // Together with the separator, this makes a two-button dialog: OK calls
            // negativeListener and View calls positiveListener.
            btnView.setText(R.string.common_view);
            btnView.setVisibility(View.VISIBLE);

            View view = container.findViewById(R.id.view_separate);
            view.setVisibility(View.VISIBLE);

            conirmDialog.setCanceledOnTouchOutside(false);
            conirmDialog.setCancelable(false);
            conirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            conirmDialog.show();
            conirmDialog.setContentView(container);

            WindowManager.LayoutParams params = conirmDialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            params.width = (int) (width * 0.8);
            conirmDialog.getWindow().setAttributes(params);

            ret = 0;
            break;
        }while (false);

        return ret;
    }

    /**
     *show deal alarm dialog.
     */
    public int showDealAlarmDialog(AlertDialog conirmDialog, int icon, String title, DclientAlarmDealInfoWrap alertinfo,
                                   View.OnClickListener negativeListener, View.OnClickListener positiveListener)
    {
        // Early exits on a null dialog, null info or failed inflation return -1 without showing
        // anything.
        int ret = -1;
        do{
            if(conirmDialog == null){
                break;
            }

            if(alertinfo == null){
                break;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            View container = inflater.inflate(R.layout.common_dialog_alarm, null);
            if(container == null){
                break;
            }

            TextView tvTitle = (TextView)container.findViewById(R.id.tv_dialog_title);
            if(tvTitle != null && !SystemTools.isEmpty(title))
            {
                tvTitle.setText(title);
            }

            ImageView ivIcon = (ImageView)container.findViewById(R.id.iv_dialog_img);
            if(ivIcon != null){
                if(icon <= 0){
                    ivIcon.setVisibility(View.GONE);
                }else{
                    ivIcon.setImageResource(icon);
                    ivIcon.setVisibility(View.GONE);
                }
            }

            TextView tvContent = (TextView)container.findViewById(R.id.tv_dialog_content);
            if(tvContent != null){
                // Shows the deal type at 16sp, or hides the content line when the type is null or
                // empty.
                if(alertinfo.getSzType() != null && !alertinfo.getSzType().isEmpty() ){
                    tvContent.setTextSize(16);
                    tvContent.setText(alertinfo.getSzType());
                }else{
                    tvContent.setVisibility(View.GONE);
                }
            }

            TextView tvMessage = (TextView)container.findViewById(R.id.tv_dialog_message);
            if(tvMessage != null){
                // Time and user are joined by one space, with a null part replaced by "". For
                // example, time "10:05" with no user gives "10:05 ".
                if( (alertinfo.getSzTime() != null && !alertinfo.getSzTime().isEmpty())
                        ||(alertinfo.getSzUser()!=null && !alertinfo.getSzUser().isEmpty()) ){
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText((alertinfo.getSzTime() != null ? alertinfo.getSzTime() : "")+" "
                            + (alertinfo.getSzUser() != null ? alertinfo.getSzUser() : ""));
                }else {
                    tvMessage.setVisibility(View.GONE);
                }
            }

            Button btnCancel = (Button)container.findViewById(R.id.btn_dialog_cancel);
            if(btnCancel != null){
                btnCancel.setOnClickListener(negativeListener);
                // The single button is labeled OK and runs negativeListener.
                btnCancel.setText(R.string.common_ok);
            }

            Button btnView = (Button)container.findViewById(R.id.btn_dialog_view);
            if(btnView != null){
                btnView.setOnClickListener(positiveListener);
            }
            // The view button and the separator are hidden, so the dialog shows only the OK
            // button. positiveListener is attached but cannot be clicked.
            btnView.setVisibility(View.GONE);

            View view = container.findViewById(R.id.view_separate);
            view.setVisibility(View.GONE);

            conirmDialog.setCanceledOnTouchOutside(false);
            conirmDialog.setCancelable(false);
            conirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            conirmDialog.show();
            conirmDialog.setContentView(container);

            WindowManager.LayoutParams params = conirmDialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            params.width = (int) (width * 0.8);
            conirmDialog.getWindow().setAttributes(params);

            ret = 0;
            break;
        }while (false);

        return ret;
    }

    /**
     * show common dialog.
     * @param title title string.
     * @param content content string, can be null.
     * @param iconResId icon resourece id.
     * @return 0.
     */
    public int showDialog(String title, String content, int iconResId)
    {
        // Always returns 0, whatever the inner showDialog returns.
        int ret = 0;

        // An existing dialog is reused; the cancel listener below sets the field to null, so a
        // dialog that has been closed is never reused.
        if(mConfirmDialog == null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            mConfirmDialog = builder.create();
        }

        showDialog(mConfirmDialog, iconResId, title, content,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Dismiss comes first, then the field is cleared, so the next call creates
                        // a fresh dialog.
                        mConfirmDialog.dismiss();
                        mConfirmDialog = null;
                    }
                 });

        return ret;
    }

    /**
     * show common dialog.
     * @param conirmDialog dialog class base.
     * @param icon icon resource id, the icon view stays hidden.
     * @param title title string.
     * @param content content string, default null.
     * @param cancelListener cancel listener for cancel button.
     * @return 0 successful, -1 failed.
     */
    private int showDialog(AlertDialog conirmDialog, int icon, String title, String content, View.OnClickListener cancelListener)
    {
        // Same early-exit pattern; the only failures are a null dialog or a failed inflation.
        int ret = -1;
        do{
            if(conirmDialog == null){
                break;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            View container = inflater.inflate(R.layout.common_dialog_alarm, null);
            if(container == null){
                break;
            }

            TextView tvTitle = (TextView)container.findViewById(R.id.tv_dialog_title);
            if(tvTitle != null && !SystemTools.isEmpty(title))
            {
                tvTitle.setText(title);
            }

            ImageView ivIcon = (ImageView)container.findViewById(R.id.iv_dialog_img);
            if(ivIcon != null){
                if(icon <= 0){
                    ivIcon.setVisibility(View.GONE);
                }else{
                    ivIcon.setImageResource(icon);
                    ivIcon.setVisibility(View.GONE);
                }
            }

            TextView tvContent = (TextView)container.findViewById(R.id.tv_dialog_content);
            if(tvContent != null){
                // Content is shown at the layout's default text size, and hidden when null or
                // empty.
                if(content != null && !content.isEmpty() ){
                    tvContent.setText(content);
                }else{
                    tvContent.setVisibility(View.GONE);
                }
            }

            TextView tvMessage = (TextView)container.findViewById(R.id.tv_dialog_message);
            // Only a title, the content and one cancel button are shown; the message line, view
            // button and separator are hidden.
            tvMessage.setVisibility(View.GONE);

            Button btnCancel = (Button)container.findViewById(R.id.btn_dialog_cancel);
            if(btnCancel != null){
                btnCancel.setOnClickListener(cancelListener);
            }

            Button btnView = (Button)container.findViewById(R.id.btn_dialog_view);
            btnView.setVisibility(View.GONE);

            View view = container.findViewById(R.id.view_separate);
            view.setVisibility(View.GONE);

            conirmDialog.setCanceledOnTouchOutside(false);
            conirmDialog.setCancelable(false);
            conirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            conirmDialog.show();
            conirmDialog.setContentView(container);

            WindowManager.LayoutParams params = conirmDialog.getWindow().getAttributes();
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            params.width = (int) (width * 0.8);
            conirmDialog.getWindow().setAttributes(params);

            ret = 0;
            break;
        }while (false);

        return ret;
    }

    /* play alarm sound */
    protected synchronized int startAlarm(Context mContext) {
        if (null == mAlarmMediaPlayer) {
            mAlarmMediaPlayer = new MediaPlayer();
        } else {
            mAlarmMediaPlayer.reset();
        }
        AssetFileDescriptor fileDescriptor;
        try {
            fileDescriptor = mContext.getAssets().openFd("receive_alarm_on.wav");
            // Start offset and length are passed because the asset sits inside the APK file rather
            // than in a separate file.
            mAlarmMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor is closed once setDataSource returns; the player has already taken
            // what it needs from the call.
            fileDescriptor.close();
            // prepareAsync returns before the player is ready. Playback starts from the onPrepared
            // listener that the timer task installs on its first tick, which runs without delay.
            mAlarmMediaPlayer.prepareAsync();
            mAlarmMediaPlayer.setVolume(1f, 1f);
            // The stop timer is armed only if loading succeeded. On IOException the trace is
            // printed, no timer is scheduled, and the method still returns 0.
            setTimerTask();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

        /* STOP AFTER SEVERAL SECONDS */
    protected void setTimerTask() {
        if (mTimer != null) {
            if (mSetTimerTask != null) {
                mSetTimerTask.cancel();
            }
            mSetTimerTask = null;
            mTimer.purge();
        }
        if (mSetTimerTask == null) {
            mSetTimerTask = new SetTimerTask();
            if (mTimer == null) {
                mTimer = new Timer();
            }
            mAlarmPlaySeconds = 0;
            // First run without delay, then one run every 1000 ms on the Timer's own thread.
            mTimer.schedule(mSetTimerTask, 0, 1000);
        }
    }

    /**
     * Runs on the Timer thread and locks the service object, so each tick is serialized with
     * startAlarm, stopAlarm and onDestroy.
     */
    private class SetTimerTask extends TimerTask {
        @Override
        public void run() {
            synchronized (BaseService.this) {
                // Once stopAlarm has set the player to null, later ticks do nothing. The task
                // keeps firing until setTimerTask replaces it or onDestroy cancels the timer.
                if (mAlarmMediaPlayer != null){
                    mAlarmPlaySeconds++;
                    try {
                        // The listener and looping flag are set again on every tick. The first
                        // tick installs the listener that starts playback when preparation
                        // finishes, and looping keeps the sound repeating until it is stopped.
                        mAlarmMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        mAlarmMediaPlayer.setLooping(true);
                    }catch (IllegalStateException e){
                        e.printStackTrace();
                    }
                    // The first tick at 0 s makes the count 1, so the tick at about 29 s reaches
                    // 30 and stops the alarm.
                    if (mAlarmPlaySeconds >= 30) {
                        // stopAlarm takes the same monitor this block already holds; Java monitors
                        // are re-entrant, so the call does not block.
                        stopAlarm();
                    }
                }
            }
        }
    }

    /**
     * Stops, releases and clears the player, so the next startAlarm creates a new one. The timer
     * task is left running and then finds a null player.
     */
    protected synchronized void stopAlarm() {
        if (null != mAlarmMediaPlayer) {
            mAlarmMediaPlayer.stop();
            mAlarmMediaPlayer.release();
            mAlarmMediaPlayer = null;
        }
    }

    /**
     * Performs the same steps as stopAlarm.
     */
    protected synchronized void releaseAlarmRing() {
        if (null != mAlarmMediaPlayer) {
            mAlarmMediaPlayer.stop();
            mAlarmMediaPlayer.release();
            mAlarmMediaPlayer = null;
        }
    }

    /* play deal alarm */
    protected int startDealAlarm(Context mContext) {
        // The asset is opened before the player is touched, so a missing file leaves any existing
        // player as it was.
        AssetFileDescriptor fileDescriptor;
        try {
            fileDescriptor = mContext.getAssets().openFd("deal_alarm_ding.wav");
            if(mDealAlarmMediaPlayer == null)
            {
                mDealAlarmMediaPlayer = new MediaPlayer();
            }
            else
            {
                mDealAlarmMediaPlayer.reset();
            }
            mDealAlarmMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // Looping is not set here, so the sound plays once. There is no timer for this player.
            mDealAlarmMediaPlayer.prepareAsync();
            mDealAlarmMediaPlayer.setVolume(1f, 1f);
            mDealAlarmMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts through the field rather than through mp, so the call acts on
                    // whatever player the field holds when preparation completes.
                    mDealAlarmMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected void stopDealAlarm()
    {
        // Stops, releases and clears the player; releaseDealAlarm performs the same steps.
        if(mDealAlarmMediaPlayer != null)
        {
            mDealAlarmMediaPlayer.stop();
            mDealAlarmMediaPlayer.release();
            mDealAlarmMediaPlayer = null;
        }
    }

    /**
     * Performs the same steps as stopDealAlarm.
     */
    protected void releaseDealAlarm() {
        if (mDealAlarmMediaPlayer!=null) {
            mDealAlarmMediaPlayer.stop();
            mDealAlarmMediaPlayer.release();
            mDealAlarmMediaPlayer = null;
        }
    }

    /**
     * Checks fields in a fixed order and returns -1 at the first one that RegExTools.checkFormat
     * rejects with a negative result; 0 means all five passed.
     */
    protected int checkAccountData(AccountData pData) {
        int ret = -1;

        do{
            String tmpString = pData.stringMap.get("RegName");
            // Registration name: 1 to 32 characters with no whitespace. UserName below uses the
            // same pattern.
            if(RegExTools.checkFormat(this, tmpString, "[^\\s]{1,32}") < 0){
                break;
            }

            tmpString = pData.stringMap.get("UserName");
            if(RegExTools.checkFormat(this, tmpString, "[^\\s]{1,32}") < 0){
                break;
            }

            tmpString = pData.stringMap.get("Password");
            // Password: 1 to 32 characters of any kind, spaces included.
            if(RegExTools.checkFormat(this, tmpString, "[\\s\\S]{1,32}") < 0){
                break;
            }

            tmpString = pData.stringMap.get("RegServerIP");
            // Server address: either four dot-separated groups of 1 to 3 digits (the pattern puts
            // no 0–255 limit on a group), or a host name made of letters, digits, dots,
            // underscores and hyphens ending in a 2-to-6-letter suffix, such as sip.example.com.
            if(RegExTools.checkFormat(this, tmpString,
                    "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}|[a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6}") < 0){
                break;
            }

            tmpString = pData.stringMap.get("RegServerPort");
            // Port: 1 to 5 digits; the pattern itself sets no numeric upper bound.
            if(RegExTools.checkFormat(this, tmpString, "\\d{1,5}") < 0){
                break;
            }

            ret = 0;
            break;
        }while (false);

        return ret;
    }

    /**
     * Returns 0 when every field in use passes, and -1 at the first field that fails.
     */
    protected int checkDeviceData(DeviceData pData) {
        int ret = -1;

        do{
            String tmpString = pData.stringMap.get("Name");
            // Name allows any 1 to 32 characters, spaces included; Number below allows no
            // whitespace.
            if(RegExTools.checkFormat(this, tmpString, "[\\s\\S]{1,32}") < 0){
                break;
            }

            tmpString = pData.stringMap.get("Number");
            if(RegExTools.checkFormat(this, tmpString, "[^\\s]{1,32}") < 0){
                break;
            }

            // The unlock code is checked only when unlocking is enabled: 1 to 8 characters chosen
            // from digits, * and #, for example "1234#".
            if(pData.isUnlockEnable){
                tmpString = pData.stringMap.get("UnlockDtmf");
                if(RegExTools.checkFormat(this, tmpString, "[0-9\\*\\#]{1,8}") < 0){
                    break;
                }
            }

            // The RTSP address is checked only when enabled, using a case-sensitive
            // String.startsWith test rather than RegExTools.
            if(pData.isRtspEnable){
                tmpString = pData.stringMap.get("RTSP");
                if(!tmpString.startsWith("rtsp://")){
                    break;
                }
            }

            ret = 0;
            break;
        }while (false);

        return ret;
    }

    /**
     * Returns -1 only when the account or SIP model is missing; otherwise it always returns 0.
     */
    protected int clearAccount(){
        int ret = 0;

        if(mAccountModel == null || mSipModel == null){
            ret = -1;
            return ret;
        }

        mAccountModel.deleteData(0);

        // Preset accounts are inserted after the deletion, so the account list that is read next
        // includes them.
        mAccountModel.insertPresetAccounts();

        ArrayList<AccountData> accounts = mAccountModel.getData();
        int[] defaultStatus = new int[accounts.size()];
        for(int i=0; i<accounts.size(); i++){
            // Reads each line's status by index, 0 up to the number of accounts minus 1, into
            // defaultStatus.
            defaultStatus[i] = mStatusModel.getLineStatus(i);
        }
        // Tells the SIP model that the configuration changed, passing 0.
        mSipModel.notifyConfigChanged(0);

        return ret;
    }

    /**
     * Returns -1 only when the device model is missing. A null or empty list returns 0 without
     * changing anything.
     */
    protected int clearDevice(){
        int ret = 0;

        if(mDeviceModel == null){
            ret = -1;
            return ret;
        }

        ArrayList<DeviceData> deviceData = mDeviceModel.getData();
        if(deviceData!=null && deviceData.size()>0){
            for(DeviceData data : deviceData){
                if(data != null){
                    // Each device is deleted by its own id, one call per entry; null entries are
                    // skipped.
                    mDeviceModel.deleteData(data.id);
                }
            }
        }

        return ret;
    }

    protected int savaAccountData(AccountData accountData) {
        int ret = 0;

        do{
            // A missing model or null data gives -1 and nothing is written.
            if(mAccountModel == null || mSipModel == null || accountData == null){
                ret = -1;
                break;
            }
            mAccountModel.updateData(accountData);
            // The store is updated first and the SIP model is notified afterwards with that
            // account's id.
            mSipModel.notifyConfigChanged(accountData.accountId);
        }while (false);

        return ret;
    }

    /**
     * Inserts without calling checkDeviceData itself; returns -1 only for null data or a missing
     * model.
     */
    protected int addDevice(DeviceData pData) {
        int ret = 0;
        do{
            if(pData == null || mDeviceModel == null){
                ret = -1;
                break;
            }
            mDeviceModel.insertData(pData);
        }while (false);

        return ret;
    }
}
