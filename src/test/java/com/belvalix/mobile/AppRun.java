package com.belvalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.LoginActivity;
import com.belvalix.mobile.module.main.view.MainActivity;
import com.belvalix.mobile.module.main.view.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;
import standin.jni.SipStack;

/**
 * Android's part of running the app, and no more: Robolectric has created MyApplication from the
 * manifest; this runs the services the app starts, opens the launcher activity, answers the system
 * screens as a user would, and keeps the stack of the activities the app starts.
 */
public final class AppRun {
    /** A user of the stand-in cloud's account file (stubs/cloud/accounts.properties). */
    public static final String USER = "demo";
    public static final String PASSWORD = "demo1234";
    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public static final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** System screens the app opened (settings pages and the like), in order. */
    public static final List<Intent> systemScreens = new ArrayList<>();
    private static final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** Whether the user grants what the app asks for. */
    public static boolean grant = true;

    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in cloud, then the services the application started. */
    public static void boot() throws java.io.IOException {
        CloudServer.start();
        follow();
    }

    /** The launcher: opens the splash and follows the app to the first screen that waits. */
    public static Activity launch() throws java.io.IOException {
        boot();
        open(new Intent(app(), SplashActivity.class).setAction(Intent.ACTION_MAIN));
        settle(2500);
        return top();
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T top(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (type.isInstance(a) && !a.isFinishing()) {
                return (T) a;
            }
        }
        return null;
    }

    /** Idles the main looper and handles what the app asked of the system, until nothing is left. */
    public static void follow() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!step()) {
                return;
            }
        }
    }

    /** Lets the app's own threads (timers, the stand-ins, Volley) run for ms, following the app. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            follow();
            sleep(50);
        } while (System.currentTimeMillis() < end);
        follow();
    }

    /** Follows the app until the condition holds; false after ms. */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(50);
        }
    }

    private static boolean step() {
        boolean acted = false;
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            startService(service);
            acted = true;
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity a = c.get();
            ShadowActivity sa = shadowOf(a);
            ShadowActivity.PermissionsRequest request = sa.getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                int[] results = new int[request.requestedPermissions.length];
                if (grant) {
                    shadowOf(app()).grantPermissions(request.requestedPermissions);
                } else {
                    java.util.Arrays.fill(results, -1);
                }
                // The system's permission screen covers the app's: paused, answered, resumed.
                c.pause();
                a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                c.resume();
                acted = true;
            }
        }
        // Robolectric logs every start in both queues: plain starts (code -1) open below, the
        // permission request was answered above, a start for a result goes to the top screen.
        ShadowActivity.IntentForResult forResult;
        while (!stack.isEmpty() && (forResult = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (forResult.requestCode < 0 || !answered.add(forResult.intent)
                    || "android.content.pm.action.REQUEST_PERMISSIONS".equals(forResult.intent.getAction())) {
                continue;
            }
            ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(forResult.intent.getAction())) {
                ShadowSettings.setCanDrawOverlays(grant);
                c.pause().stop();
                shadowOf(c.get()).receiveResult(forResult.intent, Activity.RESULT_OK, null);
                c.restart().resume();
            } else {
                open(forResult.intent);
            }
            acted = true;
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (!answered.contains(next)) {
                open(next);
                acted = true;
            }
        }
        return reap() || acted;
    }

    private static void startService(Intent intent) {
        for (ServiceController<? extends Service> s : services) {
            if (s.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                s.withIntent(intent).startCommand(0, services.size());
                return;
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> s = Robolectric.buildService(type, intent).create();
            services.add(s);
            s.startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen an Intent names, as Android would: the one below pauses, then stops. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        if (intent.getComponent() == null) {
            // A system screen covers the app's: the top screen pauses and stops.
            systemScreens.add(intent);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            return null;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> below_c = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below_c != null) {
            below_c.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.add(c);
        c.setup();
        if (below_c != null) {
            below_c.stop();
        }
        return c.get();
    }

    /** Removes finished activities; the one that comes to the top resumes. */
    private static boolean reap() {
        boolean acted = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop) {
                    c.pause().stop();
                }
                surfacesGone(c.get().getWindow().getDecorView());
                c.destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                acted = true;
            }
        }
        return acted;
    }

    /**
     * From the start, logs in on the Login screen as the user would, and waits until Main shows and
     * the SIP account that the cloud provisions has registered.
     */
    public static MainActivity login() throws java.io.IOException {
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.main_et_username_login)).setText(USER);
        ((EditText) login.findViewById(R.id.main_et_password_login)).setText(PASSWORD);
        login.findViewById(R.id.main_bt_login_ok).performClick();
        if (!waitFor(() -> top(MainActivity.class) != null && SipStack.isRegistered(0), 30000)) {
            throw new AssertionError("no Main with a registered account after login; top: " + top());
        }
        return top(MainActivity.class);
    }

    /** Presses Back on the top screen. */
    public static void back() {
        top().onBackPressed();
        follow();
    }

    /** The texts a user sees on the screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            out.append('[').append(((TextView) v).getHint()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The text of the last toast the app showed, "" if none. Robolectric's Toast.setText keeps the
     * text aside instead of refusing a custom view as Android does, so that text wins.
     */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder out = new StringBuilder();
        collect(t.getView(), out);
        return out.toString().trim();
    }

    private static android.os.HandlerThread bridge;

    /** Runs a call of the app's JS bridge as a page makes it: on the WebView's JavaBridge looper thread; follows the app until it returns. */
    public static void bridge(Runnable call) {
        if (bridge == null) {
            bridge = new android.os.HandlerThread("JavaBridge");
            bridge.start();
        }
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        new android.os.Handler(bridge.getLooper()).post(() -> {
            try {
                call.run();
            } finally {
                done.set(true);
            }
        });
        waitFor(done::get, 10000);
    }

    /** A window's surfaces go with it: each SurfaceView's holder callbacks hear surfaceDestroyed. */
    private static void surfacesGone(View v) {
        if (v instanceof android.view.SurfaceView) {
            android.view.SurfaceView sv = (android.view.SurfaceView) v;
            for (android.view.SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(sv).getFakeSurfaceHolder().getCallbacks())) {
                cb.surfaceDestroyed(sv.getHolder());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                surfacesGone(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The user leaves the app with Home: the top screen pauses and stops (no activity started). */
    public static void home() {
        stack.get(stack.size() - 1).pause().stop();
        follow();
    }

    /** Presses and releases a key on the top screen, as the window delivers it (onKeyDown, onKeyUp). */
    public static void press(int keyCode) {
        Activity a = top();
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
        follow();
    }

    /** The user comes back from a system screen: the app's top screen, if any is left, restarts. */
    public static void comeBack() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        follow();
    }
}
