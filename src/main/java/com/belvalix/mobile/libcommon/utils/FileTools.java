/*
 * Writes files onto external storage and removes capture folders. In a download,
 * getInputStreamFromUrl opens an HTTP stream, write2SDFromInput creates the directory and file and
 * copies the bytes, and downCfgFile closes the input afterwards. The only instance state is
 * mSdConfigPath, the app-specific external "config" directory plus a trailing slash, which is set
 * in the constructor and is the download target. The deletion and media-scan helpers are static
 * and work on fixed capture paths.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvalix.mobile.libcommon.defined.MediaDefined;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * <br>类描述: 文件处理</br>
 */
public class FileTools {

    private String mSdConfigPath = null;

    public FileTools(Context context) {
        // The trailing slash lets callers append a file name directly.
        mSdConfigPath = context.getExternalFilesDir("config") + "/";
    }

    /**
     * 创建文件
     *
     * @param figPath 文件路径
     * @return 创建的文件
     * @throws IOException io异常
     */
    public File creatSDFile(String figPath) throws IOException {
        File file = new File(figPath);
        // The boolean result is ignored, so an existing file is returned unchanged and is
        // truncated later when FileOutputStream opens it.
        file.createNewFile();
        return file;
    }

    /**
     * 创建目录
     *
     * @param filePath 目录路径
     * @return 创建的目录
     */
    public File creatSDDir(String filePath) {
        File dir = new File(filePath);
        // mkdirs also creates missing parents; its result is ignored, so a failure only shows up
        // when the file inside is created.
        dir.mkdirs();
        return dir;
    }

    /**
     * 检测文件是否存在
     *
     * @param filePath 文件路径
     * @return 文件不存在返回false，存在返回true
     */
    public boolean isFileExist(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     *
     * @param path        SD卡路径
     * @param fileName    写入文件名称
     * @param inputStream 输入流
     * @return 创建的文件
     */
    public File write2SDFromInput(String path, String fileName, InputStream inputStream) {
        // path must end with a separator because it is joined directly with fileName. Any
        // exception is logged and null is returned, so a non-null result means the copy finished.
        File file = null;
        OutputStream output = null;
        try {
            creatSDDir(path);
            file = creatSDFile(path + fileName);
            output = new FileOutputStream(file);
            // Copies in 4 KiB chunks until read returns -1; the input stream is left open for the
            // caller to close.
            byte[] buffer = new byte[4 * 1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 通知媒体库扫描指定文件
     *
     * @param context 上下文
     * @param file    扫描文件
     */
    public static void scanFileAsync(Context context, String file) {
        if (null == context) {
            Log.e("context is null");
        } else {
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File savePicFile = new File(file);
            // A path that does not exist sends no broadcast and logs nothing.
            if (savePicFile.exists()) {
                scanIntent.setData(Uri.fromFile(savePicFile));
                context.sendBroadcast(scanIntent);
            }
        }
    }

    /**
     * 删除指定设备的截图
     *
     * @param deviceId 设备id
     */
    public static void deleteDevicePic(int deviceId) {
        String sdcardPath = SystemTools.getSDCardPath();
        if (sdcardPath == null) {
            Log.e("sd not exist!");
        } else {
            // Each device's captures live in a subfolder named by its numeric id under the capture
            // root; sdcardPath is only checked for null and is not part of the path.
            String mDeviceCaptureDiskPath = MediaDefined.CAPTURE_FOLDER_PATH + "/"
                    + deviceId + "/";
            File captureFolder = new File(mDeviceCaptureDiskPath);
            if (captureFolder.exists() && captureFolder.isDirectory()) {
                delete(captureFolder);
            } else {
                Log.e("capture directory is not exist");
            }
        }
    }

    /**
     * 删除所有设备的截图
     */
    public static void deleteAllDevicePic() {
        String sdcardPath = SystemTools.getSDCardPath();
        if (sdcardPath == null) {
            Log.e("sd not exist!");
        } else {
            // Removes the whole capture root, including every device subfolder.
            String mDeviceCaptureDiskPath = MediaDefined.CAPTURE_FOLDER_PATH;
            File captureFolder = new File(mDeviceCaptureDiskPath);
            if (captureFolder.exists() && captureFolder.isDirectory()) {
                delete(captureFolder);
            } else {
                Log.e("capture directory is not exist");
            }
        }
    }

    /**
     * 递归删除
     *
     * @param file 待删除文件
     */
    public static void delete(File file) {
        // Files are deleted at once, while a directory is emptied depth-first before it is
        // removed, since File.delete does not remove a non-empty directory. A null listing is
        // treated like an empty directory, and delete results are not checked.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            // 递归实现删除子目录
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            // 删除目录本身
            file.delete();
        }
    }

    /**
     * 下载配置文件
     *
     * @param urlStr   下载地址
     * @param fileName 文件名称
     * @return 错误码int, 0 表示成功, -1 表示失败
     */
    public int downCfgFile(String urlStr, String fileName) {
        // ret stays -1 on any exception. It becomes 0 only when the whole file was written.
        InputStream inputStream = null;
        File resultFile = null;
        int ret = -1;
        try {
            inputStream = getInputStreamFromUrl(urlStr);
            // Saves into the config directory, replacing any file of the same name.
            resultFile = write2SDFromInput(mSdConfigPath, fileName, inputStream);
            if (resultFile == null) {
                return ret;
            }
            ret = 0;
        } catch (Exception e) {
            System.out.println("downFile:" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                // Runs on every path, including when opening the URL failed and inputStream is
                // still null; the resulting exception is caught and printed.
                inputStream.close();
            } catch (Exception e) {
                System.out.println("downFile close:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return ret;
    }

    public String getmSdConfigPath() {
        return mSdConfigPath;
    }

    private InputStream getInputStreamFromUrl(String urlStr) throws MalformedURLException, IOException {
        InputStream inputStream;
        URL url = new URL(urlStr);
        // Uses the connection's defaults, a GET request; an error status or network failure
        // surfaces as an IOException from getInputStream.
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        inputStream = urlConn.getInputStream();
        return inputStream;
    }
}
