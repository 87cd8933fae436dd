/*
 * Calls LogModel's export directly with a card/logs folder under the external files directory,
 * which the test never creates. The result comes back as a MessageEvent posted to the
 * ExportLogActivity tag, which this test subscribes to. It must carry code 0 and the success text,
 * and the file must be named by the minute of the export.
 */
package com.belvalix.mobile.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.model.config.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** LogModel's export: a folder that no longer exists is made again; the file is named by the minute. */
@RunWith(RobolectricTestRunner.class)
public class ExportLogRulesTest {
    /**
     * Thread-safe list, since the subscriber may be called on a different thread from the one
     * polling it.
     */
    private final List<MessageEvent> results = new CopyOnWriteArrayList<>();

    @Subscriber(tag = "ExportLogActivity", mode = ThreadMode.POST)
    public void onExported(MessageEvent event) {
        results.add(event);
    }

    @Test
    public void exportMakesMissingFolderAndNamesFileByMinute() {
        EventBus.getDefault().register(this);
        File folder = new File(AppRun.app().getExternalFilesDir(null), "card/logs");
        // Formatting the minute both before and after the export means a run that crosses a minute
        // boundary, e.g. 10:59 then 11:00, still finds its file under one of the two names.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd-HH_mm");
        String before = minute.format(new Date());
        assertEquals(0, LogModel.getInstance(null).exportLogAync(folder.getPath()));
        assertTrue(AppRun.waitFor(() -> !results.isEmpty(), 10000));
        String after = minute.format(new Date());
        assertEquals(0, results.get(0).arg1);
        assertEquals("The log has been exported", results.get(0).object);
        assertTrue(new File(folder, before + "_log.txt").isFile() || new File(folder, after + "_log.txt").isFile());
    }
}
