/*
 * Connects a call screen view to the shared call model. Bus messages arrive through
 * onMessageEvent. A display update, or a direct displayCall, picks the layout to show through
 * showCall, and mCallParams is stored only when that succeeds. The action methods (hang up,
 * accept, switch, capture, unlock) read callId and modes from mCallParams, so they return -1 while
 * it is still null. Most methods return 0 on success and -1 on failure, and the model's own
 * results are usually not passed back.
 */
package com.belvalix.mobile.module.call.presenter;

import android.content.Context;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.base.BasePresenter;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.model.call.CallModel;
import com.belvalix.mobile.libcommon.model.call.ICallModel;
import com.belvalix.mobile.libcommon.params.CallActivityParams;
import com.belvalix.mobile.libcommon.params.SurfaceViewsParams;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.module.call.utils.CallActivityParamsTools;
import com.belvalix.mobile.module.call.view.ICallView;
import com.github.mzule.activityrouter.router.Routers;

public class CallPresenter extends BasePresenter {

    public ICallModel mCallModel = null;
    public ICallView mCallView = null;
    private Context mContext = null;
    /**
     * Params of the call now on screen. In this class it is assigned only after showCall returns
     * 0.
     */
    protected CallActivityParams mCallParams = null;
    private String mTag = null;

    public CallPresenter(ICallView callView, String tag, Context context) {
        mContext = context;
        mTag = tag;
        // The model comes from CallModel.getInstance, keyed by context and tag. The same tag is
        // passed again when accepting a call.
        mCallModel = CallModel.getInstance(mContext, tag);
        mCallView = callView;
    }

    /**
     * Returns -1 and does nothing until a call has been shown. Otherwise it asks the model to hang
     * up the current callId and returns 0, whatever the model does.
     */
    public int hangupCall() {
        int callId = -1;

        if ((null == mCallParams) || (null == mCallModel)) {
            return callId;
        }

        mCallModel.hangupCall(mCallParams.callId);
        return 0;
    }

    public int acceptCall() {
        int callId = -1;

        if ((null == mCallParams) || (null == mCallModel)) {
            return callId;
        }

        // Accepting passes the stored video mode, so the call is answered in the mode it was
        // displayed with.
        mCallModel.acceptCall(mCallParams.callId, mCallParams.callVideoMode, mTag);
        return 0;
    }

    public int switchCallAV() {
        int callId = -1;

        if ((null == mCallParams) || (null == mCallModel)) {
            return callId;
        }

        mCallModel.switchCallAV(mCallParams.callId, mCallParams.callVideoMode);
        return 0;
    }

    public int callCapture() {
        int callId = -1;

        if ((null == mCallParams) || (null == mCallModel)) {
            return callId;
        }

        mCallModel.callCapture(mCallParams.callId);
        return 0;
    }

    public int unlockDoor() {
        int callId = -1;

        if ((null == mCallParams) || (null == mCallModel)) {
            return callId;
        }

        mCallModel.unlockDoor(mCallParams.callId, mCallParams.unlockDtmf);
        return 0;
    }

    /**
     * The view is updated first: true calls changeMicMute and false calls changeMic. Then the
     * model's mute state is changed. Both view and model must be non-null.
     */
    public int changeMute(boolean mute) {
        int ret = -1;

        if((null == mCallView) || (null == mCallModel)) {
            return ret;
        }

        if(mute) {
            mCallView.changeMicMute();
        } else {
            mCallView.changeMic();
        }

        mCallModel.changeMuteCall(mute);
        return 0;
    }

    public int changeVolumeCall(int volume) {
        int ret = -1;

        if(null == mCallModel) {
            return ret;
        }

        mCallModel.changeVolumeCall(volume);
        return 0;
    }

    /**
     * Dispatches on event.id. Unknown ids are ignored and still return 0. Each id expects a fixed
     * payload type (CallActivityParams, SurfaceViewsParams or String), and a payload of any other
     * type throws ClassCastException.
     */
    public int onMessageEvent(MessageEvent event, String tag) {
        int ret = -1;

        if (null == event) {
            return ret;
        }

        switch (event.id) {
            case BaseMessageDefined.CALL_UPDATE_DISPLAY:
                // A display update becomes the current call only if its layout was shown
                // successfully; see showActivity.
                showActivity((CallActivityParams)event.object);
                break;
            case BaseMessageDefined.CALL_HANDUP:
                mCallView.handupCall();
                break;
            case BaseMessageDefined.CALL_LOAD_SURFACEVIEWS: {
                int callId = event.arg1;
                SurfaceViewsParams params = (SurfaceViewsParams) event.object;
                mCallView.loadSurfaceViews(callId, params);
                break;
            }
            case BaseMessageDefined.CALL_SHOW_TIPS:
                mCallView.showTips((String) event.object);
                break;
            case BaseMessageDefined.CTRL_VOIP_CALL_STATES: {
                if((null == mCallView) || (null == mCallModel)) {
                    return ret;
                }

                // the payload is expected to be an Integer
                ((Integer) event.object).intValue();
                // Frame rate and bit rate arrive in arg1 and arg2, not in the object payload.
                int framerate = event.arg1;
                int bitrate = event.arg2;

                boolean isShowRateEnable = mCallModel.isShowRateEnable();
                mCallView.updateVideoCallStates(framerate, bitrate, isShowRateEnable);

                // For a preview call the stats are still shown, but the method returns -1 and
                // skips only the AV switch check.
                if(CallActivityParamsTools.isPreviewCall(mCallParams)) {//监控不执行该方法
                    return ret;
                }

                mCallView.checkSwitchAv(framerate, bitrate);
                break;
            }
            default:
                break;
        }

        return 0;
    }

    /**
     * The volume range is pushed to the view before the layout is chosen. If showCall then fails,
     * the previous mCallParams stays current.
     */
    private int showActivity(CallActivityParams params) {
        int ret = -1;
        mCallView.setVolumeValue(params.volumeMaxValue, params.volumeCurrentValue);

        if(0 != showCall(params)) {
            Log.e("show call failed");
            return ret;
        }

        mCallParams = params;
        return 0;
    }

    /**
     * Chooses the layout in priority order: RTSP incoming, RTSP audio talk, then, after the RTSP
     * surface is unloaded, incoming, outgoing, preview, video talking and audio talking. Example:
     * an incoming call with isRtspUsageInPreview set gets the preview layout plus RTSP surfaces
     * instead of the incoming layout. A talking call with isPreview set gets the preview layout,
     * because that test comes first. An unrecognised status logs and returns -1.
     */
    private int showCall(CallActivityParams params) {
        int ret = -1;

        //监控前或对讲时，如果正在使用rtsp，使用rtsp来展示
        if(CallActivityParamsTools.isIncomingInRtsp(params)) {
            ret = showRtspInIncoming(params);
        } else if(CallActivityParamsTools.isAudioTalkInRtsp(params)) {
            ret = showRtspInAudioTalk(params);
        } else {
            //当前没有用rtsp在监控或对讲，取消掉rtsp的布局及布局参数
            mCallView.unloadRtspSurfaceView(params);

            //根据params.callStatus显示Activity
            if (CallActivityParamsTools.isIncomingCall(params)) {
                ret = mCallView.showIncomingCall(params);
            } else if (CallActivityParamsTools.isOutgoingCall(params)) {
                ret = mCallView.showOutgoingCall(params);
            } else if(CallActivityParamsTools.isPreviewCall(params)) {
                ret = mCallView.showPreviewCall(params);
            } else if (CallActivityParamsTools.isVideoTalkingCall(params)) {
                ret = mCallView.showVideoTalkingCall(params);
            } else if (CallActivityParamsTools.isAudioTalkingCall(params)) {
                ret = mCallView.showAudioTalkingCall(params);
            } else {
                Log.e("Bad params, we don't known what status [" + params.callStatus + "] it is.");
                return ret;
            }
        }

        return ret;
    }

    /**
     * Same flow as showActivity, but the params are fetched from the model by callId. If the model
     * returns null, this returns -1 and leaves the view untouched.
     */
    public int displayCall(int callId) {
        int ret = -1;
        CallActivityParams params = mCallModel.displayCall(callId);

        if(null == params) {
            return ret;
        }

        mCallView.setVolumeValue(params.volumeMaxValue, params.volumeCurrentValue);

        if(0 != showCall(params)) {
            Log.e("show call failed");
            return ret;
        }

        mCallParams = params;
        return 0;
    }

    /**
     * Shows the preview layout, then loads the RTSP surfaces. The result is whatever
     * loadRtspSurfaceViews returns.
     */
    protected int showRtspInIncoming(CallActivityParams params) {
        int ret = -1;
        if(null == mCallView) {
            return ret;
        }

        if(0 != mCallView.showPreviewCall(params)) {
            Log.e("showPreviewCall failed");
            return ret;
        }

        ret = mCallView.loadRtspSurfaceViews(params);
        return ret;
    }

    /**
     * An audio-only talk that uses RTSP is shown with the video talking layout, and then the RTSP
     * surfaces are loaded into it.
     */
    protected int showRtspInAudioTalk(CallActivityParams params) {
        int ret = -1;
        if(null == mCallView) {
            return ret;
        }

        if(0 != mCallView.showVideoTalkingCall(params)) {
            Log.e("showVideoTalkingCall failed");
            return ret;
        }

        ret = mCallView.loadRtspSurfaceViews(params);
        return ret;
    }

    @Override
    public int showRtspVideoError() {
        int ret = -1;

        if(null == mCallView) {
            return ret;
        }

        mCallView.showRtspVideoError();
        return 0;
    }

    public boolean isHasCall() {
        return mCallModel.isHasCall();
    }

    public boolean isVideoTalkingCall() {
        return (null != mCallParams) && CallActivityParamsTools.isVideoTalkingCall(mCallParams);
    }

    /**
     * Opens the splash route. Returns -1 when there is no context or when the router reports that
     * the route could not be opened.
     */
    public int restartApp() {
        if((null == mContext) || !Routers.open(mContext, "module://splash")) {
            return -1;
        } else {
            return 0;
        }
    }

    public int rotateCallCameraView(int degree) {
        if(null == mCallModel) {
            return -1;
        }

        // Passes the model's return code straight through, unlike the action methods, which return
        // a fixed 0.
        return mCallModel.rotateCallCameraView(degree);
    }
}
