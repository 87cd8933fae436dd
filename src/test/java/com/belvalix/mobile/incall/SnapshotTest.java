/*
 * Mounts external storage, dials door 2001 to a talking call and clicks the capture control. It
 * then expects exactly one PNG, named by fourteen digits, in the capture folder named after that
 * door's device id. The file must decode as an image and the success toast must show.
 */
package com.belvalix.mobile.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import com.belvalix.mobile.libcommon.defined.MediaDefined;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.module.call.R;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import javax.imageio.ImageIO;

/** J22: a snapshot during a call writes an image into the door's capture folder. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    @Test
    public void snapshotWritesAnImageForTheDoor() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CallActivity call = InCall.dial("2001");
        InCall.click(call, R.id.btn_capture_call_talking);
        File folder = new File(MediaDefined.CAPTURE_FOLDER_PATH + DeviceModel.getInstance(null).getDeviceData("2001").id);
        // listFiles returns null when the folder does not exist, which the next assertion reports
        // with the folder path; the filter accepts only names such as 12345678901234.png.
        File[] images = folder.listFiles((dir, name) -> name.matches("\\d{14}\\.png"));
        assertNotNull(folder + " missing", images);
        assertEquals(1, images.length);
        // ImageIO.read returns null when no reader recognizes the data, so an empty or non-image
        // file fails here.
        assertNotNull(ImageIO.read(images[0]));
        assertEquals(call.getString(R.string.common_call_capture_success), InCall.toast());
    }
}
