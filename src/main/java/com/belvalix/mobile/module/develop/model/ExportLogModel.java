/*
 * Keeps the log export directory through one shared instance that delegates to LogModel under the
 * "LogPosition" key. getLogInfo reads LogModel data and converts it into ExportLogActivityParams,
 * saveLogData writes a new position back, and exportLog starts LogModel's asynchronous export.
 * Each method returns null or -1 when no LogModel instance was obtained.
 */
package com.belvalix.mobile.module.develop.model;

import android.content.Context;

import com.belvalix.mobile.libcommon.bean.LogData;
import com.belvalix.mobile.libcommon.model.config.LogModel;
import com.belvalix.mobile.libcommon.params.ExportLogActivityParams;

public class ExportLogModel implements IExportLogModel{

    private static ExportLogModel mInstance = null;
    private String mTag = null;
    private Context mContext  = null;
    private LogModel mLogModel = null;

    private ExportLogModel(Context context,String tag) {
        // Keeps the application context rather than the caller's context, so the long-lived
        // singleton does not hold on to an activity.
        mContext = (context != null) ? context.getApplicationContext() : null;
        mTag = tag;
        mLogModel = LogModel.getInstance(null);
    }

    /**
     * Synchronized so only one instance is ever built; the context and tag of the first call are
     * kept and the arguments of later calls are ignored.
     */
    public static synchronized ExportLogModel getInstance(Context context,String tag) {

        if(mInstance == null) {
            mInstance = new ExportLogModel(context,tag);
        }

        return mInstance;

    }

    @Override
    public ExportLogActivityParams getLogInfo() {
        ExportLogActivityParams exportLogActivityParams = null;

        if (mLogModel == null) {
            return null;
        }

        LogData logData = mLogModel.getData();

        exportLogActivityParams = buildExportLogActivityParams(logData);

        return exportLogActivityParams;
    }

    @Override
    public int saveLogData(String position) {

        if(mLogModel == null) {
            return -1;
        }
        LogData logData = new LogData();

        // Only the position key is written, and buildExportLogActivityParams reads the same key
        // back.
        logData.stringMap.put("LogPosition", position);

        mLogModel.updateData(logData);

        return 0;
    }

    @Override
    public int exportLog(String src) {

        if(mLogModel == null) {
            return -1;
        }
        // Returns 0 once the export has been started, not when it ends.
        mLogModel.exportLogAync(src);

        return 0;
    }


    private ExportLogActivityParams buildExportLogActivityParams(LogData logData) {
        ExportLogActivityParams exportLogActivityParams = null;

        if(logData == null) {
            return null;
        }

        exportLogActivityParams = new ExportLogActivityParams();

        exportLogActivityParams.logPosition = logData.stringMap.get("LogPosition");

        return exportLogActivityParams;
    }


}
