/*
 * Passes the export-log screen's requests to the shared ExportLogModel and pushes the loaded
 * directory back to the view through showExportDir. Each method returns -1 when the model is
 * missing.
 */
package com.belvalix.mobile.module.develop.presenter;

import android.content.Context;

import com.belvalix.mobile.libcommon.params.ExportLogActivityParams;
import com.belvalix.mobile.module.develop.model.ExportLogModel;
import com.belvalix.mobile.module.develop.model.IExportLogModel;
import com.belvalix.mobile.module.develop.view.IExportLogView;

public class ExportLogPresenter {

    public IExportLogModel mExportLogModel = null;
    public IExportLogView mExportLogView = null;
    private ExportLogActivityParams mExportLogActivityParams = null;

    public ExportLogPresenter(IExportLogView iExportLogView, String name, Context context){
        super();
        // getInstance returns the shared model, so this context and name only take effect for the
        // first presenter created.
        this.mExportLogModel = ExportLogModel.getInstance(context,name);
        this.mExportLogView = iExportLogView;
    }

    public int getLogInfo() {

        if(mExportLogModel == null) {
            return -1;
        }

        ExportLogActivityParams params = mExportLogModel.getLogInfo();

        // Nothing is shown when the model has no log data or no view is attached.
        if (params == null || mExportLogView == null) {
            return -1;
        }

        mExportLogView.showExportDir(params);

        mExportLogActivityParams = params;

        return 0;

    }

    public int saveLogData(String position) {

        if (mExportLogModel == null) {
            return -1;
        }

        // The model's own status is not checked, so 0 here means only that the request was passed
        // on.
        mExportLogModel.saveLogData(position);

        return 0;
    }

    public int exportLog(String src) {

        if(mExportLogModel == null) {
            return -1;
        }

        mExportLogModel.exportLog(src);

        return 0;
    }

}
