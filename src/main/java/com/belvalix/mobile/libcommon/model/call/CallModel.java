/*
 * Coordinates the life of SIP calls on the device. It keeps an in-memory list of CallDataWrap
 * entries and drives the SIP, media, status, history and settings models as calls are placed,
 * ring, connect, fail or end. User actions (dial, accept, hang up, unlock, volume, mute) and SIP
 * events delivered as MessageEvent (incoming, trying, ringback, established, failed, finished)
 * each look the call up by id in that list and update it from the event data. Each then pushes
 * either a CallActivityParams snapshot or a finish notice to the UI over EventBus, under the tag
 * held in mTag. Most entry points lock on the instance, and because Java monitors are reentrant,
 * nested calls such as hangup to finish to redisplay run under that same lock. When a call ends,
 * its history is recorded and it leaves the list; then either the first remaining call is shown
 * again or the phone returns to the ready state.
 */
package com.belvalix.mobile.libcommon.model.call;

import android.content.Context;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.bean.HistoryData;
import com.belvalix.mobile.libcommon.bean.MakeCallBean;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.bean.VideoData;
import com.belvalix.mobile.libcommon.model.config.AudioModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.model.config.HistoryModel;
import com.belvalix.mobile.libcommon.model.config.SettingModel;
import com.belvalix.mobile.libcommon.model.config.VideoModel;
import com.belvalix.mobile.libcommon.model.media.MediaModel;
import com.belvalix.mobile.libcommon.model.net.NetModel;
import com.belvalix.mobile.libcommon.params.CallActivityParams;
import com.belvalix.mobile.libcommon.params.SurfaceViewsParams;
import com.belvalix.mobile.libcommon.utils.CallDataTools;
import com.belvalix.mobile.libcommon.utils.DtmfTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.wrapper.struct.CallDataWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.LineStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MediaParamsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.PhoneStatusWrap;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * Single shared instance. Besides the call list, the only state that changes after construction is
 * the call id counter and mTag.
 */
public class CallModel implements ICallModel {
    /**
     * Last call id handed out by getRandomCallId, kept inside the CALL_ID_PHONE range there.
     */
    private int mCallIdRecord = 0;
    private static CallModel mInstance = null;
    /**
     * Calls currently known, in the order they were added and matched by cid. Index 0 is the call
     * shown again when another call ends.
     */
    private ArrayList<CallDataWrap> mCallList = null;
    private DeviceModel mDeviceModel = null;
    private VideoModel mVideoModel = null;
    private StatusModel mStatusModel = null;
    private SipModel mSipModel = null;
    private MediaModel mMediaModel = null;
    private HistoryModel mHistoryModel = null;
    private SettingModel mSettingModel = null;
    private AudioModel mAudioModel = null;
    private NetModel mNetModel = null;
    /**
     * EventBus tag for UI posts. acceptCall and establishedCall replace it with the caller's tag,
     * and onFinishCall(int) sets it to "CallActivity" when the last call ends.
     */
    private String mTag = null;
    private Context mContext = null;
    /**
     * The instance itself is the monitor, so every synchronized(mModelSelfLock) block here
     * excludes the others. The static synchronized getInstance uses the class lock instead.
     */
    protected final Object mModelSelfLock = this;
    private CallModel(Context context, String tag) {
        mContext = context;
        mTag = tag;
        mCallList=new ArrayList<CallDataWrap>();
        // The collaborating singletons are fetched once, with a null context. If any comes back
        // null, the matching null guards below make the methods that need it return -1.
        mMediaModel = MediaModel.getInstance(null);
        mSettingModel = SettingModel.getInstance(null);
        mStatusModel = StatusModel.getInstance(null);
        mDeviceModel = DeviceModel.getInstance(null);
        mVideoModel = VideoModel.getInstance(null);
        mHistoryModel = HistoryModel.getInstance(null);
        mAudioModel = AudioModel.getInstance(null);
        mSipModel = SipModel.getInstance(null);
        mNetModel = NetModel.getInstance(null);
    }

    /**
     * Creates the instance on first use only. The context and tag passed on later calls are
     * ignored, so the first caller fixes mContext and the initial mTag.
     */
    public static synchronized CallModel getInstance(Context context, String tag) {
        if (mInstance == null) {
            mInstance = new CallModel(context, tag);
        }
        return mInstance;
    }

    /**
     * Places an outgoing call and returns its new call id, or -1 when a model is missing or the
     * line is not registered. A number in IPv4 form goes out on the direct-IP account with no line
     * check; anything else uses account 0 and needs that line to be REGISTERED. The entry is added
     * to the list before the SIP model dials, so later SIP events for this id can find it.
     */
    @Override
    public int makeCall(MakeCallBean params,Context context) {
        synchronized (mModelSelfLock) {
            if(null == mStatusModel || null == mSipModel){
                Log.e("Bad models or manager");
                return -1;
            }
            int accountId = 0;
            int callId=getRandomCallId();

            String remoteNumber = params.remoteUserName;

            boolean isDir = isIPV4Address((remoteNumber));
            if(isDir){
                accountId = ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP;
            }else{
                /** If line status is not ok, refuse to make call **/
                int lineStatus = mStatusModel.getLineStatus(accountId);
                if(LineStatusWrap.LINE_STATE_REGISTERED != lineStatus){
                    ToastTools.showTips(context, R.string.common_account_is_not_ready);
                    return -1;
                }
            }
            /** Build call data by params **/
            CallDataWrap calldata= new CallDataWrap();
            calldata.setAid(accountId);
            calldata.setCid(callId);
            calldata.setStatus(CallStatusWrap.CALL_STATUS_TRYING);
            calldata.setType(ConstantsWrap.CALL_TYPE_DIALOUT);
            calldata.setRemote_username(remoteNumber);
            calldata.setRemote_displayname(getCallDisplayName(remoteNumber));
            calldata.setVideo_mode(params.callVideoMode);
            calldata.setFlag(ConstantsWrap.CALLDATA_FLAG_SHOW);
            calldata.setTime(SystemTools.getCurTimeStamp());
            // mStartTime starts the duration clock used for history. establishedCall resets it
            // when the call connects.
            calldata.mStartTime = SystemTools.getCurTime();

            /** Add the new call data to call list **/
            addCallDataToList(calldata);

            /** Make the sip call with the call data **/
            mSipModel.makeCall(accountId, calldata);
            // Phone status becomes talking as soon as dialing starts, not when the remote side
            // answers.
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
            return callId;
        }
    }

    /**
     * Ends the call the user hangs up and returns the result of onFinishCall(int). An incoming
     * call is switched to DIALIN first, because onFinishCall records history from
     * CallDataTools.getHistoryType. The history type is therefore derived from DIALIN rather than
     * the MISSED type that incomingCall set.
     */
    @Override
    public int hangupCall(int callId) {
        synchronized(mModelSelfLock) {
            /** Get call data form list **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            if(CallDataTools.isIncomingCall(calldata)){
                calldata.setType(ConstantsWrap.CALL_TYPE_DIALIN);
            }
            return onFinishCall(callId);

        }
    }

    /**
     * Answers an incoming call chosen by the user. mTag is replaced first, so every later UI post
     * goes to the caller's tag. A preview call is already connected by SIP, so only local media is
     * started and the display refreshed. Any other call is answered through SIP with the ring
     * stopped, and its display comes later from establishedCall.
     */
    @Override
    public int acceptCall(int callId, int callVideoMode,String tag) {
        synchronized(mModelSelfLock) {
            if(null == mStatusModel){
                Log.e("Bad models or manager");
                return -1;
            }
            mTag = tag;
            int ret=0;
            /** Get call data by id **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            // The duration clock restarts at acceptance, so for a preview call history counts from
            // this point rather than from the automatic pickup.
            calldata.mStartTime = SystemTools.getCurTime();
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
            calldata.setType(ConstantsWrap.CALL_TYPE_DIALIN);

            if(CallDataTools.isPreviewCall(calldata)){
                /** Incoming call with preview is already picked up, only start the media **/
                setPreviewToMediaParams(false,calldata);
                answerPreviewCall(callId,callVideoMode);
                /** Show the call activity **/
                ret=showCallActivity(callId);
            }else {
                /** Incoming call without preview need to be answered **/
                ret=answerCall(callId, callVideoMode,true);
            }
            return ret;
        }
    }

    /**
     * Asks SIP to change the audio/video mode of a talking video call. A call that is not talking,
     * or not video, gets a tip and returns 0, not -1. Only CALL_VIDEO_MODE_VIDEO_WITH_AUDIO maps
     * to direction 0 and reaches SIP; any other mode leaves dir at -1 and returns 0 with no
     * request sent.
     */
    @Override
    public int switchCallAV(int callId, int callVideoMode) {
        synchronized(mModelSelfLock) {
            /** Get call data form list **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            /** If call status is not talking, can not switch mode **/
            if (!CallDataTools.isTalkingCall(calldata)){
                ToastTools.showTips(mContext, mContext.getString(R.string.common_invalid_operate));
                return 0;
            }

            /** If call type is not video, can not switch mode **/
            if (!CallDataTools.isVideoCall(calldata)) {
                ToastTools.showTips(mContext, mContext.getString(R.string.common_invalid_mode));
                return 0;
            }

            int dir=-1;
            /** Switch call av mode **/
            if(CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO == callVideoMode) {
                dir=0;
            }
            if(0 == dir) {
                mSipModel.switchCallAV(calldata.getAid(), callId, dir);
            }
            return 0;
        }
    }

    /**
     * Takes a screenshot of the call through the media model. It is tagged with the matching
     * device id, or with 0 when the remote number is not a known device.
     */
    @Override
    public int callCapture(int callId) {
        synchronized(mModelSelfLock) {
            if(null == mMediaModel || null == mDeviceModel){
                Log.e("Bad models or manager");
                return -1;
            }

            /** Get call data by id **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            DeviceData deviceData = mDeviceModel.getDeviceData(calldata.getRemote_username());
            int deviceId = (null==deviceData) ? 0 : deviceData.id;
            /** Do call capture actions **/
            mMediaModel.screenShot(callId,deviceId);
            return 0;
        }
    }

    /**
     * Sends the unlock code as DTMF tones and optionally ends the call. Each character is mapped
     * on its own, and characters DtmfTools maps to -1 are skipped; for "12x", if x has no mapping,
     * only the tones for 1 and 2 are sent. The success tip is shown whatever the sends return. A
     * null code throws on length() before any tone is sent.
     */
    @Override
    public int unlockDoor(int callId, String unlockDtmf) {
        synchronized(mModelSelfLock) {
            if(null == mMediaModel){
                Log.e("Bad models or manager");
                return -1;
            }

            /** Get call data by id **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            /** Send unlock dtmf char by char **/
            for(int i=0; i < unlockDtmf.length() ; i++){
                char dtmfChar = unlockDtmf.charAt(i);
                int dtmf = DtmfTools.getDtmfId(dtmfChar);
                if(-1 != dtmf){
                    mMediaModel.sendDtmf(callId, dtmf);
                }
            }

            /** Show unlock tips **/
            ToastTools.showTips(mContext, R.string.common_unlock_success);

            /** Hangup call after send dtmf if needed **/
            if(mSettingModel.isHangupCallAfterUnlock()){
                // The code string is passed as the tips argument, so onFinishCall posts it as a
                // CALL_SHOW_TIPS message while ending the call.
                onFinishCall(callId,unlockDtmf);
            }
            return 0;
        }
    }

    @Override
    public int changeVolumeCall(int value) {
        synchronized(mModelSelfLock) {
            if (null == mMediaModel) {
                Log.e("bad params");
                return -1;
            }
            /** Set the voice value to media model **/
            int ret = mMediaModel.setVolume(0, value, false);
            return ret;
        }
    }

    /**
     * Mute takes no call id, so it applies through the media model as a whole rather than to one
     * call.
     */
    @Override
    public int changeMuteCall(boolean bMuteCall) {
        synchronized(mModelSelfLock) {
            int ret;
            /** According the value set the mute status to media model **/
            if (bMuteCall) {
                ret = mMediaModel.setMute();
            } else {
                ret = mMediaModel.setUnmute();
            }
            return ret;
        }
    }

    /**
     * Handles a new incoming call from SIP: msg.arg1 is the call id, msg.arg2 the account id and
     * msg.object the call data. The entry is added to the list first, so a list size above 1 means
     * another call was already present. When busy with call waiting off, the call is recorded and
     * hung up. Otherwise it is marked read and ringing, the ring tone starts, and a
     * preview-enabled video call is answered at once. Returns the call id on success and -1 on
     * failure.
     */
    @Override
    public int incomingCall(MessageEvent msg) {
        synchronized(mModelSelfLock) {
            if(null == msg || !(msg.object instanceof CallDataWrap)){
                Log.e("Msg is invalid");
                return -1;
            }
            /** check if status model exist **/
            if(null == mStatusModel || null == mMediaModel || null == mSipModel){
                Log.e("Bad models or manager");
                return -1;
            }

            int ret=-1;
            /** Get call id and account id **/
            int callId = msg.arg1;
            int accountId = msg.arg2;

            /** If data is null, just break **/
            CallDataWrap sipdata = (CallDataWrap)msg.object;
            if(null != sipdata) {
                /** New incoming call **/
                sipdata.mStartTime = SystemTools.getCurTime();
                addCallDataToList(sipdata);

                // Example: one call in progress plus this one gives size 2, so with call waiting
                // disabled the new call is rejected.
                if(1 < getCallListSize() && !mSettingModel.isCallWaitingEnable()) {
                    /** Reject the new incoming call when already busy and call waiting is disabled **/
                    ret = rejectCallWhenBusy(callId);
                }else {
                    /** Check and get some system status **/
                    boolean isScreenLocked = SystemTools.isScreenLocked(mContext);
                    // A locked screen also counts as idle, so isSystemIdle is true whenever
                    // isScreenLocked is.
                    boolean isSystemIdle = isScreenLocked || SystemTools.isSystemInIdle(mContext);

                    /** Set status model status **/
                    mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);

                    /** Update sip status **/
                    mSipModel.readCall(accountId,callId);
                    mSipModel.ringCall(accountId,callId);

                    /** Play default ring **/
                    String mRingUri = "android.resource://" + mContext.getPackageName()+ "/" + R.raw.incoming_call_ring;
                    mMediaModel.playRing(1,mRingUri);

                    /** Get call data form list **/
                    CallDataWrap calldata = getCallDataByCallId(callId);
                    if(null == calldata){
                        Log.e("Bad callId "+callId);
                        return -1;
                    }

                    /** Set call data type miss. **/
                    calldata.setRemote_displayname(getCallDisplayName(calldata.getRemote_username()));
                    // acceptCall and hangupCall later set DIALIN. A call ended by a finishCall
                    // event without either of them keeps MISSED when its history is recorded.
                    calldata.setType(ConstantsWrap.CALL_TYPE_MISSED);

                    if(isScreenLocked){
                        Log.i("Use locked call activity to notify incoming call");
                    }

                    /** If user is in other applications **/
                    if(!isSystemIdle){
                        Log.i("Use call bar to notify incoming call");
                    }

                    // The call is marked DIALIN with preview set in its media params, then
                    // answered by SIP with isRinging false, so the ring just started keeps
                    // playing. establishedCall also skips stopping it for preview calls;
                    // answerPreviewCall stops it when the user accepts.
                    if(isCallPreviewEnable(calldata) && CallDataTools.isVideoCall(calldata)){
                        /** Preview enable and call is video call, then pick up the call, do not ring this call **/
                        MediaParamsWrap mediaParams = new MediaParamsWrap(calldata.getVoice());
                        mediaParams.setPreview(ConstantsWrap.TRUE);
                        calldata.setType(ConstantsWrap.CALL_TYPE_DIALIN);
                        calldata.setVoice(mediaParams);
                        answerCall(callId,CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO, false);
                    }
                    ret = callId;
                }
            }else{
                ret = 0;
            }
            return ret;
        }
    }

    /**
     * Applies a trying event (arg1 is the call id, object the call data) to the listed call and
     * refreshes the UI, returning showCallActivity's result. Phone status is set to talking
     * although the call is not yet connected.
     */
    @Override
    public int tryingCall(MessageEvent msg) {
        synchronized(mModelSelfLock) {
            if(null == msg || !(msg.object instanceof CallDataWrap)){
                Log.e("Msg is invalid");
                return -1;
            }
            /** Check models and manager **/
            if(null == mStatusModel){
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            /** Get call id and call data **/
            int callId = msg.arg1;
            CallDataWrap sipdata =(CallDataWrap)msg.object;

            /** Set status model status **/
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
            /** Update call data **/
            updateTrying(sipdata);
            /** Update ui display **/
            ret= showCallActivity(callId);
            return ret;
        }
    }

    /**
     * Handles ringback for an outgoing call: arg1 is the call id and arg2 selects remote or local
     * ringback. Any tone or video talk already running is stopped first, so the new sound does not
     * overlap it. A held call gets no ringback and no UI refresh, and 0 is returned. With
     * RINGBACK_REMOTE the remote side's audio is started through startTalk with the call's media
     * params; otherwise a local tone is played.
     */
    @Override
    public int ringbackCall(MessageEvent msg) {
        synchronized (mModelSelfLock) {
            if(null == msg || !(msg.object instanceof CallDataWrap)){
                Log.e("Msg is invalid");
                return -1;
            }
            if(null == mMediaModel || null == mStatusModel){
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            /**  Get call id and data **/
            int callId = msg.arg1;
            int type = msg.arg2;
            CallDataWrap sipdata = (CallDataWrap) msg.object;

            /** Set status model status **/
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);

            /**  Stop ringback and vtalk **/
            mMediaModel.stopTone();
            mMediaModel.stopVTalk(callId,true);

            // An unknown id reads as IDLE here and goes on to the ringback branch, where
            // showCallActivity then returns -1.
            if(CallStatusWrap.CALL_STATUS_HOLD == getCallStatusByCallId(callId)){
                /** When call in hold status, can't play ringback **/
                Log.d("Can't play backring in hold status");
                ret=0;
            }else{
                /**  Play the ringback **/
                if(ConstantsWrap.RINGBACK_REMOTE == type){
                    mMediaModel.startTalk(callId,new MediaParamsWrap(sipdata.getVoice()));
                }else{
                    mMediaModel.playTone(3);
                }

                /** Update call data **/
                updateRingback(sipdata);
                /** Update ui display **/
                ret=showCallActivity(callId);
            }

            return ret;
        }
    }

    /**
     * Moves a connected call into talk. It copies the SIP data into the listed entry, overlays the
     * local audio and video settings, and starts the media. mTag is replaced first, so the surface
     * and display posts go to the caller's tag. The duration clock restarts here, so history
     * counts from connection, or from acceptCall for a preview call.
     */
    @Override
    public int establishedCall(MessageEvent msg,String tag) {
        synchronized(mModelSelfLock) {
            if(null == msg || !(msg.object instanceof CallDataWrap)){
                Log.e("Msg is invalid");
                return -1;
            }
            if(null == mStatusModel || null == mMediaModel){
                Log.e("Bad models or manager");
                return -1;
            }
            mTag = tag;
            int ret=-1;
            Log.i("onEstablishedCall");
            /** Get sip data and call id **/
            int callId = msg.arg1;
            CallDataWrap sipdata = (CallDataWrap) msg.object;

            /** Get call data by id **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            calldata.mStartTime = SystemTools.getCurTime();

            // Preview state is read from the listed entry, which incomingCall marked. It is then
            // copied onto the SIP data, because updateEstablishedCall replaces the entry's voice
            // params with the SIP ones.
            boolean isPreview = CallDataTools.isPreviewCall(calldata);
            setPreviewToMediaParams(isPreview,sipdata);
            updateEstablishedCall(sipdata);
            // attachMediaParams must run after updateEstablishedCall; otherwise setVoice there
            // would overwrite the local audio and video settings with the SIP params. A failure is
            // only logged.
            if(0 != attachMediaParams(calldata)){
                Log.w("attach failed, this may cause the call error");
            }
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);

            // Preview calls keep their ring playing here; answerPreviewCall stops it when the user
            // accepts.
            if(!CallDataTools.isPreviewCall(calldata)){
                /** Preview do not ring the call **/
                mMediaModel.stopTone();
                mMediaModel.stopRing();
            }
            // The speaker is turned on for every connected call, audio or video.
            mMediaModel.setSpeakerStatus(true);

            // Audio calls start plain talk. Video calls get local and remote views, start video
            // talk, post the views under mTag with CALL_LOAD_SURFACEVIEWS, and then post the
            // display params.
            if(!CallDataTools.isVideoCall(calldata)) {
                mMediaModel.startTalk(calldata.getCid(), new MediaParamsWrap(calldata.getVoice()));
                ret=showCallActivity(callId);
            }else {
                /** Update media model display window for video **/
                SurfaceViewsParams viewsParams = new SurfaceViewsParams();
                viewsParams.localVideo = mMediaModel.getLocalView(true);
                viewsParams.remoteVideo = mMediaModel.getRemoteView(0, true, callId);
                mMediaModel.startVTalk(callId, new MediaParamsWrap(calldata.getVoice()), viewsParams);

                /** Show call activity with video params **/
                notifyLoadSurfaceView(callId, viewsParams);
                ret=showCallActivity(callId);
            }
            return ret;
        }
    }

    /**
     * Handles a failed call: arg1 is the call id and msg.object an optional tip; anything other
     * than a String or null makes the cast throw ClassCastException. The call is ended through
     * hangupCall, which records history, hangs up SIP, removes the entry and posts either the next
     * call's display or the finish notice. The steps after it then post the tip and run the same
     * next-call or ready handling.
     */
    @Override
    public int failedCall(MessageEvent msg) {
        synchronized(mModelSelfLock) {
            if(null == msg){
                Log.e("Msg is invalid");
                return -1;
            }
            if(null == mStatusModel || null == mHistoryModel) {
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            /** Get call id and tips and call data **/
            int callId = msg.arg1;
            String tips = (String) msg.object;

            /** Get call data form list **/
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            ret = hangupCall(callId);
            if(0 != ret) {
                Log.e("hangup call failed!");
                return -1;
            }

            if(null != tips && !tips.isEmpty()) {
                // The tip goes out under mTag, which onFinishCall(int) may just have set to
                // "CallActivity" when no calls remained.
                MessageEvent toastEvent = new MessageEvent(BaseMessageDefined.CALL_SHOW_TIPS,0,0,tips);
                EventBus.getDefault().post(toastEvent,mTag);
            }

            /** Remove call data from list **/
            removeCallDataFromList(callId);

            if (0 < getCallListSize()) {
                /** If has call in list, set status and show the call activity **/
                calldata = getFirstCallData();
                if(null != calldata) {
                    mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
                    ret=showCallActivity(calldata.getCid());
                    return ret;
                }
            }

            // Reached only when no call remains. The phone goes back to READY, mute is cleared so
            // the next call starts unmuted, and CALL_HANDUP is sent to the "CallActivity" tag
            // whatever mTag holds.
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_READY);
            /** Force to unmute **/
            mMediaModel.setUnmute();

            /** Notify ui to finish the call activity **/
            MessageEvent mse = new MessageEvent(BaseMessageDefined.CALL_HANDUP, 0, 0, null);
            EventBus.getDefault().post(mse,"CallActivity");
            return 0;
        }
    }

    /**
     * Handles the end of a call from SIP: arg1 is the call id and object an optional tip String.
     * History is recorded first, while the entry is still listed, and a failed insert only logs.
     * Media and SIP are then hung up through makeHangupCall, the tip is posted and the entry
     * removed. Finally, either the first remaining call is redisplayed as talking, or the phone
     * returns to READY and the UI is told to finish.
     */
    @Override
    public int finishCall(MessageEvent msg) {
        synchronized(mModelSelfLock) {
            if(null == msg){
                Log.e("Msg is invalid");
                return -1;
            }
            if(null == mStatusModel || null == mHistoryModel) {
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            /** Get call id and tips and call data **/
            int callId = msg.arg1;
            String tips = (String)msg.object;
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            /** Build history data and save **/
            HistoryData historyData = new HistoryData();
            historyData.stringMap.put("Number",calldata.getRemote_username());
            historyData.stringMap.put("Display",mDeviceModel.getDisplayNameByNumber(calldata.getRemote_username()));
            historyData.type = CallDataTools.getHistoryType(calldata);
            historyData.accountId = calldata.getAid();
            historyData.date = SystemTools.getCurTime();
            historyData.pattern = calldata.getVideo_mode();
            // Duration is the time since the last mStartTime reset. For example, a call connected
            // at 1000 and finished at 61000 stores 60000, in whatever unit getCurTime uses.
            historyData.duration = SystemTools.getCurTime() - calldata.mStartTime;
            ret = mHistoryModel.insertData(historyData);
            if(0 != ret){
                Log.w("record history failed!");
            }

            ret = makeHangupCall(callId);
            if(0 != ret) {
                Log.e("hangup call failed!");
                return -1;
            }

            if(null != tips && !tips.isEmpty()) {
                MessageEvent toastEvent = new MessageEvent(BaseMessageDefined.CALL_SHOW_TIPS,0,0,tips);
                EventBus.getDefault().post(toastEvent,mTag);
            }

            /** Remove call data from list **/
            removeCallDataFromList(callId);

            // Example: with calls A and B listed, finishing B leaves A at index 0, so A is shown
            // again and the phone stays talking.
            if (0 < getCallListSize()) {
                /** If has call in list, set status and show the call activity **/
                calldata = getFirstCallData();
                if(null != calldata) {
                    mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
                    ret=showCallActivity(calldata.getCid());
                    return ret;
                }
            }

            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_READY);
            /** Force to unmute **/
            mMediaModel.setUnmute();

            /** Notify ui to finish the call activity **/
            MessageEvent mse = new MessageEvent(BaseMessageDefined.CALL_HANDUP, 0, 0, null);
            EventBus.getDefault().post(mse,"CallActivity");
            return 0;
        }
    }

    /**
     * Reports success without acting on the event; sendOutboundOption below behaves the same way.
     */
    @Override
    public int resetSubscribe(MessageEvent msg) {
        return 0;
    }

    @Override
    public int sendOutboundOption(MessageEvent msg) {
        return 0;
    }

    /**
     * Wraps the call's voice settings in a MediaParamsWrap, overlays the current audio and video
     * settings, and stores the result back on the call. It returns -1 only for a null call. A
     * missing audio or video model leaves that group of values as they came from SIP. Hardware
     * encode and decode acceleration both follow the single hardware acceleration switch.
     */
    private int attachMediaParams(CallDataWrap calldata){
        int ret=0;
        if(null == calldata){
            ret=-1;
        }else {
            MediaParamsWrap mediaParams = new MediaParamsWrap(calldata.getVoice());
            if(null != mAudioModel) {
                /** Set audio params to mediaparams **/
                mediaParams.setEcho_cancellation(mAudioModel.isEchoCancellationEnable() ? 3 : 0);
                mediaParams.setCng(mAudioModel.isCngEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE);
                mediaParams.setVad(mAudioModel.isVadEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE);
                mediaParams.setAgc_send((mAudioModel.isAgcSendEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setAgc_recv((mAudioModel.isAgcReceivegEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setAgc_target(mAudioModel.getAgcTarget());
                mediaParams.setFilter_forget_factor(mAudioModel.getFilterFactorBase());
            }
            if(null != mVideoModel) {
                /** Set video params to mediaparams **/
                mediaParams.setHw_enc_accelerate((mVideoModel.isHwAccelerationEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setHw_dec_accelerate((mVideoModel.isHwAccelerationEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setFramerate(mVideoModel.getFramerate());
                mediaParams.setMtu(mVideoModel.getMtu());
                mediaParams.setColor_enh((mVideoModel.isColorEnhanceEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setImage_quality((mVideoModel.getImageQuality()));
                mediaParams.setNack((mVideoModel.isNackEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setTmmbr((mVideoModel.isTmmbrEnable() ? ConstantsWrap.TRUE : ConstantsWrap.FALSE));
                mediaParams.setH264_profile(mVideoModel.getH264Profile());
                mediaParams.setH264_level(mVideoModel.getH264Level());
                mediaParams.setH264_idr(mVideoModel.getIdr());
                mediaParams.setH264_ratecontrol(mVideoModel.getRateControlMode());
            }
            calldata.setVoice(mediaParams);
        }

        return ret;
    }

    /**
     * Copies SIP fields into the listed entry with the same id. The start timestamp is set only
     * when the entry was not yet TALKING, HOLD or HELD, so a repeated established event for a held
     * or resumed call keeps its original time. Status comes from SIP unless the entry is on HOLD,
     * which stays HOLD. Remote names are replaced only by non-empty values, so a blank SIP field
     * keeps the name resolved earlier.
     */
    private int updateEstablishedCall(CallDataWrap sipdata){
        synchronized (mModelSelfLock) {
            int ret = -1;
            if(null == sipdata){
                Log.e("Bad parameters");
                return -1;
            }

            /** Get call id and call data by the id **/
            int callId = sipdata.getCid();
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            /** Set the call time **/
            int callStatus = calldata.getStatus();
            if(CallStatusWrap.CALL_STATUS_TALKING != callStatus &&
                    CallStatusWrap.CALL_STATUS_HOLD != callStatus && CallStatusWrap.CALL_STATUS_HELD != callStatus){
                calldata.setTime(SystemTools.getCurTimeStamp());
            }
            /** According the callstatus update some value to call data **/
            if(CallStatusWrap.CALL_STATUS_HOLD != callStatus) {
                calldata.setStatus(sipdata.getStatus());
            }
            calldata.setAid(sipdata.getAid());
            calldata.setDid(sipdata.getDid());
            calldata.setSrtp(sipdata.getSrtp());
            calldata.setDtmf_type(sipdata.getDtmf_type());
            calldata.setLocal_username(sipdata.getLocal_username());
            calldata.setLocal_displayname(sipdata.getLocal_displayname());
            String remoteUsername = sipdata.getRemote_username();
            if(null != remoteUsername && !remoteUsername.isEmpty()) {
                calldata.setRemote_username(remoteUsername);
            }
            String remoteDisplayname = sipdata.getRemote_displayname();
            if(null != remoteDisplayname && !remoteDisplayname.isEmpty()){
                calldata.setRemote_displayname(remoteDisplayname);
            }
            calldata.setVoice(sipdata.getVoice());
            calldata.setVideo_mode(sipdata.getVideo_mode());

            ret= 0;
            return ret;
        }
    }

    /**
     * Does the same field copy as updateEstablishedCall, but without voice params or video mode.
     * Status changes only when the entry is not TALKING, HOLD or HELD, and the time is stamped
     * only if the entry is already in RINGBACK. For example, an entry still TRYING gets the SIP
     * status but no new time; one already in RINGBACK gets a new time too.
     */
    private int updateRingback(CallDataWrap sipdata){
        synchronized (mModelSelfLock) {
            int ret = -1;
            if(null == sipdata){
                Log.e("Bad parameters");
                return -1;
            }
            int callId = sipdata.getCid();
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            int callStatus = calldata.getStatus();
            if(CallStatusWrap.CALL_STATUS_TALKING != callStatus &&
                    CallStatusWrap.CALL_STATUS_HOLD != callStatus && CallStatusWrap.CALL_STATUS_HELD != callStatus) {
                if(CallStatusWrap.CALL_STATUS_RINGBACK == callStatus){
                    calldata.setTime(SystemTools.getCurTimeStamp());
                }
                calldata.setStatus(sipdata.getStatus());
            }
            calldata.setAid(sipdata.getAid());
            calldata.setDid(sipdata.getDid());
            calldata.setSrtp(sipdata.getSrtp());
            calldata.setDtmf_type(sipdata.getDtmf_type());
            calldata.setLocal_username(sipdata.getLocal_username());
            calldata.setLocal_displayname(sipdata.getLocal_displayname());

            String remoteUsername = sipdata.getRemote_username();
            if(null != remoteUsername && !remoteUsername.isEmpty()) {
                calldata.setRemote_username(remoteUsername);
            }
            String remoteDisplayname = sipdata.getRemote_displayname();
            if(null != remoteDisplayname && !remoteDisplayname.isEmpty()) {
                calldata.setRemote_displayname(remoteDisplayname);
            }
            ret = 0;
            return ret;
        }
    }

    /**
     * Does the same field copy as updateRingback. Status and time are both refreshed unless the
     * entry is already TALKING, HOLD or HELD, so a late trying event does not change a connected
     * or held call's status.
     */
    private int updateTrying(CallDataWrap sipdata){
        synchronized (mModelSelfLock) {
            int ret = -1;
            if(null == sipdata){
                Log.e("Bad parameters");
                return -1;
            }
            int callId = sipdata.getCid();
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            int callStatus = calldata.getStatus();
            if(CallStatusWrap.CALL_STATUS_TALKING != callStatus &&
                    CallStatusWrap.CALL_STATUS_HOLD != callStatus && CallStatusWrap.CALL_STATUS_HELD != callStatus) {
                calldata.setStatus(sipdata.getStatus());
                calldata.setTime(SystemTools.getCurTimeStamp());
            }
            calldata.setAid(sipdata.getAid());
            calldata.setDid(sipdata.getDid());
            calldata.setSrtp(sipdata.getSrtp());
            calldata.setDtmf_type(sipdata.getDtmf_type());
            calldata.setLocal_username(sipdata.getLocal_username());
            calldata.setLocal_displayname(sipdata.getLocal_displayname());
            String remoteUsername = sipdata.getRemote_username();
            if(null != remoteUsername && !remoteUsername.isEmpty()) {
                calldata.setRemote_username(remoteUsername);
            }
            String remoteDisplayname = sipdata.getRemote_displayname();
            if(null != remoteDisplayname && !remoteDisplayname.isEmpty()) {
                calldata.setRemote_displayname(remoteDisplayname);
            }
            ret = 0;
            return ret;
        }
    }

    /**
     * Ends a call and shows a tip, as unlockDoor uses it. hangupCall does the history, SIP hangup,
     * removal and next-call handling through onFinishCall(int). This method then posts the tip
     * under mTag and applies its own removal and next-call or ready handling.
     */
    private int onFinishCall(int callId, String tips){
        synchronized(mModelSelfLock) {
            if(null == mStatusModel || null == mHistoryModel) {
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            ret = hangupCall(callId);
            if(0 != ret) {
                Log.e("hangup call failed!");
                return -1;
            }
            if(null != tips && !tips.isEmpty()) {
                MessageEvent toastEvent = new MessageEvent(BaseMessageDefined.CALL_SHOW_TIPS,0,0,tips);
                EventBus.getDefault().post(toastEvent,mTag);
            }

            /** Remove call data from list **/
            removeCallDataFromList(callId);

            if (0 < getCallListSize()) {
                /** If has call in list, set status and show the call activity **/
                calldata = getFirstCallData();
                if(null != calldata) {
                    mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
                    ret=showCallActivity(calldata.getCid());
                    return ret;
                }
            }
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_READY);
            /** Force to unmute **/
            mMediaModel.setUnmute();
            /** Notify ui to finish the call activity **/
            MessageEvent mse = new MessageEvent(BaseMessageDefined.CALL_HANDUP, 0, 0, null);
            EventBus.getDefault().post(mse,"CallActivity");
            return 0;
        }
    }

    /**
     * The full end-of-call path used by hangupCall: record history, stop media and hang up SIP,
     * drop the entry, then either redisplay the first remaining call or reset to READY. If
     * makeHangupCall returns non-zero, this returns -1 before the entry is removed.
     */
    private int onFinishCall(int callId){
        synchronized(mModelSelfLock) {
            if(null == mStatusModel || null == mHistoryModel) {
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            HistoryData historyData = new HistoryData();
            historyData.stringMap.put("Number",calldata.getRemote_username());
            historyData.stringMap.put("Display",mDeviceModel.getDisplayNameByNumber(calldata.getRemote_username()));
            historyData.type = CallDataTools.getHistoryType(calldata);
            historyData.accountId = calldata.getAid();
            historyData.date = SystemTools.getCurTime();
            historyData.pattern = calldata.getVideo_mode();
            historyData.duration = SystemTools.getCurTime() - calldata.mStartTime ;
            ret = mHistoryModel.insertData(historyData);
            if(0 != ret){
                Log.w("record history failed!");
            }

            ret = makeHangupCall(callId);
            if(0 != ret) {
                Log.e("makeHangupCall call failed!");
                return -1;
            }

            /** Remove call data from list **/
            removeCallDataFromList(callId);

            if (0 < getCallListSize()) {
                /** If has call in list, set status and show the call activity **/
                calldata = getFirstCallData();
                if(null != calldata) {
                    mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_TALKING);
                    ret=showCallActivity(calldata.getCid());
                    return ret;
                }
            }
            // mTag is set to "CallActivity" and kept. Later posts that use mTag go there until
            // acceptCall or establishedCall supplies another tag.
            mTag = "CallActivity";
            mStatusModel.setPhoneStatus(PhoneStatusWrap.PHONE_STATE_READY);
            /** Force to unmute **/
            mMediaModel.setUnmute();
            /** Notify ui to finish the call activity **/
            MessageEvent mse = new MessageEvent(BaseMessageDefined.CALL_HANDUP, 0, 0, null);
            EventBus.getDefault().post(mse,mTag);
            return 0;
        }
    }

    /**
     * Returns the status of the listed call with this id, or CALL_STATUS_IDLE when the list is
     * empty or the id is not found.
     */
    private int getCallStatusByCallId(int callId){
        if(null == mCallList || 0 == mCallList.size()){
            return CallStatusWrap.CALL_STATUS_IDLE;
        }

        for(CallDataWrap calldata : mCallList){
            if(callId == calldata.getCid()){
                return calldata.getStatus();
            }
        }
        return CallStatusWrap.CALL_STATUS_IDLE;
    }

    private int notifyLoadSurfaceView(int callId,SurfaceViewsParams params) {
        // The call id travels in arg1, and the post uses whatever mTag holds at the time.
        MessageEvent msg=new MessageEvent(BaseMessageDefined.CALL_LOAD_SURFACEVIEWS,callId,0,params);
        EventBus.getDefault().post(msg,mTag);
        return 0;
    }

    /**
     * Posts a fresh CallActivityParams snapshot of the call, as CALL_UPDATE_DISPLAY under the
     * current mTag. Returns -1 when a needed model is missing or the id is unknown, otherwise 0.
     * displayCall below builds the same snapshot but returns it instead of posting.
     */
    private int showCallActivity(int callId){
        synchronized(mModelSelfLock) {
            if(null == mDeviceModel || null == mVideoModel || null == mMediaModel){
                return -1;
            }
            int ret=-1;
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            DeviceData deviceData = mDeviceModel.getDeviceData(calldata.getRemote_username());
            VideoData videoData = mVideoModel.getData();
            int volumeMaxValue = mMediaModel.getVolumeMaxValue();
            int volumeCurrentValue = mMediaModel.getVolumeCurrentValue();
            CallActivityParams callActivityParams = buildCallActivityParams(calldata,deviceData,videoData,
                    volumeMaxValue,volumeCurrentValue);
            MessageEvent msg = new MessageEvent(BaseMessageDefined.CALL_UPDATE_DISPLAY,0,0,callActivityParams);
            EventBus.getDefault().post(msg,mTag);
            ret=0;
            return ret;
        }
    }

    @Override
    public CallActivityParams displayCall(int callId) {
        synchronized(mModelSelfLock) {
            if(null == mDeviceModel || null == mVideoModel || null == mMediaModel){
                return null;
            }
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return null;
            }
            DeviceData deviceData = mDeviceModel.getDeviceData(calldata.getRemote_username());
            VideoData videoData = mVideoModel.getData();
            int volumeMaxValue = mMediaModel.getVolumeMaxValue();
            int volumeCurrentValue = mMediaModel.getVolumeCurrentValue();
            CallActivityParams callActivityParams = buildCallActivityParams(calldata,deviceData,videoData,
                    volumeMaxValue,volumeCurrentValue);
            return callActivityParams;
        }
    }

    @Override
    public boolean isConnectNet() {
        synchronized (mModelSelfLock) {
            boolean ret = false;
            ret = mNetModel.isConnected();
            return ret;
        }
    }

    @Override
    public boolean isShowRateEnable() {
        synchronized(mModelSelfLock) {
            if(null == mVideoModel){
                return false;
            }
            return mVideoModel.isShowRateEnable();
        }
    }

    /**
     * Turns away an incoming call while the phone is busy. History is recorded with the type SIP
     * delivered, since incomingCall has not set MISSED yet. Media for that id is stopped, SIP
     * hangs up and the entry is removed. Unlike the finish paths, it posts nothing to the UI and
     * leaves phone status alone, so the existing call's display stays as it was.
     */
    private int rejectCallWhenBusy(int callId) {
        synchronized(mModelSelfLock) {
            if(null == mMediaModel || null == mSipModel){
                Log.e("Bad models or manager");
                return -1;
            }
            int ret = -1;
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }

            HistoryData historyData = new HistoryData();
            historyData.stringMap.put("Number",calldata.getRemote_username());
            historyData.stringMap.put("Display",mDeviceModel.getDisplayNameByNumber(calldata.getRemote_username()));
            historyData.type = CallDataTools.getHistoryType(calldata);
            historyData.accountId = calldata.getAid();
            historyData.date = SystemTools.getCurTime();
            historyData.pattern = calldata.getVideo_mode();
            historyData.duration = SystemTools.getCurTime() - calldata.mStartTime ;

            ret = mHistoryModel.insertData(historyData);
            if(0 != ret){
                Log.w("record history failed!");
            }

            mMediaModel.stopVTalk(callId,true);
            mSipModel.hangupCall(calldata.getAid(),callId );
            /** Remove call data from list **/
            removeCallDataFromList(callId);
            ret = 0;
            return ret;
        }
    }

    /**
     * Each call adds one to the counter and resets it to CALL_ID_PHONE_BEGIN when it falls outside
     * BEGIN..END. Example: the first call moves 0 to 1, which is reset to BEGIN if BEGIN is above
     * 1. Once the counter sits at END, the next call yields END+1, which is reset to BEGIN. Every
     * caller here already holds the model lock.
     */
    private int getRandomCallId(){
        mCallIdRecord++;
        if(ConstantsWrap.CALL_ID_PHONE_BEGIN > mCallIdRecord || ConstantsWrap.CALL_ID_PHONE_END < mCallIdRecord){
            mCallIdRecord=ConstantsWrap.CALL_ID_PHONE_BEGIN;
        }
        return mCallIdRecord;
    }

    /**
     * A known device allows preview when its preview flag is on, unless RTSP is enabled and set
     * for incoming calls. An unknown caller on the direct-IP account allows preview when the
     * IP-direct preview setting is on. A known device with preview off never reaches that second
     * check, because it needs deviceData to be null.
     */
    private boolean isCallPreviewEnable(CallDataWrap calldata) {
        boolean ret = false;
        if (null != calldata && null != mDeviceModel){
            DeviceData deviceData = mDeviceModel.getDeviceData(calldata.getRemote_username());
            if(null != deviceData && deviceData.isVideoPreview){
                /** No preview when rtsp is used for incoming calls **/
                if(deviceData.isRtspEnable && deviceData.isRtspUsageInIncoming) {
                    ret = false;
                }else{
                    ret = true;
                }
            /** Unknown device calling in ip direct mode with ip direct preview enabled **/
            } else if((ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP == calldata.getAid())
                    && mVideoModel.isIpDirectPreviewEnable() && (null == deviceData)){
                ret = true;
            }
        }
        return ret;
    }

    private boolean isIPV4Address(String dialNum) {

        String matIpAddr = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
        boolean isIp = false;

        if (null == dialNum) {
            return false;
        }

        String checkStr = dialNum.trim();

        /** '*' is accepted as a dot separator **/
        if (!checkStr.matches(matIpAddr)) {
            checkStr = checkStr.replace('*', '.');
            if (!checkStr.matches(matIpAddr)) {
                return false;
            }
        }

        String[] digitNum = checkStr.split("\\.");
        try {
            if ((Integer.parseInt(digitNum[0]) < 255)
                    && (Integer.parseInt(digitNum[1]) < 255)
                    && (Integer.parseInt(digitNum[2]) < 255)
                    && (Integer.parseInt(digitNum[3]) < 255)) {
                isIp = true;
            }
        } catch (Exception e) {
            Log.e("Catch an exception: " + e);
        }
        return isIp;
    }

    /**
     * Answers through SIP on the call's account with the chosen video mode. isRinging true first
     * stops tone, ring and any video talk for the call; with false they are left running.
     */
    private int answerCall(int callId,int callVideoMode, boolean isRinging){
        synchronized(mModelSelfLock) {
            if(null == mSipModel || null == mMediaModel){
                Log.e("Bad models or manager");
                return -1;
            }
            int ret=-1;
            CallDataWrap calldata = getCallDataByCallId(callId);
            if (null == calldata) {
                Log.e("Bad callId "+callId);
                return -1;
            }
            if(isRinging){
                mMediaModel.stopTone();
                mMediaModel.stopRing();
                mMediaModel.stopVTalk(callId,true);
            }
            mSipModel.answerCall(calldata.getAid(),callId,callVideoMode);
            ret= 0;
            return ret;
        }
    }

    /**
     * Sets the preview flag in the call's voice params to TRUE or FALSE and stores them back;
     * returns -1 only for a null call.
     */
    private int setPreviewToMediaParams(boolean isPreview, CallDataWrap calldata) {
        int ret = 0;
        if(null == calldata){
            ret = -1;
        }else {
            MediaParamsWrap mediaParams = new MediaParamsWrap(calldata.getVoice());
            mediaParams.setPreview(isPreview ? ConstantsWrap.TRUE : ConstantsWrap.FALSE);
            calldata.setVoice(mediaParams);
        }

        return ret;
    }

    private int getCallListSize(){
        return (null == mCallList) ? 0 : mCallList.size();
    }

    /**
     * Falls back to the number itself when there is no device model.
     */
    private String getCallDisplayName(String number){
        return (null == mDeviceModel) ? number : mDeviceModel.getDisplayNameByNumber(number);
    }

    /**
     * Removes the entry with this id. When it is not listed, the method logs and returns -1 and
     * the list stays unchanged.
     */
    private int removeCallDataFromList(int callId){
        int ret=-1;
        if(null == mCallList){
            Log.e("mCallLis is null");
            return -1;
        }
        CallDataWrap calldata = getCallDataByCallId(callId);
        if(null != calldata){
            mCallList.remove(calldata);
            ret=0;
        }else{
            Log.e("We can't find the calldata of id "+callId);
        }
        return ret;
    }

    /**
     * Returns the earliest-added call still listed, or null when none remain.
     */
    private CallDataWrap getFirstCallData(){
        if(null == mCallList || 0 == mCallList.size()){
            return null;
        }
        return mCallList.get(0);
    }

    /**
     * Rejects a null list, or an entry the list's equals check already finds, with -1. makeCall
     * and incomingCall go on regardless of this result.
     */
    private int addCallDataToList(CallDataWrap calldata){
        int ret;
        if(null == mCallList || mCallList.contains(calldata)){
            Log.e("Add failed, double add or list is null?");
            return -1;
        }
        mCallList.add(calldata);
        ret=0;
        return ret;
    }

    /**
     * True when at least one call is listed.
     */
    @Override
    public boolean isHasCall(){
        return !(0 == mCallList.size() || null==mCallList);
    }

    /**
     * Linear search returning the first entry whose cid matches, or null when the list is empty or
     * has no match.
     */
    private CallDataWrap getCallDataByCallId(int callId){
        if(null == mCallList || 0 == mCallList.size()){
            return null;
        }

        for(CallDataWrap calldata : mCallList){
            if(callId == calldata.getCid()){
                return calldata;
            }
        }
        return null;
    }

    /**
     * Stops tone, ring and video talk for the call, then hangs up through SIP on the call's
     * account. The entry stays in the list, and callers remove it afterwards. Every caller here
     * holds the model lock when calling it.
     */
    private int makeHangupCall(int callId) {
        int ret = -1;
        if(null == mMediaModel || null == mSipModel){
            Log.e("Bad models or manager");
            return -1;
        }

        CallDataWrap calldata = getCallDataByCallId(callId);
        if (null == calldata) {
            Log.e("Bad callId "+callId);
            return -1;
        }

        mMediaModel.stopTone();
        mMediaModel.stopRing();
        mMediaModel.stopVTalk(callId,true);
        mSipModel.hangupCall(calldata.getAid(),callId);
        ret = 0;
        return ret;
    }

    /**
     * SIP has already answered a preview call, so this only stops tone and ring and starts local
     * media. CALL_VIDEO_MODE_AUDIO_ONLY starts audio alone; any other mode starts both audio and
     * video.
     */
    private int answerPreviewCall(int callId, int callVideoMode) {
        int ret = -1;
        if(null == mSipModel || null == mMediaModel){
            Log.e("Bad models or manager");
            return -1;
        }
        CallDataWrap calldata = getCallDataByCallId(callId);
        if (null == calldata) {
            Log.e("Bad callId "+callId);
            return -1;
        }
        mMediaModel.stopTone();
        mMediaModel.stopRing();
        if(CallVideoModeWrap.CALL_VIDEO_MODE_AUDIO_ONLY == callVideoMode){
            mMediaModel.startAudio(callId);
        }else {
            mMediaModel.startAudioAndVideo(callId);
        }
        ret = 0;
        return ret;
    }

    @Override
    public int rotateCallCameraView(int rotation) {
        synchronized (mModelSelfLock) {
            if(null == mMediaModel){
                Log.e("Bad models or manager");
                return -1;
            }
            mMediaModel.setCameraRotation(rotation);
            return 0;
        }

    }

    /**
     * Gathers what the call screen needs from the call entry, the device record and the video
     * settings; returns null only for a null call. The remote display name comes from the device
     * record's "Name" entry when the record and its string map exist, and otherwise from the call.
     * Unlock and RTSP fields are filled only for known devices.
     */
    private CallActivityParams buildCallActivityParams(CallDataWrap calldata, DeviceData deviceData, VideoData videoData,
                                                       int volumeMaxValue,int volumeCurrentValue){
        CallActivityParams callActivityParams = null;

        if(null == calldata){
            return callActivityParams;
        }

        callActivityParams = new CallActivityParams();
        /** Set remote username and display name **/
        callActivityParams.remoteUsername = calldata.getRemote_username();
        if(null == deviceData || null == deviceData.stringMap){
            callActivityParams.remoteDisplayname = calldata.getRemote_displayname();
        }else{
            callActivityParams.remoteDisplayname = deviceData.stringMap.get("Name");
        }
        callActivityParams.localUsername = calldata.getLocal_username();
        callActivityParams.localDisplayname = calldata.getLocal_displayname();

        callActivityParams.lineId = calldata.getAid();
        callActivityParams.callId = calldata.getCid();
        callActivityParams.callStatus = calldata.getStatus();
        callActivityParams.callType = calldata.getType();
        callActivityParams.callVideoMode = calldata.getVideo_mode();

        callActivityParams.isPreview = CallDataTools.isPreviewCall(calldata);
        callActivityParams.isVideo = CallDataTools.isVideoCall(calldata);
        callActivityParams.isTransferring = CallDataTools.isTransferringCall(calldata);
        callActivityParams.isConference = CallDataTools.isConfCall(calldata);

        callActivityParams.volumeMaxValue = volumeMaxValue;
        callActivityParams.volumeCurrentValue = volumeCurrentValue;

        if (null != deviceData) {
            callActivityParams.isUnlockEnable = deviceData.isUnlockEnable;
            callActivityParams.unlockDtmf = deviceData.stringMap.get("UnlockDtmf");
            callActivityParams.rtspAddress = deviceData.stringMap.get("RTSP");
            // RTSP counts as used in preview only when RTSP, video preview and RTSP-for-incoming
            // are all enabled on the device.
            callActivityParams.isRtspUsageInPreview = (deviceData.isRtspEnable && deviceData.isVideoPreview && deviceData.isRtspUsageInIncoming);
            // True only when RTSP is enabled and also set for audio talk.
            callActivityParams.isRtspUsageInAudioTalk = (!deviceData.isRtspEnable || !deviceData.isRtspUsageInAudioTalk) ? false : true;
            // Without video settings the caching value is 300; otherwise it is taken from
            // VideoData.
            callActivityParams.rtspCaching = (null == videoData)? 300 : videoData.rtspCaching;
        }

        return callActivityParams;
    }
}
