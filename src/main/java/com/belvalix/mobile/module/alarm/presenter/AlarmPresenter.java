/*
 * Links an alarm view with a new AlarmModel created for each presenter; both references are public
 * fields set once in the constructor.
 */
package com.belvalix.mobile.module.alarm.presenter;

import com.belvalix.mobile.module.alarm.model.AlarmModel;
import com.belvalix.mobile.module.alarm.model.IAlarmModel;
import com.belvalix.mobile.module.alarm.view.IAlarmView;

public class AlarmPresenter {
    public IAlarmModel mAlarmModel = null;
    public IAlarmView mAlarmView = null;

    public AlarmPresenter(IAlarmView view, String tag){
        mAlarmModel = new AlarmModel();
        mAlarmView = view;
    }
}
