/*
 * Places and hangs up a call to 2001 with the default time zone set so that local time falls at 15
 * o'clock, then waits for the cloud to receive a call log. Exactly one history row must exist, for
 * the dialled call. The cloud record must carry the user, number, name, type 1 and the row's date
 * formatted in the local zone.
 */
package com.belvalix.mobile.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvalix.mobile.AppRun;
import com.belvalix.mobile.libcommon.bean.HistoryData;
import com.belvalix.mobile.libcommon.model.config.HistoryModel;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import standin.cloud.CloudServer;

/** J24: a finished call is stored in the history table and posted to the cloud's calllog. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {
    @Test
    public void finishedCallIsStoredAndPosted() throws Exception {
        // The phone's clock shows an afternoon hour.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Whole-hour offset from -12 to +11 that puts local time at 15. With UTC hour 3, (15 - 3 +
        // 36) % 24 - 12 = -12, and 3 - 12 wraps to 15. With UTC hour 20, 31 % 24 - 12 = -5, giving
        // 15. The +36 keeps the value positive before the modulo.
        TimeZone.setDefault(new SimpleTimeZone(((15 - utcHour + 36) % 24 - 12) * 3600000, "afternoon"));
        CallActivity call = InCall.dial("2001");
        InCall.click(call, R.id.btn_cancel_call_talking);
        InCall.closed();
        assertTrue(AppRun.waitFor(() -> !CloudServer.callLogs().isEmpty(), 5000));

        List<HistoryData> rows = HistoryModel.getInstance(null).getData();
        assertEquals(1, rows.size());
        HistoryData row = rows.get(0);
        assertEquals("2001", row.stringMap.get("Number"));
        assertEquals("Front Door", row.stringMap.get("Display"));
        assertEquals(ConstantsWrap.CALL_TYPE_DIALOUT, row.type);
        Map<String, String> log = CloudServer.callLogs().get(0);
        assertEquals(AppRun.USER, log.get("user"));
        assertEquals("2001", log.get("dev_sip"));
        assertEquals("Front Door", log.get("dev_name"));
        assertEquals("1", log.get("type"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(row.date)), log.get("time"));
    }
}
