/*
 * Holds media helpers: a lookup from a numeric H.264 level index to its level number, a whitelist
 * check for audio codec names, the external storage root when mounted, and capture file names
 * built from the current time.
 */
package com.belvalix.mobile.libcommon.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <br>类描述: 媒体工具类</br>
 */
public final class MediaTools {

    /**
     * 返回h264级别的浮点值
     *
     * @param level 传进来的级别
     * @return 浮点值
     */
    static public float getH264LevelMapsInt2Float(int level) {
        float ret;
        // Index 0 and 1 both map to level 1, and indexes 2 to 15 follow the level sequence up to
        // 5.1; any other value, such as 16 or -1, falls back to 3.0. For example 9 gives 3.1.
        switch (level) {
            case 0:
                ret = 1;
                break;
            case 1:
                ret = 1;
                break;
            case 2:
                ret = (float) 1.1;
                break;
            case 3:
                ret = (float) 1.2;
                break;
            case 4:
                ret = (float) 1.3;
                break;
            case 5:
                ret = (float) 2.0;
                break;
            case 6:
                ret = (float) 2.1;
                break;
            case 7:
                ret = (float) 2.2;
                break;
            case 8:
                ret = (float) 3.0;
                break;
            case 9:
                ret = (float) 3.1;
                break;
            case 10:
                ret = (float) 3.2;
                break;
            case 11:
                ret = (float) 4.0;
                break;
            case 12:
                ret = (float) 4.1;
                break;
            case 13:
                ret = (float) 4.2;
                break;
            case 14:
                ret = (float) 5.0;
                break;
            case 15:
                ret = (float) 5.1;
                break;
            default:
                ret = (float) 3.0;
                break;
        }
        return ret;
    }

    /**
     * 判断是否是可用的音频编解码方式
     *
     * @param strCodec 编解码方式
     * @return true：可用；false：不可用
     */
    public static boolean isAvailableAudioCodec(String strCodec) {
        // Matching is exact and case-sensitive, so "pcmu" returns false; strCodec must not be null
        // because equals is called on it.
        if (strCodec.equals("PCMU") || strCodec.equals("PCMA")
                || strCodec.equals("PCMU") || strCodec.equals("G729")
                || strCodec.equals("G722")) {
            return true;
        } else {
            return false;
        }

    }

    public static String getSDCardPath() {
        String state = android.os.Environment.getExternalStorageState();

        // Only the fully mounted state counts; a read-only or absent card returns null.
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File sdcardPath = Environment.getExternalStorageDirectory();

            return sdcardPath.toString();

        } else {
            return null;
        }

    }

    public static String getCaptureTime() {
        String captureTimeString = null;
        // Formats local time to the second as 14 digits: year, month, day, hour, minute and
        // second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date time = new Date(System.currentTimeMillis());
        if (time == null) {
            return null;
        }
        captureTimeString = dateFormat.format(time);
        if (captureTimeString == null) {
            return null;
        }

        return captureTimeString;
    }

    public static String getCaptureFileName() {
        String captureFileName = null;
        String captureTime = null;

        captureTime = getCaptureTime();
        if (captureTime == null) {
            return null;
        }

        // The name is the bare timestamp with no extension, so two captures in the same second get
        // the same name.
        captureFileName = captureTime;
        return captureFileName;
    }
}
