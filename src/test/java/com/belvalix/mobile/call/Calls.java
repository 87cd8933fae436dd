package com.belvalix.mobile.call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;
import com.belvalix.mobile.module.main.callback.MainJSToDeviceAndroidCallBack;
import com.belvalix.mobile.module.main.view.MainActivity;

import standin.jni.SipStack;

/** What the call tests do as the user or the portal page does it, and what they read off the screen. */
final class Calls {
    private Calls() {
    }

    /** The portal page's bridge object, as the page's controls call it. */
    static MainJSToDeviceAndroidCallBack portal(MainActivity main) {
        WebView web = main.findViewById(com.belvalix.mobile.module.main.R.id.web_view);
        return (MainJSToDeviceAndroidCallBack) shadowOf(web).getJavascriptInterface("smartPlus");
    }

    /** The portal's call control dials the door (which does not answer): the call screen while it rings. */
    static CallActivity dial(MainActivity main, String number) {
        SipStack.setAutoAnswer(false);
        AppRun.bridge(() -> portal(main).MakeCall(number));
        assertTrue("no ringing call screen", AppRun.waitFor(() -> AppRun.top(CallActivity.class) != null
                && SipStack.callStatus(id(AppRun.top(CallActivity.class))) == CallStatusWrap.CALL_STATUS_RINGBACK, 5000));
        CallActivity call = AppRun.top(CallActivity.class);
        assertTrue(shown(call, R.id.rl_call_send_action_manager));
        return call;
    }

    /** The call screen of a call coming in, with its answer and reject controls. */
    static CallActivity ringing(int id) {
        assertTrue("no ringing call screen", AppRun.waitFor(() -> AppRun.top(CallActivity.class) != null
                && id(AppRun.top(CallActivity.class)) == id, 5000));
        CallActivity call = AppRun.top(CallActivity.class);
        assertTrue(shown(call, R.id.rl_call_incoming_action_manager));
        return call;
    }

    /** The call id the call screen was opened with. */
    static int id(CallActivity call) {
        return Integer.parseInt(call.getIntent().getStringExtra("callId"));
    }

    static boolean shown(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v != null && v.isShown();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.follow();
    }
}
