/*
 * Shows the app's version on a screen reached through the "about" route, with a toolbar whose back
 * button closes it. If the version text view or the toolbar cannot be set up, an error is logged
 * and the activity finishes.
 */
package com.belvalix.mobile.module.develop.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.PackageTools;
import com.belvalix.mobile.module.develop.R;
import com.github.mzule.activityrouter.annotation.Router;

@Router("about")
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.develop_activity_about);

        releaseWakeLock();
        initView();
        initListener();
        initToolBar(R.string.common_about);
    }

    private int initToolBar(int resId) {

        // Uses the BaseActivity overload that takes the toolbar view id, title, back icon and
        // click handler; a nonzero result is treated as a failed setup.
        int ret = initToolBar(R.id.about_toolbar, resId, R.drawable.common_btn_navigation_bar_back,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Back event
                        AboutActivity.this.finish();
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

        return 0;
    }

    private int initView() {

        TextView mTvAppVersion = (TextView) findViewById(R.id.tv_app_version);

        // findViewById returns null when the inflated layout lacks this id.
        if(null == mTvAppVersion) {
            Log.e("Bad layout! Create failed");
            finish();
            return -1;
        }

        mTvAppVersion.setText(PackageTools.getVersion(this));

        return 0;
    }

}
