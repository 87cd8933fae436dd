package com.belvalix.mobile.module.develop.view;

import com.belvalix.mobile.libcommon.params.ExportLogActivityParams;

/**
 * View operations the export-log presenter calls back into.
 */
public interface IExportLogView {
    /**
     * show the folder the log is exported to
     *
     * @param params params
     * @return 0 if success,negative other wise
     */
    int showExportDir(ExportLogActivityParams params);
}
