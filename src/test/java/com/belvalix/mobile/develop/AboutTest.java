/*
 * Opens the developer entry in Main's menu, then the entry with id ll_device_detail, which leads
 * to the about screen. The version shown there must equal the manifest's versionName, which is
 * itself pinned to 1.0.0.
 */
package com.belvalix.mobile.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.develop.R;
import com.belvalix.mobile.module.develop.view.AboutActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32: the menu's developer entry, then about, opens the about screen with the manifest's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutShowsManifestVersion() throws Exception {
        MainActivity main = AppRun.login();
        main.findViewById(com.belvalix.mobile.module.main.R.id.tv_developer).performClick();
        main.findViewById(com.belvalix.mobile.module.main.R.id.ll_device_detail).performClick();
        AppRun.follow();
        AboutActivity about = AppRun.top(AboutActivity.class);
        assertNotNull(about);
        String version = AppRun.app().getPackageManager().getPackageInfo(AppRun.app().getPackageName(), 0).versionName;
        // Pinned so that the comparison below cannot pass with the same empty or default version
        // on both sides.
        assertEquals("1.0.0", version);
        assertEquals(version, ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    }
}
