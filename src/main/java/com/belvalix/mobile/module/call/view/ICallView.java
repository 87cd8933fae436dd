/*
 * Declares what a call screen must do: show audio, video, outgoing, incoming and preview call
 * states, load and unload video and RTSP surfaces, set volume, switch or mute the microphone and
 * show tips. Every method except setVolumeValue returns an int.
 */
package com.belvalix.mobile.module.call.view;

import com.belvalix.mobile.libcommon.params.CallActivityParams;
import com.belvalix.mobile.libcommon.params.SurfaceViewsParams;

public interface ICallView {
    int showAudioTalkingCall(CallActivityParams params);
    int showVideoTalkingCall(CallActivityParams params);
    int showOutgoingCall(CallActivityParams params);
    int showIncomingCall(CallActivityParams params);
    int showPreviewCall(CallActivityParams params);
    int loadSurfaceViews(int type, SurfaceViewsParams surfaceViewsParams);
    void setVolumeValue(int state, int value);
    int updateVideoCallStates(int type, int resId, boolean showFullScreen);
    int checkSwitchAv(int audio, int video);
    int handupCall();
    int restartApp();
    int loadRtspSurfaceViews(CallActivityParams param);
    int unloadRtspSurfaceView(CallActivityParams param);
    int showRtspVideoError();
    int showTips(String resid);
    int changeMic();
    int changeMicMute();
}
