/*
 * Declares the call operations a call model offers: placing, accepting, rejecting and adjusting
 * calls, reacting to each call-state event passed in as a MessageEvent, door unlocking, and
 * reporting whether a call or network connection exists. Seventeen of its methods return an int
 * status, three return booleans, and displayCall returns the parameters for a call screen.
 */
package com.belvalix.mobile.libcommon.model.call;

import android.content.Context;

import com.belvalix.mobile.libcommon.bean.MakeCallBean;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.params.CallActivityParams;

public interface ICallModel {

    int makeCall(MakeCallBean makeCallBean, Context vErrorContext);

    int hangupCall(int callId);

    int changeVolumeCall(int volume);

    int changeMuteCall(boolean mute);

    int switchCallAV(int toMode, int forceRotation);

    int rotateCallCameraView(int forceRotation);

    int callCapture(int toMode);

    int acceptCall(int callid, int isAudio, String callername);

    CallActivityParams displayCall(int callid);

    /**
     * The event handlers from here to finishCall each take the MessageEvent for one stage of a
     * call's lifecycle.
     */
    int incomingCall(MessageEvent messageEvent);

    int tryingCall(MessageEvent messageEvent);

    int ringbackCall(MessageEvent messageEvent);

    int establishedCall(MessageEvent messageEvent, String callernumber);

    int failedCall(MessageEvent messageEvent);

    int finishCall(MessageEvent messageEvent);

    int sendOutboundOption(MessageEvent messageEvent);

    int unlockDoor(int open_door_state, String open_door_number);

    boolean isHasCall();

    boolean isConnectNet();

    boolean isShowRateEnable();

    int resetSubscribe(MessageEvent event);
}
