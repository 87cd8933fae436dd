/*
 * Provides an abstract activity base that screens extend for shared setup: onCreate fetches
 * resources, acquires and releases the screen wake lock, may start the push agent, registers with
 * the event bus and builds a BaseCommonPresenter, while onDestroy unregisters and dismisses the
 * tracked dialog. Subclasses get helpers that fill a toolbar and inflate several dialog layouts,
 * returning 0 on success and, except for showActivityDialog, -1 when a required argument or view
 * is missing. A Huawei push client connects, asks for a push token once connected, and routes
 * resolvable connection errors through a resolution screen whose result returns in
 * onActivityResult.
 */
package com.belvalix.mobile.libcommon.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.OsTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.umeng.message.PushAgent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements both HMS client callback interfaces so the client built in initHuaweiPush reports
 * connection success, suspension and failure directly to this activity.
 */
public abstract class BaseActivity  extends AppCompatActivity implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
    /**
     * Request code handed to resolveError; onActivityResult compares against it to pick the
     * resolution screen's result out of all other activity results.
     */
    private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;
    private static final String TAG = BaseActivity.class.getSimpleName();
    private HuaweiApiClient client;
    /**
     * Cached in onCreate only when still null, and cleared again in onDestroy.
     */
    protected Resources mResources = null;

    /**
     * Created lazily by aquireWakeLock and set back to null by releaseWakeLock, so each acquire
     * after a release looks up the service and builds a new lock.
     */
    private  PowerManager mPowerManager = null;
    private PowerManager.WakeLock mWakeLock = null;

    /**
     * The one dialog owned by showActivityDialog; every new call dismisses the previous one first,
     * and onDestroy dismisses whatever is still held.
     */
    protected AlertDialog mDialog = null;

    protected TextView mTvToolBarTitle = null;

    protected AlertDialog mConfirmDialog = null;
    /**
     * Built by initPresenter at the end of onCreate; onLogoutEvent returns -1 while it is still
     * null.
     */
    private BaseCommonPresenter mBaseCommonPresenter = null;
    private Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mResources == null) {
            mResources = getResources();
        }

        // Both helpers return 0 in this class, so these error logs are reached only if a subclass
        // override returns a non-zero value.
        if (aquireWakeLock() != 0) {
            Log.e("aquire WakeLock failed");
        }

        if (releaseWakeLock() != 0) {
            Log.e("release WakeLock failed");
        }

        if(OsTools.getSystem() != "sys_miui" && OsTools.getSystem() != "sys_emui") {
            PushAgent.getInstance(this).onAppStart();
        }
        // Makes onLogoutEvent receive events posted with the "BaseActivity" tag; it is balanced by
        // the unregister call in onDestroy so a destroyed activity stops getting events.
        EventBus.getDefault().register(this);
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mResources = null;

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Stores this activity as the context and hands it, together with TAG, to the presenter;
     * always returns 0.
     */
    private int initPresenter() {
        mContext = this;
        mBaseCommonPresenter = new BaseCommonPresenter(this, TAG, mContext);
        return 0;
    }//end initPresenter

    /**
     * Runs on the main thread for events tagged "BaseActivity". Only LOGOUT_TO_LOGIN reaches the
     * presenter's logOut; other ids are ignored and still return 0, while a null event or a
     * not-yet-built presenter returns -1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BaseActivity")
    public int onLogoutEvent(MessageEvent mse) {
        if (mse == null || mBaseCommonPresenter == null)
            return -1;

        switch (mse.id) {
            case BaseMessageDefined.LOGOUT_TO_LOGIN: {
                mBaseCommonPresenter.logOut();
                break;
            }
            default: {

            }
        }//end switch
        return 0;
    }//end onLogoutEvent

    public void signOut() {
        finish();
    }

    /**
     * Builds the power manager and the lock only on first use, then acquires with no timeout, so
     * the lock stays held until releaseWakeLock. The flags ask for a full, bright screen lock that
     * turns the screen on when acquired and keeps it on briefly after release.
     */
    protected int aquireWakeLock() {

        if (mPowerManager == null) {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        }

        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Activity.Power.wakelock");
        }

        mWakeLock.acquire();

        return 0;
    }

    /**
     * Builds the HMS client with the push API and this activity as both listeners, then starts a
     * connect whose outcome arrives later in onConnected or onConnectionFailed.
     */
    private int initHuaweiPush(Context context){
        client = new HuaweiApiClient.Builder(this)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        client.connect();
        return 0;
    }

    /**
     * Releases and drops the lock and also drops the power manager, so the next aquireWakeLock
     * fetches both again; with nothing held it just returns 0.
     */
    protected int releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }

        if (mPowerManager != null) {
            mPowerManager = null;
        }

        return 0;
    }

    /**
     * Looks up the LinearLayout container, then its title TextView and Toolbar, returning -1 as
     * soon as any is missing. An empty title keeps the layout's text, an icon id of -1 keeps the
     * default navigation icon, and a null listener sets no navigation click handler.
     */
    protected int initToolBar(int toolBarId, String titleStringId,
                              int iconResId, View.OnClickListener clickListener) {

        LinearLayout llToolBar = (LinearLayout) findViewById(toolBarId);
        if (llToolBar == null) {
            return -1;
        }

        mTvToolBarTitle = (TextView) llToolBar.findViewById(R.id.toolbar_tv_title);
        if (mTvToolBarTitle == null) {
            return -1;
        }

        if (!SystemTools.isEmpty(titleStringId))
            mTvToolBarTitle.setText(titleStringId);

        Toolbar toolBar = (Toolbar) llToolBar.findViewById(R.id.toolbar_tb);
        if (toolBar == null) {
            return -1;
        }

        if (iconResId != -1) {
            toolBar.setNavigationIcon(iconResId);
        }

        // The Toolbar becomes the support action bar and its built-in title is hidden, so only
        // mTvToolBarTitle shows text.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (clickListener != null)
            toolBar.setNavigationOnClickListener(clickListener);

        return 0;

    }//end initToolBar

    /**
     * Resolves a string resource id and delegates; -1 means no title and maps to the empty string,
     * which the other overload treats as leaving the title untouched. For example initToolBar(id,
     * -1, -1, null) only installs the toolbar.
     */
    protected int initToolBar(int toolBarId, int titleStringId,
                              int iconResId, View.OnClickListener clickListener) {
        if (-1 == titleStringId) {
            return initToolBar(toolBarId, "", iconResId, clickListener);
        }

        return initToolBar(toolBarId, this.getString(titleStringId), iconResId, clickListener);

    }//end initToolBar

    /**
     * Type 0 shows msg as a toast, type 1 shows a non-cancelable dialog titled "Message" with a
     * visible progress bar and a close button, and other types show nothing; always returns 0. A
     * fresh dialog is created into mDialog for every type, even when only a toast appears.
     */
    public int showActivityDialog(int msgtype, String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        mDialog = builder.create();

        switch (msgtype) {
            case 0: {
                ToastTools.showTips(this, msg);
                break;
            }
            case 1: {
                // Closing clears mDialog so later calls and onDestroy do not dismiss it a second
                // time.
                View.OnClickListener closeListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        mDialog.dismiss();
                        mDialog = null;
                    }

                };//end OnClickListener

                showDialog(mDialog, -1, "Message",
                        msg, true, closeListener);
                break;
            }
            default: {
                break;
            }
        }

        return 0;
    }

    /**
     * Fills the close-dialog layout: the icon hides for resId 0 or below, the progress bar follows
     * pgVisible, empty content hides, and the cancel button gets negativeListener. Returns -1 for
     * a null dialog or a failed inflate.
     */
    private int showDialog(AlertDialog dialog, int resId, String title, String msg,
                           boolean pgVisible, View.OnClickListener negativeListener) {
        if (dialog == null) {
            return -1;
        }

        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.common_view_dialog_close, null);
        if (view == null) {
            return -1;
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (tvTitle != null) {
            // An empty title leaves the layout's default text instead of hiding the view.
            if (!SystemTools.isEmpty(title))
                tvTitle.setText(title);
        }

        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_dialog_img);
        if (ivIcon != null) {
            if (resId <= 0) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setImageResource(resId);
            }
        }

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.tv_dialog_progressbar);
        if (progressBar != null) {
            if (!pgVisible) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }


        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        if (tvContent != null) {
            if (msg == null || msg.isEmpty()) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(msg);
            }
        }

        Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(negativeListener);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // For an AlertDialog the custom view is set after show(), because showing installs the
        // default alert layout, which would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Sizes the dialog to 80% of the display width; a 1080-pixel-wide screen gives 864 pixels.
        lp.width = (int) (width * 0.8);//获取宽度的80%
        dialog.getWindow().setAttributes(lp);

        return 0;
    }//end showDialog

    /*
    * pPermissionDlg: Creative Variable Defined AlertDialog.
    * resId: the dialog top icon resource id.
    * title: the dialog title .
    * msg: the content need to displayed on the dialog.
    * positiveListener: Exit button click Listener.
    * negativeListener: Settings button click Listener.
    * */
    protected int showPermissionDialog(AlertDialog pPermissionDlg, int resId,
                                       String title, String msg,
                                       View.OnClickListener positiveListener,
                                       View.OnClickListener negativeListener) {

        // Returns -1 for a null dialog or a failed inflate; unlike showDialog, an empty title
        // hides the title view here.
        if (pPermissionDlg == null) {
            return -1;
        }

        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.common_dialog_confirm, null);

        if (view == null) {
            return -1;
        }

        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_dialog_img);
        if (ivIcon != null) {
            if (resId <= 0) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setImageResource(resId);
            }
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (tvTitle != null) {
            if (title == null || title.isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
        }

        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        if (tvContent != null) {
            if (msg == null || msg.isEmpty()) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(msg);
            }
        }

        /* Set Dialog Exit Button and Listener */
        Button btnOk = (Button) view.findViewById(R.id.btn_dialog_ok);
        if (btnOk != null) {
            // Button labels come from string resources, so whatever text the layout gives these
            // buttons is overwritten.
            btnOk.setText(getString(R.string.common_permission_exit));
            btnOk.setOnClickListener(positiveListener);
        }

        /* Set Dialog Settings Button and Listener*/
        Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        if (btnCancel != null) {
            btnCancel.setText(getString(R.string.common_permission_settings));
            btnCancel.setOnClickListener(negativeListener);
        }

        pPermissionDlg.setCanceledOnTouchOutside(false);
        pPermissionDlg.setCancelable(false);
        // No width adjustment follows, so this dialog keeps the window width its theme gives it.
        pPermissionDlg.show();
        pPermissionDlg.setContentView(view);

        return 0;

    }//end showPermissionDialog

    /*
    * dlg: Creative Variable Defined AlertDialog.
    * title: the dialog title .
    * msg: the content need to displayed on the dialog.
    * viewListener: View Button click Listener.
    * negativeListener: Cancel button click Listener.
    * */
    public int showCommonDialog(AlertDialog dlg, String title, String msg,
                              View.OnClickListener negativeListener,
                              View.OnClickListener viewListener) {
        // dlg, title and msg must all be non-null; a null listener passes through and leaves that
        // button with no click handler.
        if (dlg == null || title == null || msg == null) {
            return -1;
        }

        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.common_dialog, null);
        if (view == null) {
            return -1;
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (tvTitle != null) {
            if (!SystemTools.isEmpty(title))
                tvTitle.setText(title);
        }

        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        if (tvContent != null) {
            // msg is shown even when empty, whereas the other dialog helpers hide an empty content
            // view.
            tvContent.setText(msg);
        }

        Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(negativeListener);
        }

        Button btnView = (Button) view.findViewById(R.id.btn_dialog_view);
        if (btnView != null) {
            btnView.setOnClickListener(viewListener);
        }

        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        // The window type must be set before show(). TYPE_APPLICATION uses the activity's
        // window token and needs no extra permission.
        dlg.getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION));
        dlg.show();
        dlg.setContentView(view);

        // Same 80% width rule as showDialog, applied after the dialog window exists.
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        lp.width = (int) (width * 0.8);//获取宽度的80%
        dlg.getWindow().setAttributes(lp);

        return 0;
    }

    /**
     * Inflates the loading layout, starts the rotate animation on its icon, sets the tip text from
     * tipsId and puts the layout's LinearLayout into a new themed Dialog filling its parent.
     * Returns null when inflation fails or the icon or tip view is missing; the dialog is returned
     * unshown, so the caller shows and dismisses it.
     */
    protected Dialog createLoadingDialog(int tipsId) {
        Dialog customProgressDialog = null;
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.common_dialog_loading, null);
        if (view == null) {
            return null;
        }

        LinearLayout loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading_dialog);
        ImageView loadingIcon = (ImageView) view.findViewById(R.id.img);
        TextView tipTextView = (TextView) view.findViewById(R.id.tv_tips_loading);

        if (loadingIcon == null || tipTextView == null) {
            return null;
        }

        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.common_loading_rotate);
        loadingIcon.startAnimation(rotateAnimation);
        tipTextView.setText(tipsId);

        customProgressDialog = new Dialog(this, R.style.AppTheme_Activity_LoadingDialog);
        customProgressDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return customProgressDialog;

    }//end createLoadingDialog

    /**
     * Fetches the token on a new thread because await() blocks until the result arrives. A client
     * that is not connected gets a connect call instead, and the next onConnected requests the
     * token again.
     */
    private void getTokenSync() {
        if (!client.isConnected()) {
            Log.i(TAG, "获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
        } else {
            new Thread() {
                @Override
                public void run() {
                    Log.i(TAG, "同步接口获取push token");
                    PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                    TokenResult result = tokenResult.await();
                    // Only a return code of 0 is logged; as the log text says, the token itself is
                    // awaited by broadcast rather than read from this result.
                    if (result.getTokenRes().getRetCode() == 0) {
                        Log.i(TAG, "获取push token 成功，等待广播");
                    }
                }
            }.start();
        }
    }

    /**
     * Same connection check as getTokenSync, but registers a callback instead of blocking, so no
     * extra thread is needed.
     */
    private void getTokenAsyn() {
        if (!client.isConnected()) {
            Log.i(TAG, "获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
        } else {
            Log.i(TAG, "异步接口获取push token");
            PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
            tokenResult.setResultCallback(new ResultCallback<TokenResult>() {

                @Override
                public void onResult(TokenResult result) {
                    Log.i(TAG, "获取push token 成功，等待广播");
                }
            });
        }
    }

    /**
     * Every successful connection, including reconnects from onConnectionSuspended or
     * onActivityResult, requests a token.
     */
    @Override
    public void onConnected() {
        Log.i(TAG, "HuaweiApiClient 连接成功");
        getTokenSync();
    }

    /**
     * Reconnects only while the activity is neither destroyed nor finishing, so a suspension
     * during teardown does not restart the client.
     */
    @Override
    public void onConnectionSuspended(int cause) {

        if (!this.isDestroyed()) {
            if (!this.isFinishing()) {
                client.connect();
            }
        }
        Log.i(TAG, "HuaweiApiClient 连接断开");
    }

    /**
     * Resolvable errors launch the HMS resolution screen, posted to the main looper so it runs on
     * the UI thread whatever thread delivered this callback; the code is copied into a final local
     * for the runnable. Other errors are only logged.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.i(TAG, "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
            final int errorCode = connectionResult.getErrorCode();
            new Handler(BaseActivity.this.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            HuaweiApiAvailability.getInstance().resolveError(
                                    BaseActivity.this, errorCode, REQUEST_HMS_RESOLVE_ERROR);
                        }
                    }
            );
        } else {
            Log.i(TAG, "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
        }
    }

    /**
     * 错误码解决后回调处理方法，这里需要重新连接HMS
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_HMS_RESOLVE_ERROR results are handled. With RESULT_OK the extra code 0,
        // also read when the extra is absent, reconnects if no connect is running or done, 8
        // reconnects unconditionally, and 13 and other codes are only logged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
            // 从弹框返回
            if (resultCode == Activity.RESULT_OK) {
                int result = data.getIntExtra("intent.extra.RESULT", 0);
                if (result == 0) {
                    Log.i(TAG, "错误成功解决");
                    // 弹框返回后重新连接HMS
                    if (!client.isConnecting() && !client.isConnected()) {
                        client.connect();
                    }
                } else if (result == 13) {
                    Log.i(TAG, "解决错误过程被用户取消");
                } else if (result == 8) {
                    Log.i(TAG, "发生内部错误，重试可以解决");
                    // 内部错误，重新连接HMS
                    client.connect();
                } else {
                    Log.i(TAG, "未知返回码");
                }
            } else { // 调用解决方案发生错误
                Log.i(TAG, "调用解决方案发生错误");
            }
        }
    }


}
