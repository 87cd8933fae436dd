/*
 * With permissions refused, the splash shows a dialog whose OK button reads Exit. Clicking it must
 * request System.exit(0) and kill the process. NoExit turns the exit into an exception so the test
 * can read the status; MainMenuTest reuses it.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;
import android.widget.Button;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.module.main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

/** J2: permissions refused, the splash's dialog offers Exit, which ends the process. */
@RunWith(RobolectricTestRunner.class)
public class PermissionExitTest {
    /** Refuses System.exit (the test JVM must live on) and keeps the status asked for. */
    static final class NoExit extends SecurityManager {
        /**
         * Null until checkExit runs; after that, the status last passed to System.exit.
         */
        Integer status;

        /**
         * Allowing every other permission leaves the rest of the run unaffected while this manager
         * is installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int s) {
            status = s;
            // The throw stops the exit, and the exception travels back out of the click to the
            // test.
            throw new SecurityException("exit " + s);
        }
    }

    @Test
    public void exitEndsTheProcess() throws Exception {
        // Permissions are refused for this launch, so the splash stops at its dialog.
        AppRun.grant = false;
        assertTrue(AppRun.launch() instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button exit = dialog.findViewById(R.id.btn_dialog_ok);
        assertEquals("Exit", exit.getText().toString());
        NoExit guard = new NoExit();
        System.setSecurityManager(guard);
        try {
            assertThrows(SecurityException.class, exit::performClick);
        } finally {
            // Removing the manager in finally keeps exit from being refused after this test.
            System.setSecurityManager(null);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(Integer.valueOf(0), guard.status);
    }
}
