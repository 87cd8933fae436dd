/*
 * Stores a single log-location setting in a one-column table and exports the device log to a text
 * file. The table keeps a LogPosition string. updateCachedData reads the first row into mLogData
 * and, when the table is empty, inserts a preset row holding the app's external log directory,
 * which in turn reloads the cache. Export runs logcat either on the calling thread to a fixed SD
 * card folder, or in an AsyncTask to a chosen folder that reports its result through EventBus.
 * Public table-changing methods run under mModelSelfLock and reload or clear the cache on success.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.LogData;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class LogModel extends BaseConfigModel
{

    private static LogModel mInstance = null;
    private String mTableName = "Log";
    /**
     * A column named rowid declared as INTEGER PRIMARY KEY becomes an alias of SQLite's own row
     * id.
     */
    private String mColId = "rowid";
    /**
     * Holds only the LogPosition of the first row; null after the table is cleared or deleted.
     */
    private LogData mLogData = null;
    /**
     * The last started export, kept so a new request can cancel it.
     */
    private AsyncTask mExportTask = null;

    public LogModel(Context context)
    {
        initModel(context);
    }

    public static synchronized LogModel getInstance(Context context)
    {
        if (mInstance == null && context != null)
        {
            mInstance = new LogModel(context);
        }
        return mInstance;
    }

    @Override
    protected int initModel(Context context)
    {
        super.initModel(context);
        createTable();
        return 0;
    }

    @Override
    protected int deInitModel()
    {
        return super.deInitModel();
    }

    /**
     * Runs synchronously: dumps the current log buffer with logcat -d into a file named from the
     * current time in yyyy-MM-dd-HH_mm form plus _log.txt. Returns -1 only when the file cannot be
     * made or an exception is thrown; the command's own outcome is not checked.
     */
    public int exportLogWhenCrashed()
    {

        int result = 0;
        String exportLogPath = SystemTools.getSDCardPath() + "/VBell" + "/VBellLog";
        Log.i("export log to " + exportLogPath);

        try
        {
            SimpleDateFormat dataFormat = new SimpleDateFormat(
                    "yyyy-MM-dd-HH_mm", Locale.getDefault());
            File file = SystemTools.createFile(exportLogPath, dataFormat
                    .format(SystemTools.getCurTime()) + "_log.txt");
            if (file == null)
            {
                result = -1;
                return result;
            }
            String command = "logcat -d -v threadtime -f "
                    + file.getAbsolutePath();
            SystemTools.execCommand(command);
        }
        catch (Exception ex)
        {
            Log.e("Catch an exception " + ex);
            result = -1;
        }
        return result;
    }

    /**
     * Returns -1 for a null or empty path, otherwise 0 as soon as the task starts; the real
     * outcome arrives later as an EventBus message. A running export is cancelled first, with
     * interruption allowed.
     */
    public int exportLogAync(String exportLogPath)
    {
        int result = 0;
        if (null == exportLogPath || exportLogPath.isEmpty())
        {
            result = -1;
            return result;
        }

        if (mExportTask != null)
        {
            mExportTask.cancel(true);
        }

        mExportTask = new ExportTask(exportLogPath);
        mExportTask.execute();

        return result;
    }

    public void updateCachedData()
    {
        updateCachedData(null);
    }

    /**
     * A null cursor leaves the cache as it was. An empty table triggers insertPresetData, whose
     * insertData calls back into this method. Once the row is stored, the second pass reads it and
     * the recursion ends, while a failed insert leaves mLogData null.
     */
    public void updateCachedData(LogData value)
    {
        Cursor cur = null;
        if (value == null)
        {
            cur = super.getData(mTableName);
        }
        else
        {
            ContentValues cv = convertDataToCV(value);
            cur = super.getData(mTableName, cv);
        }

        if (cur == null)
        {
            return;
        }

        if (cur.moveToFirst() == false)
        {
            cur.close();
            mLogData = null;
            insertPresetData();
            return;
        }

        // Only the first row is read, so the model treats the table as holding one setting.
        LogData tmpData = new LogData();
        int colId = cur.getColumnIndex("LogPosition");
        tmpData.stringMap.put("LogPosition", cur.getString(colId));

        cur.close();
        mLogData = tmpData;
    }

    public int createTable()
    {
        synchronized (mModelSelfLock)
        {
            // One text column per row besides the key.
            String colSQL = mColId
                    + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "LogPosition" + " VARCHAR ";

            int ret = super.createTable(mTableName, colSQL);
            if (ret < 0)
            {
                ret = -1;
            }
            else
            {
                updateCachedData();
                ret = 0;
            }
            return ret;
        }
    }

    public int insertData(LogData value)
    {
        int ret = -1;
        synchronized (mModelSelfLock)
        {
            if (value == null)
            {
                return ret;
            }

            ContentValues cv = convertDataToCV(value);
            // A non-negative base result counts as success and reloads the cache.
            if (super.insertData(mTableName, mColId, cv) >= 0)
            {
                updateCachedData();
                ret = 0;
            }
            else
            {
                ret = -1;
            }

            return ret;
        }
    }

    public LogData getData()
    {
        synchronized (mModelSelfLock)
        {
            return mLogData;
        }
    }

    public int updateData(LogData newData)
    {
        synchronized (mModelSelfLock)
        {
            int ret = -1;
            if (newData == null)
            {
                return ret;
            }

            ContentValues cv = convertDataToCV(newData);
            // Targets the rowid of the first stored row, whatever newData holds. Only a positive
            // result counts as success.
            int rowId = 1;
            Cursor cur = super.getData(mTableName);
            if (cur != null)
            {
                if (cur.moveToFirst())
                {
                    // Stays 1 when the cursor is null or the table is empty.
                    rowId = cur.getInt(cur.getColumnIndex(mColId));
                }
                cur.close();
            }
            if (super.updateData(rowId, mTableName, cv, mColId) > 0)
            {
                updateCachedData();
                ret = 0;
            }
            else
            {
                ret = -1;
            }

            return ret;
        }
    }

    public int clearTable()
    {
        synchronized (mModelSelfLock)
        {
            if (super.deleteData(mTableName) < 0)
            {
                return -1;
            }
            else
            {
                // Rows are removed without reloading, so no preset row is put back until
                // updateCachedData runs again.
                mLogData = null;
                return 0;
            }
        }
    }

    public int deleteTable()
    {
        synchronized (mModelSelfLock)
        {
            super.deleteTable(mTableName);
            mLogData = null;
            return 0;
        }
    }

    public int deleteData(int rowId)
    {
        synchronized (mModelSelfLock)
        {
            if (super.deleteData(mTableName, mColId, rowId) < 0)
            {
                return -1;
            }
            else
            {
                updateCachedData();
                return 0;
            }
        }
    }

    /**
     * Builds the default row from the app's external log directory; string concatenation turns a
     * null directory into the text null. The insert result is ignored and 0 is always returned.
     */
    private int insertPresetData()
    {
        LogData presetData = new LogData();
        presetData.stringMap.put("LogPosition",
                "" + mContext.getExternalFilesDir("log"));
        insertData(presetData);
        return 0;
    }

    /**
     * Only stringMap entries are written, and null values are skipped.
     */
    private ContentValues convertDataToCV(LogData value)
    {
        ContentValues ret = null;
        if (value == null)
        {
            return ret;
        }

        ret = new ContentValues();
        Iterator<String> iter = value.stringMap.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            if (value.stringMap.get(key) != null)
            {
                ret.put(key, value.stringMap.get(key));
            }
        }

        return ret;
    }

    /**
     * Background export that reports its outcome to listeners tagged ExportLogActivity.
     */
    private class ExportTask extends AsyncTask
    {
        private String mExportLogPath = null;
        private String mExportResultReason = null;
        private int mExportResult = -1;

        public ExportTask(String exportLogPath)
        {
            mExportLogPath = exportLogPath;
            Log.i("export log to " + mExportLogPath);
        }

        @Override
        protected Object doInBackground(Object[] param)
        {
            // Without mResources no file is written and no message is posted, so listeners hear
            // nothing.
            if (null != LogModel.this.mResources)
            {
                try
                {
                    SimpleDateFormat dataFormat = new SimpleDateFormat(
                            "yyyy-MM-dd-HH_mm", Locale.getDefault());
                    File file = SystemTools.createFile(mExportLogPath, dataFormat
                            .format(SystemTools.getCurTime()) + "_log.txt");
                    if (file == null)
                    {
                        mExportResult = -1;
                        mExportResultReason = LogModel.this.mResources.getString(R.string.common_create_file_failed);
                        return null;
                    }
                    String command = "logcat -d -v threadtime -f "
                            + file.getAbsolutePath();
                    SystemTools.execCommand(command);
                    // Success is judged only by the exported file holding data.
                    if (file.length() > 0)
                    {
                        mExportResult = 0;
                        mExportResultReason = LogModel.this.mResources.getString(R.string.common_export_successful);
                    }
                    else
                    {
                        mExportResult = -1;
                        mExportResultReason = LogModel.this.mResources.getString(R.string.common_export_failed);
                    }
                }
                catch (Exception ex)
                {
                    mExportResult = -1;
                    mExportResultReason = ex.toString();
                }

                // Posted after both success and failure: arg1 is 0 or -1, object holds a readable
                // reason or the exception text, and arg2 is always 0.
                MessageEvent mse = new MessageEvent();
                mse.id = BaseMessageDefined.CTRL_CFG_EXPORT_LOG_FINISHED;
                mse.arg1 = mExportResult;
                mse.arg2 = 0;
                mse.object = mExportResultReason;
                EventBus.getDefault().post(mse, "ExportLogActivity");

            }

            return null;
        }

    }

}
