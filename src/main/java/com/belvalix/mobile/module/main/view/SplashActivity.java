/*
 * Runs the launch screen. On creation it copies the bundled "videos" asset tree into app storage.
 * On each resume it checks the runtime permissions in SystemDefined.PERMISSIONS and asks for any
 * that are missing; on Android 6.0+ it may also send the user to the overlay-permission screen.
 * When that is done, splashFinish waits one second on a Timer thread and then opens MainActivity
 * or LoginActivity, depending on the presenter's login state. onResume, the two result callbacks
 * and onStop share the flags mIsRequireCheck, mIsFirstRequire and isAlertWindowPermission, which
 * keep checks from repeating and keep the activity alive while a settings screen covers it.
 */
package com.belvalix.mobile.module.main.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.belvalix.mobile.libcommon.base.BaseActivity;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.defined.SystemDefined;
import com.belvalix.mobile.libcommon.utils.PermissionsChecker;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.presenter.ISplashPresenter;
import com.belvalix.mobile.module.main.presenter.SplashPresenter;
import com.github.mzule.activityrouter.annotation.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Router("splash")
public class SplashActivity extends BaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the return from the overlay-permission
     * screen.
     */
    private final static int OVERLAY_PERMISSION_REQ_CODE = 10;

    private PermissionsChecker mPermissionsChecker = null;
    /**
     * When false, the next onResume skips the permission check once and sets it back to true.
     */
    private boolean mIsRequireCheck = false;
    /**
     * Built on the first denial and reused by later ones.
     */
    private AlertDialog mPermissionDialog = null;
    /**
     * True while a settings screen deliberately covers the splash, so onStop does not finish it.
     */
    private boolean isAlertWindowPermission = false;
    /**
     * As an instance field that starts false, it lets each new activity instance run the asset
     * copy exactly once.
     */
    private boolean mIsPreparedResource = false;
    /**
     * Set after a runtime grant so the onResume that follows the system dialog does not call
     * allPermissionsGranted a second time.
     */
    private boolean mIsFirstRequire = false;
    private ISplashPresenter mSplashPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onMessageEvent receive events tagged "SplashActivity", such as the notice that lets
        // splashFinish proceed.
        EventBus.getDefault().register(this);

        mPermissionsChecker = new PermissionsChecker(this);
        // Armed so the first onResume performs the check.
        mIsRequireCheck = true;
        mSplashPresenter = new SplashPresenter(this);

        if (!mIsPreparedResource) {
            mIsPreparedResource = true;
            // The copy runs on the main thread before the layout is set.
            prepareResourcesIfNeeded("videos", getFilesDir().getPath());
        }
        setContentView(R.layout.main_activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the permission dialog and the settings
        // screens; the flags decide what it does.
        checkPermissions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen finishes the splash unless a settings screen was opened on purpose.
        if (!isAlertWindowPermission) {
            finish();
        }
    }

    private int checkPermissions() {

        // False after a denial or after the overlay screen returns, so the resume that follows
        // those callbacks does not ask again immediately.
        if (mIsRequireCheck) {
            if (mPermissionsChecker.lacksPermissions(SystemDefined.PERMISSIONS)) {
                requestPermissions(SystemDefined.PERMISSIONS); // 请求权限
            } else {
                // When mIsFirstRequire is true, onRequestPermissionsResult has already started the
                // next step for this grant.
                if (!mIsFirstRequire) { // 全部权限都已获取，继续下一步操作
                    allPermissionsGranted();
                }
            }
        } else {
            mIsRequireCheck = true;
        }

        return 0;
    }

    private void requestPermissions(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }

        // Request code 0 is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    private void allPermissionsGranted() {
        // Result 0 here; the exit button of the missing-permission dialog sets 1.
        setResult(0);
        // Back from the app's settings screen: the splash closes again once covered.
        isAlertWindowPermission = false;

        requestAlertWindowPermission();
    }

    private int splashFinish() {
        // If the app is not initialised yet, nothing is scheduled; a later
        // CTRL_SPLASH_FINISHED_TO_MAIN event calls this again.
        if (SystemTools.isApplicationInit(this)) {
            // Each call gets its own Timer; the cancel in finally stops its thread even if the
            // task throws.
            final Timer timer = new Timer();
            // After 1000 ms the task runs on the Timer's background thread, not the UI thread.
            timer.schedule(new SplashFinishTask() {
                @Override
                public void run() {
                    try {
                        super.run();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 1000);
        }

        return 0;
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        boolean ret = false;

        // Empty results, as Android delivers when a request is interrupted, count as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return ret;
        }

        // Example: {GRANTED, DENIED} returns false at the second entry; {GRANTED, GRANTED} reaches
        // true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return ret;
            }
        }

        ret = true;
        return ret;
    }

    //android 6.0以上的弹框
    private int requestAlertWindowPermission() {

        // Settings.canDrawOverlays exists only from API 23, so older versions go straight to
        // splashFinish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                splashFinish();
            } else {
                // Set before launching so that onStop keeps this activity alive under the settings
                // screen.
                isAlertWindowPermission = true;
                //若没有权限，提示获取.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The result arrives in onActivityResult with code 10, which finishes the splash
                // whether or not the permission was granted.
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
            }
        } else {
            splashFinish();
        }

        return 0;
    }

    private int showMissingPermissionDialog() {

        if (mPermissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            mPermissionDialog = builder.create();
        }

        // Returns whatever showPermissionDialog returns; the first listener leaves the app and the
        // second opens the app's details screen.
        return showPermissionDialog(mPermissionDialog,
                R.drawable.main_permission_dialog,
                getString(R.string.main_permission_help),
                getString(R.string.main_permission_help_content),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(1);
                        mPermissionDialog.dismiss();

                        SystemTools.exit(0);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPermissionDialog.dismiss();

                        // Kept open under the settings screen (see onStop), so returning from
                        // settings resumes this activity, and checkPermissions runs again.
                        isAlertWindowPermission = true;
                        startAppSettings();
                    }
                });
    }

    private int startAppSettings() {
        int ret = -1;

        // Returns -1 without opening anything when the package name is null or empty, and 0 after
        // starting the details screen.
        if (getPackageName() != null && !getPackageName().equals("")) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);

            ret = 0;
        }

        return ret;
    }

    /**
     * Recursively mirrors the asset path srcPath into dstPath; for example, the asset
     * "videos/a.mp4" becomes <filesDir>/videos/a.mp4.
     */
    private int prepareResourcesIfNeeded(String srcPath, String dstPath) {

        try {
            String[] files = getAssets().list(srcPath);
            // A non-empty listing means a folder. An empty listing is treated as a single file, so
            // for an empty asset folder open throws, and the exception is only printed.
            if (files.length > 0) {
                File file = new File(dstPath);
                if (!file.exists()) {
                    // mkdirs also creates any missing parent folders.
                    file.mkdirs();
                }

                for (String filename : files) {
                    prepareResourcesIfNeeded(srcPath + "/" + filename, dstPath + "/" + filename);
                }
            } else {
                InputStream is = getAssets().open(srcPath);
                try {
                    File file = new File(dstPath);
                    // Files that already exist are kept, so later launches copy only what is
                    // missing.
                    if (!file.exists()) {
                        FileOutputStream fos = new FileOutputStream(new File(dstPath));
                        boolean copied = false;
                        try {
                            byte[] buffer = new byte[1024];

                            // Copies in 1024-byte chunks until read returns -1.
                            for (int count = is.read(buffer); count != -1; count = is.read(buffer)) {
                                fos.write(buffer, 0, count);
                            }

                            fos.flush();
                            fos.close();
                            copied = true;
                        } finally {
                            // If writing fails, the partial file is closed and deleted so the
                            // exists check on the next launch retries the copy.
                            if (!copied) {
                                try {
                                    fos.close();
                                } finally {
                                    file.delete();
                                }
                            }
                        }
                    }
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the method returns 0 in every case.
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 0 from requestPermissions counts as the runtime request.
        if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
            mIsRequireCheck = true;
            // Stops the onResume that follows from repeating allPermissionsGranted.
            mIsFirstRequire = true;
            allPermissionsGranted();
        } else {
            // The resume after the system dialog skips the check, so the denied request is not
            // raised again over the help dialog.
            mIsRequireCheck = false;
            mIsFirstRequire = false;
            showMissingPermissionDialog();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Android calls this before onResume, so clearing mIsRequireCheck makes that resume skip
        // the check.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            mIsRequireCheck = false;
            mIsFirstRequire = false;
            // Cleared so that, once splashFinish starts the next screen, onStop finishes the
            // splash.
            isAlertWindowPermission = false;

            splashFinish();
        }
    }

    /**
     * Delivered on the main thread for events tagged "SplashActivity". Returns -1 for a null event
     * and 0 otherwise; ids other than CTRL_SPLASH_FINISHED_TO_MAIN are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SplashActivity")
    public int onMessageEvent(MessageEvent mse) {
        int ret = 0;

        if (mse == null) {
            return -1;
        }

        switch (mse.id) {
            case BaseMessageDefined.CTRL_SPLASH_FINISHED_TO_MAIN:
                splashFinish();
                break;
            default:
                break;
        }
        return ret;
    }

    private class SplashFinishTask extends TimerTask {
        @Override
        public void run() {
            Intent intent = new Intent();
            // A logged-in user gets CTRL_LOGIN_TO_MAINACTIVITY_FINISH posted to the "MainService"
            // tag before MainActivity starts.
            if (mSplashPresenter.getIsLogin()) {
                MessageEvent mse = new MessageEvent();
                mse.id = BaseMessageDefined.CTRL_LOGIN_TO_MAINACTIVITY_FINISH;
                EventBus.getDefault().post(mse, "MainService");

                intent.setClass(SplashActivity.this, MainActivity.class);
            } else {
                intent.setClass(SplashActivity.this, LoginActivity.class);
            }

            // Starting the next screen stops this one, and onStop then finishes it when no
            // settings screen is pending.
            startActivity(intent);
        }
    }
}
