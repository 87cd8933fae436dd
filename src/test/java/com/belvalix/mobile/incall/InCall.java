package com.belvalix.mobile.incall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;
import com.belvalix.mobile.module.main.callback.MainJSToDeviceAndroidCallBack;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.robolectric.shadows.ShadowToast;

import standin.jni.SipStack;

/** Reaching a call the way the user does: log in, then the portal's call control for a door. */
final class InCall {
    private InCall() {
    }

    /** Logs in (once), calls the door from the portal page and returns the call screen. */
    static CallActivity call(String number) throws Exception {
        MainActivity main = AppRun.top(MainActivity.class) != null ? AppRun.top(MainActivity.class) : AppRun.login();
        WebView web = main.findViewById(com.belvalix.mobile.module.main.R.id.web_view);
        ((MainJSToDeviceAndroidCallBack) shadowOf(web).getJavascriptInterface("smartPlus")).MakeCall(number);
        AppRun.follow();
        return AppRun.top(CallActivity.class);
    }

    /** As call, and waits until the door has answered and the screen shows talking. */
    static CallActivity dial(String number) throws Exception {
        call(number);
        assertTrue("no talking call screen", AppRun.waitFor(() -> {
            CallActivity c = AppRun.top(CallActivity.class);
            return c != null && SipStack.callStatus(id(c)) == CallStatusWrap.CALL_STATUS_TALKING
                    && c.findViewById(R.id.rl_call_talking_action_manager).getVisibility() == View.VISIBLE;
        }, 10000));
        return AppRun.top(CallActivity.class);
    }

    /** Waits until no call screen is left. */
    static void closed() {
        assertTrue("call screen still open", AppRun.waitFor(() -> AppRun.top(CallActivity.class) == null, 5000));
    }

    /** The call id the call screen was opened with. */
    static int id(CallActivity call) {
        return Integer.parseInt(call.getIntent().getStringExtra("callId"));
    }

    /** The text of the latest toast. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_tips)).getText().toString();
    }

    /** Clicks a control the user sees. */
    static void click(CallActivity call, int id) {
        View v = call.findViewById(id);
        assertTrue(call.getResources().getResourceEntryName(id) + " not shown", v.isShown());
        v.performClick();
        AppRun.follow();
    }
}
