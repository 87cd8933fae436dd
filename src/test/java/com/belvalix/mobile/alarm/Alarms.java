package com.belvalix.mobile.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.base.BaseService;
import com.belvalix.mobile.libcommon.service.MainService;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import q.rorbin.badgeview.QBadgeView;

/** What the alarm tests read from the running app: the service's dialog and players, notifications. */
final class Alarms {
    private Alarms() {
    }

    /** The device plays any sound file; a file descriptor's data source names its offset in the apk. */
    static void playableMedia() {
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The data source of an asset as the code opens it (openFd). */
    static DataSource asset(String name) {
        try {
            return DataSource.toDataSource("apk@" + AppRun.app().getAssets().openFd(name).getStartOffset());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static MainService service() {
        return (MainService) AppRun.services.stream().map(c -> c.get())
                .filter(s -> s instanceof MainService).findFirst().get();
    }

    /** A field the service keeps (mConfirmDialog, mAlarmMediaPlayer, mDealAlarmMediaPlayer). */
    static Object kept(String name) {
        return field(BaseService.class, name, service());
    }

    static Object field(Class<?> type, String name, Object of) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The alarm dialog the service shows, when showing. */
    static Dialog dialog() {
        Dialog d = (Dialog) kept("mConfirmDialog");
        return d != null && d.isShowing() ? d : null;
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The sound player the service keeps, when playing the asset. */
    static boolean playing(String field, String asset) {
        MediaPlayer p = (MediaPlayer) kept(field);
        return p != null && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED
                && asset(asset).equals(shadowOf(p).getDataSource());
    }

    static Notification notification(int id) {
        return shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** A text of a notification's custom view. */
    static String text(Notification n, int id) {
        return ((TextView) n.contentView.apply(AppRun.app(), new FrameLayout(AppRun.app())).findViewById(id)).getText().toString();
    }

    /** The alarm badge on Main's bell. */
    static QBadgeView badge(MainActivity main) {
        return (QBadgeView) field(MainActivity.class, "mBadgeView", main);
    }

    /** The text of the latest toast (the app's tips view, or a plain text toast). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(R.id.tv_toast_tips)).getText().toString();
    }
}
