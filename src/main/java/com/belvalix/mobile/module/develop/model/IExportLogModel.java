/*
 * Contract for reading, saving and exporting the log export directory settings.
 */
package com.belvalix.mobile.module.develop.model;

import com.belvalix.mobile.libcommon.params.ExportLogActivityParams;

public interface IExportLogModel {
    ExportLogActivityParams getLogInfo();
    int saveLogData(String position);
    int exportLog(String src);
}
