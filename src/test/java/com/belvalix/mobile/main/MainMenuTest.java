/*
 * Walks Main's side menu. The account row opens the personal web page in place of Main, and the
 * developer entry reveals Export Log and About. Exit kills the process and asks for exit status 0.
 * Back twice on Main leaves it after a warning toast. Exit is trapped by PermissionExitTest's
 * NoExit, so the JVM keeps running and the menu can still be used afterwards.
 */
package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.MainActivity;
import com.belvalix.mobile.module.setting.view.SettingProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** J9: the menu's account row, developer entry and exit; Back twice leaves Main. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void menuOpensPersonalPageShowsDeveloperItemsExitsAndBackLeaves() throws Exception {
        MainActivity main = AppRun.login();
        MainScreenTest.openMenu(main);
        main.findViewById(R.id.ll_account_setting).performClick();
        AppRun.follow();
        SettingProfileActivity personal = AppRun.top(SettingProfileActivity.class);
        assertNotNull(personal);
        // No Main is found while the personal page is open. Back brings a Main up again, so main
        // is fetched afresh after it.
        assertNull(AppRun.top(MainActivity.class));
        String url = shadowOf((WebView) personal.findViewById(com.belvalix.mobile.module.setting.R.id.browser_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://rest.cloud.test/VBell/Personal.html"));
        assertEquals("Personal Info", ((android.widget.TextView) personal.findViewById(R.id.toolbar_tv_title)).getText().toString());

        AppRun.press(KeyEvent.KEYCODE_BACK); // the personal page goes back to Main
        main = AppRun.top(MainActivity.class);
        MainScreenTest.openMenu(main);
        main.findViewById(R.id.tv_developer).performClick();
        String menu = AppRun.texts(main);
        assertTrue(menu, menu.contains("Export Log") && menu.contains("About"));

        // With the guard installed, System.exit throws a SecurityException out of performClick.
        // Reaching fail means exit was never called.
        PermissionExitTest.NoExit guard = new PermissionExitTest.NoExit();
        System.setSecurityManager(guard);
        try {
            main.findViewById(R.id.tv_exit).performClick();
            fail("exit returned");
        } catch (SecurityException expected) {
        } finally {
            // The guard is removed in finally, so the rest of this test runs without it.
            System.setSecurityManager(null);
        }
        // Both a process kill and an exit with status 0 must have been requested by the one click.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals(Integer.valueOf(0), guard.status);

        // The exit click did not really end anything, so the menu is still open and this Back only
        // closes it.
        AppRun.press(KeyEvent.KEYCODE_BACK); // closes the menu
        AppRun.press(KeyEvent.KEYCODE_BACK);
        // The first Back on Main only warns with a toast; Main must still be open until the
        // second.
        assertEquals("Press Back again to exit", AppRun.toast());
        assertFalse(main.isFinishing());
        AppRun.press(KeyEvent.KEYCODE_BACK);
        assertNull(AppRun.top(MainActivity.class));
    }
}
