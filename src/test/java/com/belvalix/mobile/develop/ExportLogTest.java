/*
 * Walks the export screen opened from Main's developer menu. The address label starts at the app's
 * log folder. The folder dialog moves up with .. and into a new exports folder, and OK stores that
 * folder in both the label and LogModel's LogPosition. Export then shows a waiting dialog, writes
 * exactly one minute-named file containing this run's log line, toasts success and turns the label
 * green. Replacing the folder with a plain file makes the next export fail, with a red label and a
 * failure toast.
 */
package com.belvalix.mobile.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.model.config.LogModel;
import com.belvalix.mobile.module.develop.R;
import com.belvalix.mobile.module.develop.view.ExportLogActivity;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * J33: the export screen; the folder dialog picks a folder; the export writes the app's log so far
 * there as yyyy-MM-dd-HH_mm_log.txt with progress and result shown; a folder that can't be written
 * gets the failure message.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportLogTest {
    @Test
    public void exportWritesLogIntoChosenFolder() throws Exception {
        MainActivity main = AppRun.login();
        main.findViewById(com.belvalix.mobile.module.main.R.id.tv_developer).performClick();
        main.findViewById(com.belvalix.mobile.module.main.R.id.ll_log_out).performClick();
        AppRun.follow();
        ExportLogActivity export = AppRun.top(ExportLogActivity.class);
        TextView label = export.findViewById(R.id.tv_log_export_address);
        File logDir = AppRun.app().getExternalFilesDir("log");
        assertEquals(logDir.toString(), label.getText().toString());
        // A sibling of the log folder, reached in the dialog by going up once and then down. mkdir
        // must succeed, so the folder starts new and empty.
        File folder = new File(logDir.getParentFile(), "exports");
        assertTrue(folder.mkdir());

        export.findViewById(R.id.bt_browser).performClick();
        AppRun.follow();
        Dialog dirs = ShadowDialog.getLatestDialog();
        pick(dirs, "..");
        pick(dirs, "exports");
        assertEquals(folder.toString(), ((TextView) dirs.findViewById(R.id.tv_choose_dir)).getText().toString());
        dirs.findViewById(R.id.bt_ok).performClick();
        AppRun.follow();
        assertEquals(folder.toString(), label.getText().toString());
        assertEquals(folder.toString(), LogModel.getInstance(null).getData().stringMap.get("LogPosition"));

        String before = new SimpleDateFormat("yyyy-MM-dd-HH_mm").format(new Date());
        export.findViewById(R.id.bt_export).performClick();
        // Taken right after the click, so this is the export's waiting dialog, and the same object
        // is polled again for the second export.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Exporting the log…", ((TextView) wait.findViewById(R.id.tv_tips_loading)).getText().toString());
        assertTrue(AppRun.waitFor(() -> !wait.isShowing(), 10000));
        String after = new SimpleDateFormat("yyyy-MM-dd-HH_mm").format(new Date());
        String[] written = folder.list();
        // Exactly one file is expected, since the folder was empty before the export.
        assertEquals(1, written.length);
        assertTrue(Arrays.asList(before + "_log.txt", after + "_log.txt").contains(written[0]));
        String log = new String(Files.readAllBytes(new File(folder, written[0]).toPath()));
        assertTrue(log, log.contains("I/VBell: export log to " + folder)); // the app's own log of this run
        assertEquals("The log has been exported", AppRun.toast());
        assertEquals(AppRun.app().getColor(R.color.common_green), label.getCurrentTextColor());

        // The chosen folder is gone and a plain file holds its name: nothing can be written there.
        new File(folder, written[0]).delete();
        // Both must succeed, and delete needs the folder empty, which is why the exported file is
        // removed first.
        assertTrue(folder.delete() && folder.createNewFile());
        export.findViewById(R.id.bt_export).performClick();
        assertTrue(AppRun.waitFor(() -> !wait.isShowing(), 10000));
        assertEquals("Log export failed", AppRun.toast());
        assertEquals(AppRun.app().getColor(R.color.common_red), label.getCurrentTextColor());
    }

    /**
     * Clicks the entry with the given name in the folder dialog's list, and fails when the list
     * offers no such entry.
     */
    private static void pick(Dialog dirs, String name) {
        ListView list = dirs.findViewById(R.id.list_dir);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                // Processes the click's effects before returning, so the next pick looks up the
                // refreshed list.
                AppRun.follow();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }
}
