package com.belvalix.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import q.rorbin.badgeview.QBadgeView;
import standin.cloud.CloudServer;

/** J8: Main loads the portal with the token, its menu shows account 0, the badge the unresolved alarms. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainShowsPortalAccountAndAlarmCount() throws Exception {
        AppRun.boot();
        CloudServer.raiseAlarm(AppRun.USER, "Tamper", "Front Door"); // before login: kept by the cloud
        MainActivity main = AppRun.login();
        String token = AppRun.app().getSharedPreferences("server_data", 0).getString("token", null);
        WebView web = main.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + CloudServer.REST_HOST + "/VBell/index.html?TOKEN=" + token + "&time="));

        QBadgeView badge = badge(main.findViewById(R.id.ib_alarm_toolbar));
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == 1, 5000));
        // the device can play the alarm tone (Robolectric's player must be told what a source holds)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CloudServer.raiseAlarm(AppRun.USER, "Smoke", "Garden Gate"); // pushed through the cloud client
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == 2, 5000));

        openMenu(main);
        String menu = AppRun.texts(main);
        assertTrue(menu, menu.contains("Demo User"));
        // the network row shows the connected status from the start
        android.graphics.drawable.Drawable net = ((android.widget.TextView) main.findViewById(R.id.tv_slidingmenu_account)).getCompoundDrawables()[0];
        assertNotNull(net);
        assertEquals(R.drawable.main_ic_account_status, shadowOf(net).getCreatedFromResId());
    }

    static QBadgeView badge(View target) {
        ViewGroup frame = (ViewGroup) target.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                return (QBadgeView) frame.getChildAt(i);
            }
        }
        throw new AssertionError("no badge on " + target);
    }

    /** Taps the toolbar's navigation (menu) button. */
    static void openMenu(MainActivity main) {
        Toolbar bar = main.findViewById(R.id.tb_main);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        AppRun.follow();
    }
}
