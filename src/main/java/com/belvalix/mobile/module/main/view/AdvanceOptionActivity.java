/*
 * Lets the user view the server address and port, or look them up by a MAC string. On creation it
 * binds the layout views, fills the MAC field from the gate_mac preference or a fixed default,
 * attaches the obtain button listener, and asks the presenter to load the stored server. Pressing
 * obtain shows the progress bar and sends the MAC text to the presenter. The presenter's callbacks
 * later fill in the server and port rows or show a dialog, and then hide the progress bar again.
 */
package com.belvalix.mobile.module.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SharedPreferencesTools;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.presenter.AdvanceOptionPresenter;
import com.belvalix.mobile.module.main.presenter.IAdvanceOptionPresenter;

public class AdvanceOptionActivity extends BaseActivity implements IAdvanceOptionView {
    private EditText mEtMacAddr = null;
    private Button mBtnObtain = null;
    private RelativeLayout mServerContainer = null;
    private TextView mTvServer = null;
    private RelativeLayout mPortContainer = null;
    private TextView mTvPort = null;
    private ProgressBar mProgess = null;
    private ButtonClickListener mClickListener = null;
    private IAdvanceOptionPresenter mPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_advance_option);
        releaseWakeLock();

        // The activity serves as both the context and the view, so the presenter's callbacks land
        // on this activity.
        mPresenter = new AdvanceOptionPresenter(this,this);
        if(0 != initToolBar(R.id.main_toolbar, R.string.main_advance_option,
                            R.drawable.common_btn_navigation_bar_back, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            })) {
            Log.e("Bad tool bar!");
            finish();
        }

        // initView must run first because initData and initListener use the views it looks up;
        // loadServer runs last so stored server details can be shown once the rows exist.
        initView();
        initData();
        initListener();
        loadServer();
    }

    /**
     * 初始化view
     *
     * @return 0 if success,negative other wise
     */
    private int initView() {
        mEtMacAddr = (EditText) findViewById(R.id.advance_option_et_mac);
        mBtnObtain = (Button) findViewById(R.id.advance_option_bt_obtain);
        mServerContainer = (RelativeLayout) findViewById(R.id.advance_option_rl_server_container);
        mTvServer = (TextView) findViewById(R.id.advance_option_tv_server);
        mPortContainer = (RelativeLayout) findViewById(R.id.advance_option_rl_port_container);
        mTvPort = (TextView) findViewById(R.id.advance_option_tv_port);
        mProgess = (ProgressBar) findViewById(R.id.advance_option_pb_progress);

        // Any missing view finishes the activity and returns -1, since later steps touch these
        // fields.
        if(mEtMacAddr == null || mBtnObtain == null || mServerContainer == null || mTvServer == null
                || mPortContainer == null || mTvPort == null || mProgess == null) {
            Log.e("Bad layout! Create failed");
            finish();
            return -1;
        }

        return 0;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if(mEtMacAddr == null) {
            Log.e("bad params");
            return;
        }

        // Reads the gate_mac key from the server_data preferences, the same store LoginPresenter
        // reads gate_server from.
        String text = SharedPreferencesTools.getString(this, "server_data", "gate_mac",null);

        if(text != null) {
            mEtMacAddr.setText(text);
        } else {
            //默认值
            mEtMacAddr.setText("0C1105000001");
        }
    }

    /**
     * 初始化listener
     *
     * @return 0 if success,negative other wise
     */
    private int initListener() {
        if(null == mBtnObtain) {
            Log.e("Bad layout! Create failed");
            finish();
            return -1;
        }

        if(null == mClickListener) {
            mClickListener = new ButtonClickListener();
        }

        mBtnObtain.setOnClickListener(mClickListener);

        return 0;
    }

    /**
     * 加载服务器
     */
    private int loadServer() {
        if(null == mPresenter) {
            return -1;
        }

        // No progress bar is shown for this initial load, but the presenter's callbacks still call
        // hideProgress.
        mPresenter.loadServer();

        return 0;
    }

    /**
     * 获取服务器
     */
    private int obtainServer() {
        if(null == mEtMacAddr|| null == mPresenter) {
            return -1;
        }

        // The text is sent as typed, with no trimming or format check here.
        String mac = mEtMacAddr.getText().toString();
        mPresenter.obtainServer(mac);

        return 0;
    }

    /**
     * 显示progress
     *
     * @return 0 if success,negative other wise
     */
    @Override
    public int showProgress() {
        if(mProgess == null) {
            return -1;
        }

        mProgess.setVisibility(View.VISIBLE);

        return 0;
    }

    /**
     * hide the progress
     *
     * @return 0 if success,negative other wise
     */
    @Override
    public int hideProgress() {
        if(mProgess == null) {
            return -1;
        }

        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        mProgess.setVisibility(View.GONE);
        return 0;
    }

    @Override
    public int showServerIpPort(String server, String port) {
        if(null == mTvPort || null == mTvServer || null == mPortContainer || null == mServerContainer) {
            return -1;
        }

        // Both values must be non-empty for the rows to be revealed; otherwise -1 is returned and
        // the rows keep their previous visibility and text.
        if(!TextUtils.isEmpty(server) && !TextUtils.isEmpty(port)) {
            mPortContainer.setVisibility(View.VISIBLE);
            mServerContainer.setVisibility(View.VISIBLE);
            mTvPort.setText(port);
            mTvServer.setText(server);
        } else {
            return -1;
        }

        return 0;
    }

    /**
     * ButtonClickListener
     */
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(view == null) {
                return;
            }

            int id = view.getId();

            if(id == R.id.advance_option_bt_obtain) {
                // Progress is shown before the request so that the presenter's onSuccess or
                // onFailure can hide it when the result arrives.
                showProgress();
                obtainServer();
            }
        }
    }
}
