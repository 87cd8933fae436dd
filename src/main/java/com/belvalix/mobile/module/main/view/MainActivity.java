/*
 * Runs the main screen, which holds a web page with a JavaScript bridge, a left sliding menu and a
 * toolbar alarm button with a count badge. onCreate builds the sliding menu, the toolbar, the
 * MainPresenter and the web view, registers with EventBus, then asks the presenter for the index
 * page URL. The presenter reports back through the IMainView methods, and EventBus messages either
 * trigger new presenter requests or update the views directly. The last account status and dclient
 * status are kept in fields, and changePicStatus combines them to choose the two status icons in
 * the menu.
 */
package com.belvalix.mobile.module.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseJsActivity;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.utils.AccountDataTools;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.PackageTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.LineStatusWrap;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.callback.MainJSToDeviceAndroidCallBack;
import com.belvalix.mobile.module.main.presenter.MainPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main activity
 */

@Router("main")
public class MainActivity extends BaseJsActivity implements IMainView {

    //UI controls
    private SlidingMenu mSlidingMenu = null;
    private Toolbar mToolBar = null;
    private TextView mTvToolbar = null;
    private LinearLayout mLlSlidingLogOut = null;
    private LinearLayout mLlSlidingDeviceDetail = null;
    private TextView mTvSlidingMenuAccount = null;
    private View mViewSeparate = null;
    private View mViewSeparateUnder = null;
    private ClickListener mClickListener = null;

    /**
     * Tracks the developer entries in the sliding menu; it starts true, so the first tap on the
     * developer item shows them.
     */
    private boolean mIsSildingMenuHidden = true;
    /**
     * Passed to MainPresenter in initPresenter.
     */
    private final String mTag = MainActivity.class.getName();
    private Context mContext = null;
    private MainPresenter mMainPresenter = null;
    private ImageButton mIbAlarm = null;
    private ProgressBar mProgess = null;
    private QBadgeView mBadgeView = null;
    private ImageView mIvDclientStatu = null;
    private ImageView mIvSipStatu = null;

    /**
     * Last dclient status from displayDclientStatu. The starting value -1 is not 1, so
     * changePicStatus treats the dclient side as not 1 until a 1 arrives.
     */
    private int mDclientStatus = -1;
    /**
     * Last account status, taken from the first entry passed to updateAccountList.
     */
    private int mAccountStatus = -1;

    /**
     * Exit time
     */
    private long mExitTime = 0;

    /**
     * Order matters here: initSlidingMenu must run before initToolBar, because the toolbar's
     * navigation button needs mSlidingMenu to exist, and mWebView is first looked up inside
     * initSlidingMenu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_main);
        initSlidingMenu();
        initToolBar();
        initPresenter();
        initWebView();
        // Registered before the presenter request so that bus messages sent while the page loads
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
        if (mMainPresenter != null) {
            mMainPresenter.getIndexPageUrl();
        }
    }


    /**
     * Calls the presenter without a null check, which relies on initPresenter in onCreate, since
     * that method always assigns mMainPresenter. The four requests refresh the network state,
     * alarm count, account and dclient status on each return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //get network status
        mMainPresenter.getNetInfo();
        //update the alarm count
        mMainPresenter.getAlarmCount();
        //update the info of account status
        mMainPresenter.getAccountInfo();
        //get dclient connect status
        mMainPresenter.getDclientStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Keeps mContext pointing at this activity and creates the presenter that drives all data
     * requests; it always returns 0.
     */
    private int initPresenter() {
        mContext = this;
        mMainPresenter = new MainPresenter(this, mTag, mContext);
        return 0;
    }


    @Override
    protected int initWebView() {
        // Creates the bridge object only if it is not already set, before the base class sets up
        // the web view.
        if (mJsInterface == null) {
            mJsInterface = new MainJSToDeviceAndroidCallBack(this);
        }
        super.initWebView();
        if (mWebView != null) {
            // Page script reaches mJsInterface under the name "smartPlus"; this is skipped if the
            // base setup left no web view.
            mWebView.addJavascriptInterface(mJsInterface, "smartPlus");
        }
        return 0;
    }

    /**
     * Returns -1 if the menu already exists, so a second call cannot attach another menu to the
     * activity.
     */
    private int initSlidingMenu() {

        if (mSlidingMenu != null) {
            return -1;
        }

        // The listener is shared by the menu items and the toolbar alarm button, and whichever
        // init runs first creates it.
        if (mClickListener == null) {
            mClickListener = new ClickListener();
        }
        //instance sliding menu
        mSlidingMenu = new SlidingMenu(getApplicationContext());
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setShadowWidthRes(R.dimen.main_slidingmenu_shadow_width);
        mSlidingMenu.setShadowDrawable(R.drawable.main_drawer_shadow);
        mSlidingMenu.setBehindOffsetRes(R.dimen.main_slidingmenu_offset);
        mSlidingMenu.setFadeDegree(0.35f);
        // SLIDING_CONTENT attaches the menu so that only the content area slides, leaving the
        // window decor in place.
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mSlidingMenu.setMenu(R.layout.main_sliding_menu_main);

        // These lookups come after setMenu, which inflates the menu layout that holds these ids.
        mTvSlidingMenuAccount = (TextView) findViewById(R.id.tv_slidingmenu_account);
        LinearLayout llSlidingAccount = (LinearLayout) findViewById(R.id.ll_account_setting);
        mLlSlidingLogOut = (LinearLayout) findViewById(R.id.ll_log_out);
        mLlSlidingDeviceDetail = (LinearLayout) findViewById(R.id.ll_device_detail);
        TextView tvSlidingDeveloper = (TextView) findViewById(R.id.tv_developer);
        TextView tvSlidingExit = (TextView) findViewById(R.id.tv_exit);
        TextView tvSlidingVersion = (TextView) findViewById(R.id.tv_version_name);
        mViewSeparate = (View) findViewById(R.id.view_separate);
        mViewSeparateUnder = (View) findViewById(R.id.view_separate_under);
        // The web view is taken from the activity layout here, before initWebView runs.
        mWebView = (WebView) findViewById(R.id.web_view);
        mIvDclientStatu = (ImageView) findViewById(R.id.rb_slidingmenu_dclient_connect_statu);
        mIvSipStatu = (ImageView) findViewById(R.id.rb_slidingmenu_sip_connect_statu);

        //init view
        tvSlidingVersion.setText(PackageTools.getVersion(this));
        //set listener
        mLlSlidingLogOut.setOnClickListener(mClickListener);
        tvSlidingExit.setOnClickListener(mClickListener);
        tvSlidingDeveloper.setOnClickListener(mClickListener);
        mLlSlidingDeviceDetail.setOnClickListener(mClickListener);
        llSlidingAccount.setOnClickListener(mClickListener);
        return 0;
    }

    /**
     * Returns -1 if any of the four views is missing, and then skips the click listener, the
     * navigation handler and the badge.
     */
    private int initToolBar() {
        mTvToolbar = (TextView) findViewById(R.id.tv_toolbar);
        mToolBar = (Toolbar) findViewById(R.id.tb_main);
        mIbAlarm = (ImageButton) findViewById(R.id.ib_alarm_toolbar);
        mProgess = (ProgressBar) findViewById(R.id.main_option_pb_progress);

        if (mToolBar == null || mTvToolbar == null || mIbAlarm == null || mProgess == null) {
            return -1;
        }

        if (mClickListener == null) {
            mClickListener = new ClickListener();
        }

        mIbAlarm.setOnClickListener(mClickListener);
        mToolBar.setNavigationIcon(R.drawable.main_toolbar_menu);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Needs mSlidingMenu from initSlidingMenu, or it returns -1 and the menu button does
        // nothing.
        setNavigationClickListener();
        buildBadgeView();
        return 0;
    }


    /**
     * The badge is created once, then attached to the alarm button and styled with white text on
     * red, placed at the top end corner.
     */
    private int buildBadgeView() {

        if (mBadgeView == null) {

            mBadgeView = new QBadgeView(this);
        }
        mBadgeView.bindTarget(mIbAlarm);
        mBadgeView.setBadgeTextColor(ContextCompat.getColor(this, R.color.common_white));
        mBadgeView.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.common_red));
        mBadgeView.setBadgeTextSize(10, true);
        mBadgeView.setGravityOffset((float) 3.0, (float) 3.0, true);
        mBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBadgeView.setShowShadow(false);
        // ClickListener matches the alarm button by R.id.ib_alarm_toolbar, so this line keeps that
        // id on the button after the badge is bound.
        mIbAlarm.setId(R.id.ib_alarm_toolbar);
        return 0;
    }


    @Override
    public int showProgress() {
        if (mProgess == null) {
            return -1;
        } else {
            mProgess.setVisibility(View.VISIBLE);
            return 0;
        }
    }

    @Override
    public int hideProgress() {
        if (mProgess == null) {
            return -1;
        } else {
            mProgess.setVisibility(View.GONE);
            return 0;
        }

    }

    /**
     * The count arrives as a string and is parsed as a decimal number, so "5" shows a badge of 5.
     */
    @Override
    public int showAlarmNum(String alarmNum) {
        if (mBadgeView == null || alarmNum == null) {
            return -1;
        }

        int num = Integer.parseInt(alarmNum);
        mBadgeView.setBadgeNumber(num);
        return 0;
    }

    /**
     * Only the first account and the first status are used. The status is stored before the null
     * checks, so it is kept even when the text update is skipped.
     */
    @Override
    public int updateAccountList(ArrayList<AccountData> accountDatas, int[] accountStatus) {

        if (accountDatas == null) {
            return -1;
        }

        AccountData accountData = accountDatas.get(0);
        mAccountStatus = accountStatus[0];

        // mResources comes from the base activity.
        if (accountData == null || mResources == null || mTvSlidingMenuAccount == null) {
            return -1;
        }

        mTvSlidingMenuAccount.setText(AccountDataTools.getAccountDisplayName(accountData, this));
        // Refreshes the icons with the new account status and the last known dclient status.
        changePicStatus();

        return 0;
    }

    /**
     * Stores the status even though only mIvDclientStatu is checked here, and changePicStatus then
     * checks both icons.
     */
    @Override
    public int displayDclientStatu(int dclientStatu) {
        if (mIvDclientStatu == null) {
            return -1;
        } else {
            mDclientStatus = dclientStatu;
            changePicStatus();
        }

        return 0;
    }


    /**
     * Exactly one of the four branches runs, because they cover every pairing of "account
     * registered or not" with "dclient status 1 or not".
     */
    private int changePicStatus() {
        if (mIvSipStatu == null || mIvDclientStatu == null) {
            return -1;
        }
        if (LineStatusWrap.LINE_STATE_REGISTERED == mAccountStatus
                && mDclientStatus == 1) {
            // Registered with a dclient status of 1: both icons are hidden.
            mIvSipStatu.setVisibility(View.GONE);
            mIvDclientStatu.setVisibility(View.GONE);
        } else if (LineStatusWrap.LINE_STATE_REGISTERED == mAccountStatus
                && mDclientStatus != 1) {
            // Registered, but the dclient status is not 1 (for example the starting -1): green for
            // the account line, gray for dclient.
            mIvSipStatu.setVisibility(View.VISIBLE);
            mIvDclientStatu.setVisibility(View.VISIBLE);
            mIvSipStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_green);
            mIvDclientStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_gray);
        } else if (LineStatusWrap.LINE_STATE_REGISTERED != mAccountStatus
                && mDclientStatus != 1) {
            // Neither condition holds: both icons are gray.
            mIvSipStatu.setVisibility(View.VISIBLE);
            mIvDclientStatu.setVisibility(View.VISIBLE);
            mIvSipStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_gray);
            mIvDclientStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_gray);
        } else if (LineStatusWrap.LINE_STATE_REGISTERED != mAccountStatus
                && mDclientStatus == 1) {
            // Not registered, but the dclient status is 1: gray for the account line, green for
            // dclient.
            mIvSipStatu.setVisibility(View.VISIBLE);
            mIvDclientStatu.setVisibility(View.VISIBLE);
            mIvSipStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_gray);
            mIvDclientStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_green);
        }

        return 0;
    }

    private int setNavigationClickListener() {
        if (mToolBar == null || mSlidingMenu == null) {
            return -1;
        }

        //setOnClickListener
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling opens a closed menu and closes an open one, so the same toolbar button
                // does both.
                mSlidingMenu.toggle();

            }
        });

        return 0;
    }


    /**
     * A null URL is logged and rejected with -1.
     */
    @Override
    public int loadWebUrl(String url) {

        if (url == null) {
            Log.e("bad url");
            return -1;
        }

        // The presenter's value is passed through EncryptTools.Base64Decode before it is stored in
        // mUrl, and goToAddress is called after mUrl is set.
        mUrl = EncryptTools.Base64Decode(url);

        //load url
        goToAddress();
        return 0;
    }

    /**
     * Display the option of log_out and device detail
     */
    private int developerShow() {

        // Returns -1 without showing anything if any of the four views was not found in the menu
        // layout.
        if (mLlSlidingLogOut == null || mLlSlidingDeviceDetail == null
                || mViewSeparate == null || mViewSeparateUnder == null) {
            return -1;
        } else {
            mLlSlidingLogOut.setVisibility(View.VISIBLE);
            mLlSlidingDeviceDetail.setVisibility(View.VISIBLE);
            mViewSeparate.setVisibility(View.VISIBLE);
            mViewSeparateUnder.setVisibility(View.VISIBLE);
            return 0;
        }
    }

    /**
     * Hide the option of log_out and device detail
     */
    private int developerHidden() {
        // Mirror of developerShow, and it needs the same four views.
        if (mLlSlidingLogOut == null || mLlSlidingDeviceDetail == null
                || mViewSeparate == null || mViewSeparateUnder == null) {
            return -1;
        } else {
            mLlSlidingLogOut.setVisibility(View.GONE);
            mLlSlidingDeviceDetail.setVisibility(View.GONE);
            mViewSeparate.setVisibility(View.GONE);
            mViewSeparateUnder.setVisibility(View.GONE);
            return 0;
        }
    }

    /**
     * Shares updateNetworkStatus with the network bus message.
     */
    @Override
    public int showNetConnect() {
        return updateNetworkStatus(true);
    }

    /**
     * Does the same work as updateNetworkStatus(false), and also sets both status icons to visible
     * and gray.
     */
    @Override
    public int showNetDisconnect() {
        if (mTvSlidingMenuAccount == null || mIvDclientStatu == null) {
            return -1;
        }

        Drawable drawAccountStatus = ContextCompat.getDrawable(
                this, R.drawable.main_ic_network_disable);
        if (drawAccountStatus != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first, or the icon would not appear.
            drawAccountStatus.setBounds(0, 0, drawAccountStatus.getMinimumWidth(),
                    drawAccountStatus.getMinimumHeight());
            mTvSlidingMenuAccount.setCompoundDrawables(drawAccountStatus, null,
                    null, null);
        }

        mTvSlidingMenuAccount.setTextColor(ContextCompat.getColor(
                this, R.color.common_white));
        mTvSlidingMenuAccount.setText(R.string.main_network_unavailable);

        mIvDclientStatu.setVisibility(View.VISIBLE);
        mIvSipStatu.setVisibility(View.VISIBLE);
        mIvDclientStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_gray);
        mIvSipStatu.setBackgroundResource(R.drawable.main_sliding_connect_statu_gray);

        return 0;
    }

    /**
     * Returns -1 if the account text or the dclient icon is missing. When offline, it shows the
     * network-disabled icon and the "network unavailable" text in white. When online, it swaps in
     * the account status icon and asks the presenter for account info to refresh the text.
     */
    private int updateNetworkStatus(boolean isNetworkAvailable) {
        if (mTvSlidingMenuAccount == null || mIvDclientStatu == null) {
            return -1;
        }
        if (!isNetworkAvailable) {
            Drawable drawAccountStatus = ContextCompat.getDrawable(this, R.drawable.main_ic_network_disable);

            if (drawAccountStatus != null) {
                drawAccountStatus.setBounds(0, 0, drawAccountStatus.getMinimumWidth(), drawAccountStatus.getMinimumHeight());
                mTvSlidingMenuAccount.setCompoundDrawables(drawAccountStatus, null, null, null);
            }

            mTvSlidingMenuAccount.setTextColor(ContextCompat.getColor(this, R.color.common_white));
            mTvSlidingMenuAccount.setText(R.string.main_network_unavailable);


        } else {
            Drawable drawAccountStatus = ContextCompat.getDrawable(this, R.drawable.main_ic_account_status);


            if (drawAccountStatus != null) {
                drawAccountStatus.setBounds(0, 0, drawAccountStatus.getMinimumWidth(), drawAccountStatus.getMinimumHeight());

                mTvSlidingMenuAccount.setCompoundDrawables(drawAccountStatus, null, null, null);

            }
            // When the network comes back, the account text is restored by updateAccountList after
            // this request, not here.
            if (mMainPresenter != null) {
                mMainPresenter.getAccountInfo();
            }
        }
        return 0;
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the handlers can touch views directly. It
     * returns -1 for a null event or a missing presenter.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public int onMessageEvent(MessageEvent event) {
        if (event == null || mMainPresenter == null) {
            return -1;
        }

        switch (event.id) {
            case BaseMessageDefined.UPDATE_ALARM_COUNT:
                //update Alarm icon status
                mMainPresenter.getAlarmCount();
                break;
            // arg1 carries the account id and arg2 its new status, and both go to the presenter
            // after the account info refresh.
            case BaseMessageDefined.UPDATE_ACCOUNT_STATUS:
                int accountId = event.arg1;
                int accountStatus = event.arg2;
                //update account info
                mMainPresenter.getAccountInfo();
                //update Account status
                mMainPresenter.updateAccountStatus(accountId, accountStatus);
                break;
            case BaseMessageDefined.UPDATE_DCLIENT_CONNECT_STATUS:
                // Unlike UPDATE_DCLIENT_STATUS, this message asks the presenter to fetch the
                // status again instead of carrying it in arg1.
                mMainPresenter.getDclientStatus();
                break;
            case BaseMessageDefined.UPDATE_DCLIENT_STATUS:
                //update dclient status icon
                displayDclientStatu(event.arg1);
                break;
            // Any arg1 other than ConstantsWrap.FALSE counts as network available.
            case BaseMessageDefined.UPDATE_NETWORK_STATUS:
                //update network status
                if (event.arg1 != ConstantsWrap.FALSE) {
                    updateNetworkStatus(true);
                } else {
                    updateNetworkStatus(false);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Press key_back
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press closes an open sliding menu first, and only leaves through exit() when the
        // menu is closed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mSlidingMenu != null && mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.toggle();
            } else {
                exit();
            }
        } else {
            // Keys other than back go to the default handling, and back is always reported as
            // consumed.
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    /**
     * Sliding menu item click event
     */
    private class ClickListener implements View.OnClickListener {

        /**
         * Handles the menu items and the alarm button by view id; an id with no match does
         * nothing.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.ll_account_setting) {
                if (mMainPresenter != null) {
                    // The activity finishes only when the presenter reports 0 for the personal
                    // page navigation.
                    if (mMainPresenter
                            .goToPersonalPage() == 0) {
                        finish();
                    }
                }
            } else if (viewId == R.id.ll_log_out) {
                if (mMainPresenter != null) {
                    mMainPresenter.goToExportLogPage();
                }

            } else if (viewId == R.id.ll_device_detail) {
                if (mMainPresenter != null) {
                    mMainPresenter.goToAboutPage();
                }
            } else if (viewId == R.id.tv_exit) {
                SystemTools.exit(0);
            } else if (viewId == R.id.tv_developer) {
                // Each tap on the developer item flips between showing and hiding the log export
                // and device detail entries.
                if (mIsSildingMenuHidden) {
                    developerShow();
                    mIsSildingMenuHidden = false;
                } else {
                    developerHidden();
                    mIsSildingMenuHidden = true;
                }
            } else if (viewId == R.id.ib_alarm_toolbar) {
                if (mMainPresenter != null) {
                    mMainPresenter.goToAlarmPage();
                }
            }
        }
    }

    /**
     * A back press leaves only if it comes within 2000 ms of the previous prompt. With mExitTime
     * at 0, a press at 10000 shows the toast and stores 10000; a press at 11500 (1500 ms later)
     * finishes, while one at 12500 (2500 ms later) shows the toast again.
     */
    private void exit() {

        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastTools.showTips(MainActivity.this, getString(R.string.main_exit_after_press_again));
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
