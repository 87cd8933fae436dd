/*
 * Background service that listens on the event bus for reported incoming SIP calls. For each one
 * it registers the call with the shared call model and launches CallActivity with the new call's
 * id. Bus registration lasts from onCreate to onDestroy.
 */
package com.belvalix.mobile.module.call.service;

import android.content.Intent;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.base.BaseService;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.model.call.CallModel;
import com.belvalix.mobile.libcommon.model.call.ICallModel;
import com.belvalix.mobile.module.call.view.CallActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CallService extends BaseService {
    private ICallModel mCallModel = null;

    private final String mTag = CallService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        mCallModel = CallModel.getInstance(this, mTag);
        // Registering only after mCallModel is assigned means no event can reach onMessageEvent
        // while the model is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives only events posted with the tag "MainService", and handles them on an asynchronous
     * bus thread rather than the main thread.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "MainService")
    public int onMessageEvent(MessageEvent event) {
        if(null == event) {
            return -1;
        }

        switch (event.id)
        {
            case BaseMessageDefined.CTRL_SIP_REPORT_INCOMING_CALL: {
                // The model records the incoming call and returns its id. The activity receives
                // that id as the String extra "callId", not as an int.
                int callId = mCallModel.incomingCall(event);
                String id = String.valueOf(callId);

                Intent intent = new Intent(this, CallActivity.class);
                intent.putExtra("callId", id);
                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                // non-activity context such as a service.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
        return 0;
    }

}
