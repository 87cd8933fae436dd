/*
 * Screen for choosing where logs are exported and starting the export. onCreate finds the views,
 * attaches the click listener, builds the presenter and registers with the EventBus; each onResume
 * asks the presenter for the stored directory, which comes back through showExportDir and is
 * cached in mExportLogParams. The browse button opens a DirSelectDialog whose list refreshes and
 * path confirmations arrive as MessageEvents, and a confirmed path is displayed and saved. The
 * export button shows a non-cancelable wait dialog and passes the displayed directory to the
 * presenter; the finish event colors the text green or red and closes the dialog.
 */
package com.belvalix.mobile.module.develop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.dialog.DirSelectDialog;
import com.belvalix.mobile.libcommon.params.ExportLogActivityParams;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.module.develop.R;
import com.belvalix.mobile.module.develop.presenter.ExportLogPresenter;
import com.github.mzule.activityrouter.annotation.Router;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Router("exportlog")
public class ExportLogActivity extends BaseActivity implements IExportLogView{


    private TextView mTvExportDir = null;
    private Button mBtnExport = null;
    private Button mBtnBrowser = null;

    private DirSelectDialog mDirSelectDialog = null;

    private Dialog mExportWaitDialog = null;

    private ClickListener mClickListener = null;

    private Context mContext = null;
    private ExportLogPresenter mExportLogPresenter = null;
    private final String mTag = ExportLogActivity.class.getName();
    private ExportLogActivityParams mExportLogParams = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.develop_activity_export_log);

        releaseWakeLock();
        // initView must run before initListener, which attaches the listener to the buttons found
        // here.
        initView();
        initListener();
        initPresenter();
        initToolBar(R.string.common_export_log);

        // Registers mContext, which initPresenter has just set to this activity, so this line must
        // stay after initPresenter.
        EventBus.getDefault().register(mContext);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the directory on every resume, so the text shows the saved position whenever the
        // screen comes back.
        mExportLogPresenter.getLogInfo();

    }

    @Override
    protected void  onDestroy() {
        super.onDestroy();

        // Unregisters the same object registered in onCreate so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(mContext);
    }

    private int initPresenter() {
        mContext = this;
        mExportLogPresenter = new ExportLogPresenter(this, mTag, mContext);
        return 0;
    }

    private int initToolBar(int resId) {

        int ret = initToolBar(R.id.export_log_toolbar, resId, R.drawable.common_btn_navigation_bar_back,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Back event
                        ExportLogActivity.this.finish();
                    }
                });

        if(0 != ret) {
            Log.e("Bad navigation bar!");
            finish();
            return -1;
        }

        return 0;

    }

    private int initListener() {
        if (mClickListener == null) {
            mClickListener = new ClickListener();
        }

        mBtnExport.setOnClickListener(mClickListener);
        mBtnBrowser.setOnClickListener(mClickListener);

        return 0;
    }

    private int initView() {
        mTvExportDir = (TextView) findViewById(R.id.tv_log_export_address);
        mBtnExport = (Button) findViewById(R.id.bt_export);
        mBtnBrowser = (Button) findViewById(R.id.bt_browser);


        if(null == mTvExportDir || null == mBtnExport || null == mBtnBrowser) {
            Log.e("Bad layout! Create failed");
            finish();
            return -1;
        }

        return 0;
    }

    /**
     * Receives only events posted with the "ExportLogActivity" tag, delivered on the main thread
     * so views can be touched directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ExportLogActivity")
    public int onMessageEvent(MessageEvent mse) {

        if(null == mse || null == mExportLogPresenter) {
            return -1;
        }

        switch(mse.id) {
            // Refresh folder list
            case BaseMessageDefined.LOG_UPDATE_BROWSER_LIST:
                // The event object is cast to String, so senders must post the folder path as a
                // String.
                updateBrowserList((String)mse.object);
                break;
            // Confirm folder path
            case BaseMessageDefined.LOG_CONFIRM_BROWSWER_PATH:
                confirmBrowserPath((String)mse.object);
                break;
            // Export finished
            case BaseMessageDefined.CTRL_CFG_EXPORT_LOG_FINISHED:
                // arg1 carries the export status and the object carries the message to show.
                exportFinished(mse.arg1,(String) mse.object);
                break;
            default:
                break;
        }

        return 0;
    }

    private int exportFinished(int arg1, String obj) {
        // Without a wait dialog no export was started from this screen, and the event is ignored.
        if (null == mResources || null == mExportWaitDialog) {
            return -1;
        }
        // Zero or positive arg1 counts as success: for example 0 gives green text and a success
        // toast, while -1 gives red text and a failure toast.
        if (arg1 >= 0) {
            mTvExportDir.setTextColor(mResources.getColor(R.color.common_green));
            ToastTools.showTips(this, obj, true);
        } else {
            mTvExportDir.setTextColor(mResources.getColor(R.color.common_red));
            ToastTools.showTips(this, obj, false);
        }

        mExportWaitDialog.dismiss();
        return 0;
    }

    private int updateBrowserList(String obj) {
        if(mDirSelectDialog == null) {
            return -1;
        }
        mDirSelectDialog.updateList(obj);
        return 0;
    }

    private int confirmBrowserPath(String obj) {

        if(null == mDirSelectDialog || null == mResources || null == mExportLogPresenter) {
            return -1;
        }

        mDirSelectDialog.dismiss();

        mTvExportDir.setText(obj);
        mTvExportDir.setTextColor(mResources.getColor(R.color.common_blue));
        // Updating the cached params makes the next onBrowser open the dialog at the newly chosen
        // folder.
        mExportLogParams.logPosition = obj;
        // Saves the path through the presenter so the model stores it under "LogPosition" and the
        // next getLogInfo returns it.
        mExportLogPresenter.saveLogData(mExportLogParams.logPosition);

        return 0;
    }

    @Override
    public int showExportDir(ExportLogActivityParams params) {

        if(params == null) {
            return -1;
        }

        mTvExportDir.setText(params.logPosition);

        // Cached for onBrowser and confirmBrowserPath, which read and update logPosition.
        mExportLogParams = params;

        return 0;
    }

    private int onBrowser() {

        // Browsing waits until getLogInfo has delivered params through showExportDir.
        if (mExportLogParams == null) {
            return -1;
        }

        // The dialog is built once and reused, refreshed to the cached position on later opens.
        if(mDirSelectDialog == null) {
            mDirSelectDialog = new DirSelectDialog(this, mExportLogParams.logPosition);
        } else {
            mDirSelectDialog.updateList(mExportLogParams.logPosition);
        }

        mDirSelectDialog.show();
        return 0;
    }

    private int onExport() {
        if(mExportWaitDialog == null) {
            // Created once and made non-cancelable, so it stays up until exportFinished dismisses
            // it.
            if((mExportWaitDialog = createLoadingDialog(R.string.common_exporting)) == null) {
                return -1;
            }
            mExportWaitDialog.setCancelable(false);
        }
        mExportWaitDialog.show();
        if(mExportLogPresenter == null || mTvExportDir.getText() == null) {
            return -1;
        }
        // Exports using the text on screen, which is either the stored position or the last
        // confirmed path.
        mExportLogPresenter.exportLog(mTvExportDir.getText().toString());
        return 0;
    }

    /**
     * One instance serves both buttons and dispatches on the clicked view's id.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if(null != v) {

                int viewId = v.getId();

                if(R.id.bt_browser == viewId) {
                    onBrowser();
                } else if(R.id.bt_export == viewId) {
                    onExport();
                } else {
                    Log.e("Bad view id " + viewId);
                }
            }
        }
    }
}
