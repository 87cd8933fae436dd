/*
 * Drives a native audio and video engine for up to four concurrent calls, and plays ringing,
 * vibration and DTMF key tones on the device. A singleton built from a Context creates a ten-entry
 * audio codec table, four Channel slots and four Call records, then initializes the engine.
 * startTalk and startVTalk read a MediaParamsWrap, configure engine channels, and store the engine
 * ids in a Channel slot and the parameters in a Call record. Later calls such as holdTalk,
 * resumeTalk, sendDtmf, screenShot and stopVTalk find that state by callId. Channel.status uses
 * bit 1 for audio, 2 for video and 4 for recording, and one camera id field is shared by all
 * calls.
 */
package com.belvalix.mobile.libcommon.model.media;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.SurfaceView;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.bean.Call;
import com.belvalix.mobile.libcommon.bean.Channel;
import com.belvalix.mobile.libcommon.defined.MediaDefined;
import com.belvalix.mobile.libcommon.params.AudioCodecParams;
import com.belvalix.mobile.libcommon.params.AudioParams;
import com.belvalix.mobile.libcommon.params.SurfaceViewsParams;
import com.belvalix.mobile.libcommon.params.VideoParams;
import com.belvalix.mobile.libcommon.utils.FileTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.MediaTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.ToastTools;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MediaParamsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ProfileLevelWrap;

import java.io.File;
import java.lang.reflect.Field;

import org.almenex.engine.NetEQParams;
import org.almenex.engine.av;
import org.webrtc.videoengine.ViERenderer;

/**
 * Engine state lives in fixed arrays, not maps. A callId is linked to a Channel slot and a Call
 * record only through their callId fields, and -1 marks an unused slot in both.
 */
public class MediaModel extends BaseMediaModel {
    // Singleton
    private static MediaModel mInstance = null;

    // Objects
    private Vibrator mVibrator = null;
    /**
     * Holds the ringtone when ringing uses RingtoneManager. stopRing stops it and drops the
     * reference.
     */
    private Ringtone mRingtonePlayer = null;
    /**
     * Player for ring files given as a URI string. It is created lazily, and stopRing releases it
     * and sets it to null.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Local key-feedback tone player on the DTMF stream, created once in initModel at volume 80 of
     * the ToneGenerator scale.
     */
    private ToneGenerator mDTMFPlayer = null;
    private AudioManager mAudioManager = null;
    /**
     * The ten fixed audio codec descriptions, filled by createAudioCodecParamsTable and searched
     * by getCodecParams.
     */
    private AudioCodecParams mAudioCodecParamsTable[] = null;
    /**
     * Four media slots. Each holds the engine audio and video channel ids for one callId, plus the
     * status bits.
     */
    private Channel mChannels[] = null;
    /**
     * Four call records that keep the MediaParamsWrap and view parameters resumeTalk needs to
     * rebuild media.
     */
    private Call mCalls[] = null;
    /**
     * Cached local preview view, replaced when getLocalView is called with flush set.
     */
    private SurfaceView mLocalView = null;
    /**
     * Remote views cached by index 0 to 3, allocated on the first getRemoteView call.
     */
    private SurfaceView mRemoteViews[] = null;
    /**
     * Camera id returned by the last successful camera start. One value is shared by all channels,
     * and stopVTalk resets it to -1.
     */
    private int mCameraId = -1;
    /**
     * callId given to getRemoteView while this was unset. stopVTalk clears it when that call's
     * video stops.
     */
    private int mMainVideoCallId = -1;

    // Data  
    private int mKeyToneVolume = -1;
    /**
     * Maximum volume of the voice call stream, read once at init. playDtmf refuses to play while
     * it is 0.
     */
    private int mVolumeMax = 0;
    /**
     * Path of a video file played into a channel in place of the camera. It is used when the
     * camera fails to start or in preview mode, and only if the file exists.
     */
    private String mFakeCameraFile = null;
    /**
     * Mirrors the engine mute state, so setMute and setUnmute call the engine only when the state
     * changes.
     */
    private boolean mIsMute = false;

    /**
     * Private, so instances come only from getInstance; initModel runs once, here.
     */
    private MediaModel(Context context) {
        super();
        initModel(context);
    }

    /**
     * Synchronized, so concurrent first calls build a single instance. Returns null while no
     * instance exists and context is null. Once the instance is built, the context argument is
     * ignored.
     */
    public synchronized static MediaModel getInstance(Context context) {

        if (mInstance == null && context != null) {
            mInstance = new MediaModel(context);
        }

        return mInstance;
    }

    /**
     * Each object is created only if it is absent, so repeated calls keep existing state. A failed
     * array setup returns -1 before initMedia runs. Otherwise 0 is returned whatever initMedia
     * reports.
     */
    @Override
    protected int initModel(Context context) {
        super.initModel(context);

        if (mDTMFPlayer == null) {
            mDTMFPlayer = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
        }

        if (mVibrator == null) {
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        if (mAudioCodecParamsTable == null) {
            // Sized to exactly ten: createAudioCodecParamsTable fills slots 0 to 9, and
            // getCodecParams reads every slot.
            mAudioCodecParamsTable = new AudioCodecParams[10];
            if (createAudioCodecParamsTable(mAudioCodecParamsTable) != 0) {
                return -1;
            }
        }

        if (mChannels == null) {
            // Four slots cap the number of concurrent media sessions. startTalk fails once all
            // four have a nonzero status.
            mChannels = new Channel[4];
            if (createChannels(mChannels) != 0) {
                return -1;
            }
        }

        if (mCalls == null) {
            mCalls = new Call[4];
            if (createCalls(mCalls) != 0) {
                return -1;
            }
        }

        // Runs after the channel and call arrays exist, because initMedia returns -1 when either
        // is null.
        initMedia();

        // Cached here; getVolumeMaxValue returns this copy, not a live value.
        mVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // The fake camera file sits in the app's private files directory.
        mFakeCameraFile = context.getFilesDir().getPath()
                + "/FakeCamera.avi";

        return 0;
    }

    /**
     * Tears down in reverse order: the engine first, then the call, channel and codec arrays.
     * Afterwards the lookup helpers log and return null until initModel runs again.
     */
    @Override
    protected int deInitModel() {

        deInitMedia();

        if (mCalls != null) {
            destroyCalls(mCalls);
            mCalls = null;
        }

        if (mChannels != null) {
            destroyChannels(mChannels);
            mChannels = null;
        }

        if (mAudioCodecParamsTable != null) {
            destroyAudioCodecParamsTable(mAudioCodecParamsTable);
            mAudioCodecParamsTable = null;
        }

        return super.deInitModel();
    }

    /**
     * Returns the cached local preview view, creating a renderer when none exists or flush is
     * true. Returns null when there is no Context. The surface is placed on top of the window with
     * a translucent format.
     */
    public SurfaceView getLocalView(boolean flush) {
        SurfaceView surface = null;
        if (mContext == null) {
            return surface;
        }
        if (mLocalView == null || flush) {
            mLocalView = ViERenderer.CreateLocalRenderer(mContext);
            mLocalView.setZOrderOnTop(true);
            mLocalView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        surface = mLocalView;
        return surface;
    }

    /**
     * channelId must be 0 to 3 because it indexes the four-entry view cache; other values return
     * null. A new renderer is made when the slot is empty or flush is set, and it gets channelId
     * as its view id and callId as its tag. Example: getRemoteView(1, false, 7) on an empty cache
     * creates a view with id 1 and tag 7, and sets mMainVideoCallId to 7 if it was -1.
     */
    public SurfaceView getRemoteView(int channelId, boolean flush, int callId) {
        SurfaceView view = null;
        if (mContext == null || channelId < 0 || channelId >= 4) {
            return view;
        }
        if (mRemoteViews == null) {
            mRemoteViews = new SurfaceView[4];
        }
        if (mRemoteViews[channelId] == null || flush) {
            if (mMainVideoCallId < 0) {
                mMainVideoCallId = callId;
            }
            mRemoteViews[channelId] = ViERenderer.CreateRenderer(mContext, true);
            mRemoteViews[channelId].getHolder().setFormat(PixelFormat.TRANSLUCENT);
            mRemoteViews[channelId].setFocusable(true);
            mRemoteViews[channelId].setId(channelId);
            mRemoteViews[channelId].setTag(callId);
        }
        view = mRemoteViews[channelId];
        return view;
    }

    /**
     * Resets all slots, then brings up the engine in order: native library, voice engine create
     * and init, video engine create, general init. The first failing step returns -1 and leaves
     * the later steps undone. Video defaults and the callback object are applied only after every
     * step succeeds.
     */
    public int initMedia() {

        if (mContext == null ||
                mChannels == null ||
                mCalls == null) {
            Log.e("Bad init!");
            return -1;
        }

        if (initChannels(mChannels) != 0) {
            Log.e("init channel failed");
            return -1;
        }

        if (initChannelCalls(mChannels) != 0) {
            Log.e("init channel calls failed");
            return -1;
        }

        if (av.ave_native_init() != 0) {
            Log.e("ave_native_init failed!");
            return -1;
        }

        if (av.ave_VoE_Create(null, null, mContext) != 0) {
            Log.e("ave_native_init failed!");
            return -1;
        }

        if (av.ave_VoE_Init() != 0) {
            Log.e("ave_VoE_Init failed!");
            return -1;
        }

        if (av.ave_ViE_Create(null, mContext) != 0) {
            Log.e("ave_ViE_Create failed!");
            return -1;
        }

        if (av.ave_init(1) != 0) {
            Log.e("ave_init failed!");
            return -1;
        }

        // Engine-wide video defaults. startVTalk later overrides the H.264 parameters and video
        // quality with each call's own values.
        av.ave_ViE_SetH264Param(60, 3.0F, 0, 1);

        av.ave_ViE_DynamicRateControl(1, 30, 30);

        av.ave_ViE_SetRPSI(0);
        av.ave_ViE_SetVideoQuality(2);
        av.ave_ViE_Resolution(0);
        // From here on, engine events go to the MediaCallBack singleton.
        av.setCallbackObject(MediaCallBack.getInstance());

        Log.d("MediaInit ok!");

        return 0;
    }

    /**
     * Terminates the video engine before the voice engine and deletes the voice engine last.
     * Engine results are ignored and 0 is always returned.
     */
    public int deInitMedia() {
        av.ave_ViE_Terminate();
        av.ave_VoE_Terminate();
        av.ave_VoE_Delete();
        return 0;
    }

    /**
     * Starts an engine tone with 1 as the second argument and returns the engine's result.
     * stopTone ends the tone.
     */
    public int playTone(int code) {
        return av.ave_VoE_ToneStart(code, 1);
    }

    public int stopTone() {
        return av.ave_VoE_ToneStop();
    }

    /**
     * Local feedback only; nothing goes to the remote side. Stopping first ends any tone still
     * playing before the new 240 ms tone starts. Returns -1 when the player or audio manager is
     * missing, or when the voice call stream reported a maximum volume of 0.
     */
    public int playDtmf(int code) {

        if (mDTMFPlayer == null ||
                mAudioManager == null ||
                mVolumeMax == 0) {
            return -1;
        }
        mDTMFPlayer.stopTone();
        mDTMFPlayer.startTone(code, 240);
        return 0;
    }

    /**
     * Needs both a Call record with media parameters and a Channel for callId; a callId of -1
     * matches a free record whose mediaParams is null, so it fails at the first check. A nonzero
     * negotiated DTMF payload sets the engine flag to 1, and payload 0 sets it to 0. The engine
     * send result is not checked: the return value comes from the local playDtmf echo.
     */
    public int sendDtmf(int callId, int dtmf) {

        Call matchedCall = getBusyCall(callId);
        Channel matchedChannel = null;
        int payload = 0;
        int isInn = 0;
        int ret = -1;

        if (matchedCall == null ||
                matchedCall.mediaParams == null) {
            Log.e("Get call failed, callId = " + callId);
            return ret;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel == null) {
            Log.e("Get channel failed, callId = " + callId);
            return ret;
        }

        payload = matchedCall.mediaParams.getDtmf_payload();
        isInn = (payload != 0) ? 1 : 0;
        av.ave_VoE_SendDtmf(matchedChannel.channelAudioId,
                dtmf,
                payload,
                isInn);

        ret = playDtmf(dtmf);

        return ret;
    }

    /**
     * number picks the folder under CAPTURE_FOLDER_PATH: 0 maps to Others, and 3 maps to folder 3.
     * A negative number or an empty SD card path returns -1. Returns 0 only when the engine wrote
     * the snapshot. With no channel for callId, -1 comes back without a toast.
     */
    public int screenShot(int callId, int number) {
        int ret = -1;
        String captureFolderPath = null;
        String captureTime = null;
        String filePath = null;
        Channel channel = null;

        if (number >= 0 &&
                !SystemTools.isEmpty(MediaTools.getSDCardPath())) {
            // Set screen shot folder name for each device.
            if (number == 0) {
                captureFolderPath = MediaDefined.CAPTURE_FOLDER_PATH + "Others";
            } else {
                captureFolderPath = MediaDefined.CAPTURE_FOLDER_PATH + String.valueOf(number);
            }
        } else {
            return ret;
        }


        File s = new File(captureFolderPath);
        // exists is checked first because File.mkdirs returns false when the folder is already
        // there.
        if (s.exists() || s.mkdirs()) {
            // It's OK.
        } else {
            Log.e("make dirs failed. " + captureFolderPath);
            return ret;
        }

        captureTime = MediaTools.getCaptureFileName();
        if (SystemTools.isEmpty(captureTime)) {
            Log.e("catpure time is empty");
            return ret;
        }

        filePath = captureFolderPath + "/" + captureTime + ".png";
        channel = getBusyChannel(callId);
        if (channel != null) {
            ret = av.ave_ViE_GetRenderSnapshot(channel.channelVideoId, filePath);
            if (ret == 0) {
                ToastTools.showTips(mContext, R.string.common_call_capture_success, true);
                Log.e("ave_ViE_GetRenderSnapshot successed");
                FileTools.scanFileAsync(mContext, filePath);
            } else {
                ToastTools.showTips(mContext, R.string.common_call_capture_fail);
                Log.e("ave_ViE_GetRenderSnapshot failed");
                ret = -1;
            }
        }

        return ret;
    }

    /**
     * Follows the ringer mode. Silent plays nothing, vibrate only vibrates, and normal or any
     * other value both vibrates and plays the file. Returns 0 once an audio manager exists, even
     * when playback fails.
     */
    public int playRing(int isLooping, String file) {

        int mode = AudioManager.RINGER_MODE_NORMAL;

        if (mAudioManager == null) {
            return (-1);
        }

        mode = mAudioManager.getRingerMode();
        switch (mode) {
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                startVibrate();
                break;
            case AudioManager.RINGER_MODE_NORMAL:
            default:
                startVibrate();
                playRingByMediaPlayer(isLooping, file);
                break;
        }

        return 0;
    }

    /**
     * Stops whichever of the two players is active and cancels vibration. Both fields are set to
     * null, so the next ring builds a new player.
     */
    public int stopRing() {

        if (mRingtonePlayer != null) {
            mRingtonePlayer.stop();
            mRingtonePlayer = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        stopVibrate();

        return 0;
    }

    /**
     * Maps the boolean to the wrapper's TRUE or FALSE constant. The engine result is ignored and 0
     * is returned.
     */
    public int setSpeakerStatus(boolean enable) {
        av.ave_VoE_SetLoudspeakerStatus(
                (enable == true) ? ConstantsWrap.TRUE : ConstantsWrap.FALSE);
        return 0;
    }


    /**
     * Builds one engine audio channel for callId and returns its engine id, not the slot index.
     * Media already running for the same callId is torn down and its records flushed first, so a
     * second call restarts the media. Only bad arguments, an unknown codec, no free slot or no
     * free call record return -1; every other engine error is logged and setup continues.
     */
    public int startTalk(int callId, MediaParamsWrap mediaParams) {
        int audioChannel = 1;
        int ret;
        Channel matchedChannel = null;

        AudioParams audioParams = null;
        AudioCodecParams codecParams = null;
        NetEQParams netEqParams = null;

        if (callId < 0 || mediaParams == null) {
            Log.e("Bad parameters");
            return -1;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel != null) {
            stopVTalk(callId, true);
        }

        audioParams = buildAudioParams(mediaParams);
        if (audioParams == null) {
            Log.e("Build audio params failed");
            return -1;
        }

        // The engine's return value is used directly as the channel id. If the codec lookup below
        // fails, this channel is deleted again so it is not left in the engine.
        ret = av.ave_VoE_CreateChannel();
        int audioChannelId = ret;

        // Looks up by decoder name first, then by receive payload type.
        codecParams = getCodecParams(audioParams.codecName, audioParams.rxPt);
        if (codecParams == null) {
            Log.e("codecParams is null, decName = " + audioParams.codecName + ", decPayload = " +
                    audioParams.rxPt);
            av.ave_VoE_DeleteChannel(audioChannelId);
            return -1;
        }

        // An out-of-range ptime is reset to the codec minimum, not to the nearer bound. G729
        // allows 20 to 80, so both 10 and 100 become 20. iLBC allows only 20, so 30 becomes 20.
        if (audioParams.ptime < codecParams.minPtime ||
                audioParams.ptime > codecParams.maxPtime) {
            Log.w("Invalid ptime " + audioParams.ptime + "; Adjust it to " + codecParams.minPtime);
            audioParams.ptime = codecParams.minPtime;
        }

        // Only the buffer level forget factor is set; the other fields keep whatever a new
        // NetEQParams holds.
        netEqParams = new NetEQParams();
        netEqParams.setBufLvFFBase(audioParams.filtForgetFactor);
        ret = av.ave_VoE_SetNetEQParams(netEqParams);
        if (ret < 0) {
            Log.e("ave_VoE_SetNetEQParams failed, but continue...");
        }

        // The receive codec comes from the table entry. When only the payload matched, its name
        // and rate can differ from the negotiated decoder name.
        ret = av.ave_VoE_SetRecDynamicCodec(audioChannelId,
                codecParams.name,
                codecParams.payload,
                codecParams.freq,
                audioParams.ptime,
                -1,
                audioChannel);
        if (ret < 0) {
            Log.e("ave_VoE_SetRecDynamicCodec failed, but continue...");
        }

        ret = av.ave_VoE_SetLocalReceiver(audioChannelId, audioParams.localPort);
        if (ret < 0) {
            Log.e("ave_VoE_SetLocalReceiver failed, but continue...");
        }

        ret = av.ave_VoE_StartListen(audioChannelId);
        if (ret < 0) {
            Log.e("ave_VoE_StartListen failed, but continue...");
        }

        // Reads the engine speaker volume and writes the same value back, which re-applies the
        // current level.
        ret = av.ave_VoE_GetSpkeakerVolume();
        Log.d("Get Speaker volume level is " + ret);
        ret = av.ave_VoE_SetSpkeakerVolume(ret);
        if (ret < 0) {
            Log.e("ave_VoE_SetSpkeakerVolume failed, but continue...");
        }

        ret = av.ave_VoE_SetSendDestination(audioChannelId, audioParams.remotePort, audioParams.remoteAddr);
        if (ret < 0) {
            Log.e("ave_VoE_SetSendDestination failed, but continue...");
        }

        ret = av.ave_VoE_SetSendCodecExt(audioChannelId,
                codecParams.name,
                codecParams.payload,
                codecParams.freq,
                audioParams.ptime,
                -1,
                audioChannel,
                audioParams.cng,
                audioParams.vad);

        if (ret != 0) {
            Log.e("ave_VoE_SetSendCodecExt failed, but continue...");
        }

        // Echo cancellation, send AGC and noise suppression take no channel id, so each startTalk
        // changes them for every channel. Receive AGC below is set per channel.
        ret = av.ave_VoE_SetECStatus(audioParams.ecMode, 3);
        if (ret < 0) {
            Log.e("ave_VoE_SetECStatus failed, but continue...");
        }

        ret = av.ave_VoE_SetAGCStatus(audioParams.agcSend);
        if (ret < 0) {
            Log.e("ave_VoE_SetAGCStatus failed, but continue...");
        }

        ret = av.ave_VoE_SetRxAGCStatus(audioChannelId, audioParams.agcRecv, audioParams.agcTarget);
        if (ret < 0) {
            Log.e("ave_VoE_SetRxAGCStatus failed, but continue...");
        }

        ret = av.ave_VoE_SetNSStatus(0);
        if (ret < 0) {
            Log.e("ave_VoE_SetNSStatus failed, but continue...");
        }

        // Enables DTMF playout on this channel with status 1.
        ret = av.ave_VoE_SetDtmfPlayoutStatus(audioChannelId, 1);
        if (ret < 0) {
            Log.e("ave_VoE_SetDtmfPlayoutStatus failed, but continue...");
        }

        // Send and playout start only when neither preview nor receive-only mode is set. Otherwise
        // the channel listens but neither sends nor plays until startAudio or restartAudio starts
        // it.
        if (isNeedSendRtp(audioParams)) {
            ret = av.ave_VoE_StartSend(audioChannelId);
            if (ret < 0) {
                Log.e("ave_VoE_StartSend failed, but continue...");
            }
            ret = av.ave_VoE_StartPlayout(audioChannelId);
            if (ret < 0) {
                Log.e("ave_VoE_StartPlayout failed, but continue...");
            }
        }

        // The slot is taken only after engine setup. When all four slots are busy the engine
        // channel is stopped and deleted, and -1 is returned.
        matchedChannel = getFreeChannel();
        if (matchedChannel == null) {
            Log.e("Get free channel failed");
            av.ave_VoE_StopSend(audioChannelId);
            av.ave_VoE_StopListen(audioChannelId);
            av.ave_VoE_StopPlayout(audioChannelId);
            av.ave_VoE_DeleteChannel(audioChannelId);
            return -1;
        }

        // Fill channel information
        matchedChannel.channelAudioId = audioChannelId;
        matchedChannel.callId = callId;
        // Bit 1 marks an active audio channel. getFreeChannel treats any nonzero status as taken.
        matchedChannel.status |= 1;
        // An existing record for callId is reused; otherwise the first free record (callId -1) is
        // claimed.
        Call matchCall = getBusyCall(callId);
        if (matchCall == null) {
            matchCall = getFreeCall();
            if (matchCall == null) {
                Log.e("Get call failed");
                return -1;
            }
        }
        matchCall.callId = callId;
        matchCall.mediaParams = mediaParams;

        Log.d("start audio, audio channel = " + audioChannelId + "; callId = " + callId);

        return audioChannelId;
    }

    /**
     * A negative callId does nothing and returns 0, and an unknown callId returns -1. Engine
     * failures are logged and teardown continues, so 0 comes back whenever a slot was found.
     */
    public int stopTalk(int callId, boolean flush) {
        Channel matchedChannel = null;
        int channelId = -1;
        int ret = -1;

        if (callId < 0) {
            return 0;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel == null) {
            Log.e("No matched channel, callId = " + callId);
            return ret;
        }

        channelId = matchedChannel.channelAudioId;
        // Status bit 4: local recording is active on this audio channel
        if ((matchedChannel.status & 4) != 0) {
            av.ave_VoE_StopRecording(channelId);
            matchedChannel.status &= ~4;
        }
        ret = av.ave_VoE_StopSend(channelId);
        if (ret < 0) {
            Log.e("ave_VoE_StopSend failed, but continue...");
        }

        ret = av.ave_VoE_StopListen(channelId);
        if (ret < 0) {
            Log.e("ave_VoE_StopListen failed, but continue...");
        }

        ret = av.ave_VoE_StopPlayout(channelId);
        if (ret < 0) {
            Log.e("ave_VoE_StopPlayout failed, but continue...");
        }

        ret = av.ave_VoE_DeleteChannel(channelId);
        if (ret < 0) {
            Log.e("ave_VoE_DeleteChannel failed, but continue...");
        }

        Log.d("stop audio, channel = " + channelId + "; callId = " + callId);

        // Without flush, the slot keeps its callId, its status and the audio id of the deleted
        // engine channel, and the call record keeps its parameters. holdTalk depends on this so
        // that resumeTalk can find the records and rebuild the media.
        if (flush) {
            Call matchCall = getBusyCall(callId);

            if (matchCall != null) {
                resetCall(matchCall);
            }

            resetChannel(matchedChannel);
        }

        return 0;
    }

    /**
     * Passes 1 as the flags argument of AudioManager.setStreamVolume when show is true, and 8
     * otherwise. Returns -1 only when there is no audio manager.
     */
    public int setVolume(int streamType, int volume, boolean show) {

        if (mAudioManager == null) {
            return -1;
        }

        int style = 1;

        if (!show) {
            style = 8;
        }

        Log.d("Set voice volume streamType = " + streamType + "; level = " + volume
                + "; isShow = " + show + "; flag = " + style);
        mAudioManager.setStreamVolume(streamType,
                volume,
                style);

        return 0;
    }

    /**
     * Stops send and playout on every slot with an audio id before restarting any of them, so no
     * channel is restarted while another is still running. Slots with id -1 are skipped. Returns
     * -1 only before init.
     */
    public int reloadChannels() {

        if (mChannels == null) {
            return -1;
        }

        for (Channel channel : mChannels) {
            if (channel != null && channel.channelAudioId >= 0) {
                av.ave_VoE_StopSend(channel.channelAudioId);
                av.ave_VoE_StopPlayout(channel.channelAudioId);
            }
        }

        for (Channel channel : mChannels) {
            if (channel != null && channel.channelAudioId >= 0) {
                av.ave_VoE_StartSend(channel.channelAudioId);
                av.ave_VoE_StartPlayout(channel.channelAudioId);
            }
        }

        return 0;
    }

    /**
     * Passes -1 as the engine channel. mIsMute makes a repeated call log and return 0 without
     * calling the engine; setUnmute mirrors this.
     */
    public int setMute() {

        if (mIsMute) {
            Log.d("Already mute");
        } else {
            av.ave_VoE_SetMute(-1, 1);
            mIsMute = true;
        }

        return 0;
    }

    public int setUnmute() {

        if (!mIsMute) {
            Log.d("Already unmute");
        } else {
            av.ave_VoE_SetMute(-1, 0);
            mIsMute = false;
        }

        return 0;
    }

    /**
     * Returns -1 when no slot matches callId; otherwise returns stopVTalk's result.
     */
    public int holdTalk(int callId) {
        Channel channel = getBusyChannel(callId);
        int ret = -1;
        if (channel == null) {
            Log.e("Get channel failed");
            return ret;
        }
        // Hold stops media without flush, so the channel and call records are kept for resume.
        ret = stopVTalk(callId, false);
        return ret;
    }

    /**
     * Rebuilds media from the records kept by holdTalk. The media and view parameters are read
     * before startVTalk flushes the records, and startVTalk stores them again. Audio-only calls
     * also go through startVTalk, which chooses the path from the video mode.
     */
    public int resumeTalk(int callId) {
        Channel channel = getBusyChannel(callId);
        Call call = null;
        int ret = -1;

        if (channel == null) {
            Log.e("Get channel failed");
            return ret;
        }

        call = getBusyCall(callId);

        if (call == null) {
            Log.e("Get call failed");
            return ret;
        }

        ret = startVTalk(callId, call.mediaParams, call.viewsParams);

        return ret;
    }

    /**
     * Applies only while a camera id is set and degrees is 0 to 360; otherwise nothing happens.
     * Returns 0 in every case and ignores the engine result.
     */
    public int setCameraRotation(int degrees) {
        if (mCameraId == -1 || degrees < 0 || degrees > 360) {
            return 0;
        }
        av.ave_ViE_SetRotation(mCameraId, degrees);
        return 0;
    }

    /**
     * Starts audio through startTalk and, in video-with-audio mode, adds a video channel bound to
     * that audio channel. Media already running for callId is stopped and flushed first. Returns 0
     * or -1, and most engine errors are only logged.
     */
    public int startVTalk(int callId, MediaParamsWrap mediaParams, SurfaceViewsParams viewsParams) {
        int audioChannelId = -1;
        int videoChannelId = -1;
        int ret;
        Channel matchedChannel = null;

        VideoParams videoParams = null;

        SurfaceView localView = null;
        SurfaceView remoteView = null;

        if (callId < 0 || mediaParams == null) {
            Log.e("Bad parameters");
            return -1;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel != null) {
            stopVTalk(callId, true);
        }

        // In any other video mode only audio starts. If another slot already has video, startVTalk
        // runs again for that call with its stored parameters, which tears its media down and
        // rebuilds it. startTalk's result is not checked on this path, which returns 0.
        if (CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO != mediaParams.getVideo_mode() ) {

            startTalk(callId, mediaParams);

            Channel videoChannel = getVideoChannel();
            if (videoChannel == null) {
                return 0;
            }

            Call videoCall = getBusyCall(videoChannel.callId);
            if (videoCall == null) {
                return 0;
            }

            startVTalk(videoCall.callId, videoCall.mediaParams, videoCall.viewsParams);

            return 0;
        }

        // startTalk has filled the slot by now, so the slot is fetched again below to add the
        // video id.
        audioChannelId = startTalk(callId, mediaParams);
        if (audioChannelId < 0) {
            Log.e("Start Talk failed");
            return -1;
        }

        videoParams = buildVideoParams(mediaParams);
        if (videoParams == null) {
            Log.e("Build video params failed");
            return -1;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel == null) {
            Log.e("Get channel failed");
            return -1;
        }

        // These four settings take no channel id, so they change the engine for every video
        // channel.
        ret = av.ave_ViE_SetErrorCancel(ConstantsWrap.TRUE);
        if (ret < 0) {
            Log.e("ave_ViE_SetErrorCancel failed, but continue...");
        }

        ret = av.ave_ViE_H264PackageMode(videoParams.package_mode);
        if (ret < 0) {
            Log.e("ave_ViE_H264PackageMode failed, but continue...");
        }

        av.ave_ViE_SetVideoQuality(videoParams.imageQuality);

        ret = av.ave_ViE_SetH264Param(videoParams.h264Idr,
                videoParams.h264Level,
                videoParams.h264Profile,
                videoParams.h264RateControl);
        if (ret < 0) {
            Log.e("ave_ViE_SetH264Param failed, but continue...");
        }

        // The video channel is created against the audio channel id from startTalk. The return
        // value becomes the video id even when negative.
        ret = av.ave_ViE_CreateChannel(audioChannelId);
        if (ret < 0) {
            Log.e("ave_ViE_CreateChannel failed, but continue...");
        }
        videoChannelId = ret;

        localView = viewsParams.localVideo;
        remoteView = viewsParams.remoteVideo;
        // If either view is missing, the new video channel is deleted and -1 is returned, while
        // the audio started above keeps running.
        if (localView == null || remoteView == null) {
            Log.e("localView or remoteView is null");
            av.ave_ViE_DeleteChannel(videoChannelId);
            return -1;
        }
        // The negotiated resolution is written back into the caller's viewsParams so the caller
        // can size the remote view.
        viewsParams.remoteVideoWidth = videoParams.width;
        viewsParams.remoteVideoHeight = videoParams.height;

        ret = av.ave_ViE_SetLocalReceiver(videoChannelId, videoParams.localPort);
        if (ret < 0) {
            Log.e("ave_ViE_SetLocalReceiver failed, but continue...");
        }

        ret = av.ave_ViE_SetSendDestination(videoChannelId, videoParams.remotePort, videoParams.remoteAddr);
        if (ret < 0) {
            Log.e("ave_ViE_SetSendDestination failed, but continue...");
        }

        ret = av.ave_ViE_AddRemoteRenderer(videoChannelId, remoteView);
        if (ret < 0) {
            Log.e("ave_ViE_AddRemoteRenderer failed, but continue...");
        }

        ret = av.ave_ViE_EnableNACK(videoChannelId, videoParams.nack);
        if (ret < 0) {
            Log.e("ave_ViE_EnableNACK failed, but continue...");
        }

        ret = av.ave_ViE_EnablePLI(videoChannelId, ConstantsWrap.TRUE);
        if (ret < 0) {
            Log.e("ave_ViE_EnablePLI failed, but continue...");
        }

        ret = av.ave_ViE_SetKeyFrameRequestMethod(videoChannelId, 2);
        if (ret < 0) {
            Log.e("ave_ViE_SetKeyFrameRequestMethod failed, but continue...");
        }

        ret = av.ave_ViE_SetTMMBRStatus(videoChannelId, videoParams.tmmbr);
        if (ret < 0) {
            Log.e("ave_ViE_SetTMMBRStatus failed, but continue...");
        }

        ret = av.ave_ViE_SetRembStatus(videoChannelId, ConstantsWrap.TRUE, ConstantsWrap.TRUE);
        if (ret < 0) {
            Log.e("ave_ViE_SetRembStatus failed, but continue...");
        }

        ret = av.ave_ViE_SetMtu(videoChannelId, videoParams.mtu);
        if (ret < 0) {
            Log.e("ave_ViE_SetMtu failed, but continue...");
        }

        ret = av.ave_ViE_EnableColorEnhancement(videoChannelId, videoParams.colorEnh);
        if (ret < 0) {
            Log.e("ave_ViE_EnableColorEnhancement failed, but continue...");
        }

        // An external decoder is registered only for H263, H264 and H265. Any other codec name is
        // logged and gets no decoder.
        if ("H263".equals(videoParams.plName) ||
                "H264".equals(videoParams.plName) ||
                "H265".equals(videoParams.plName)) {
            ret = av.ave_ViE_SetExternalDecoder(videoChannelId,
                    videoParams.rxPt,
                    videoParams.plName,
                    videoParams.initbitRate,
                    videoParams.maxbitRate,
                    videoParams.minbitRate,
                    videoParams.width,
                    videoParams.height,
                    videoParams.frameRate,
                    videoParams.hwDecAccelerate);
        } else {
            Log.w("Don't support this video codec " + videoParams.plName + " in decoder now");
        }
        if (ret < 0) {
            Log.e("ave_ViE_SetExternalDecoder or ave_ViE_SetReceiveCodec failed, but continue...");
        }

        ret = av.ave_ViE_StartRender(videoChannelId);
        if (ret < 0) {
            Log.e("ave_ViE_StartRender failed, but continue...");
        }

        ret = av.ave_ViE_StartReceive(videoChannelId);
        if (ret < 0) {
            Log.e("ave_ViE_StartReceive failed, but continue...");
        }

        // The orientation is only queried and logged; the rotation applied later comes from
        // videoParams.degrees.
        ret = av.ave_ViE_GetCameraOrientation(videoParams.cameraNum);
        if (ret < 0) {
            Log.e("ave_ViE_GetCameraOrientation failed, but continue...");
        }

        if ("H263".equals(videoParams.plName) ||
                "H264".equals(videoParams.plName) ||
                "H265".equals(videoParams.plName)) {
            ret = av.ave_ViE_SetExternalEncoder(videoChannelId,
                    videoParams.txPt,
                    videoParams.plName,
                    videoParams.initbitRate,
                    videoParams.maxbitRate,
                    videoParams.minbitRate,
                    videoParams.width,
                    videoParams.height,
                    videoParams.frameRate,
                    videoParams.hwEncAccelerate);
        } else {
            Log.w("Don't support this video codec " + videoParams.plName + " in encoder now");
        }
        if (ret < 0) {
            Log.e("ave_ViE_SetExternalEncoder or ave_ViE_SetSendCodec failed, but continue...");
        }

        // When the real camera fails, the slot is marked to use the fake camera, and the file is
        // played into the channel if it exists. Its handle is kept in fakeCameraFd so stopVTalk
        // can stop it. On success, the returned id becomes the shared mCameraId and the rotation
        // is applied.
        ret = av.ave_ViE_StartCamera(videoChannelId, videoParams.cameraNum);
        if (ret < 0) {
            Log.e("ave_ViE_StartCamera failed, but continue...");
            matchedChannel.useFakeCamera = true;
            if (SystemTools.isFileExists(mFakeCameraFile)) {
                matchedChannel.fakeCameraFd = av.ave_ViE_StartPlayFile(mFakeCameraFile,
                        videoChannelId,
                        1);
                if (matchedChannel.fakeCameraFd < 0) {
                    Log.e("ave_ViE_StartPlayFile failed, but continue...");
                }
            }
        } else {
            matchedChannel.useFakeCamera = false;
            mCameraId = ret;
            ret = av.ave_ViE_SetRotation(mCameraId, videoParams.degrees);
            if (ret < 0) {
                Log.e("ave_ViE_SetRotation failed, but continue...");
            }
        }

        // Normal calls start sending. In preview mode the real camera is disconnected and replaced
        // by the file before sending starts; a slot already on the fake camera is left as it is.
        // Receive-only calls that are not previews never start sending here.
        if (isNeedSendRtp(videoParams)) {
            ret = av.ave_ViE_StartSend(videoChannelId);
            if (ret < 0) {
                Log.e("ave_ViE_StartSend failed, but continue...");
            }
        } else if (isPreview(videoParams)) {
            if (!matchedChannel.useFakeCamera) {
                av.ave_ViE_DisconectCamera(videoChannelId);
                if (SystemTools.isFileExists(mFakeCameraFile)) {
                    matchedChannel.fakeCameraFd = av.ave_ViE_StartPlayFile(mFakeCameraFile,
                            videoChannelId,
                            1);
                    if (matchedChannel.fakeCameraFd < 0) {
                        Log.e("ave_ViE_StartPlayFile failed, but continue...");
                    }
                }
            }
            ret = av.ave_ViE_StartSend(videoChannelId);
            if (ret < 0) {
                Log.e("ave_ViE_StartSend failed, but continue...");
            }
        }

        ret = av.ave_ViE_SetCallback(videoChannelId);
        if (ret < 0) {
            Log.e("ave_ViE_SetCallback failed, but continue...");
        }

        // Fill channel information
        matchedChannel.channelVideoId = videoChannelId;
        // Bit 2 marks video. isVideoChannel requires it together with a non-negative video id.
        matchedChannel.status |= 2;
        Call matchCall = getBusyCall(callId);
        if (matchCall == null) {
            matchCall = getFreeCall();
            if (matchCall == null) {
                Log.e("Get call failed");
                return -1;
            }
        }
        matchCall.callId = callId;
        matchCall.mediaParams = mediaParams;
        // Stored so that resumeTalk can pass the same views back to startVTalk.
        matchCall.viewsParams = viewsParams;

        Log.d("start video, video channel = " + videoChannelId + "; callId = " + callId);

        return 0;
    }

    /**
     * A negative callId stops every call through stopAllVTalks. A slot without the video bit only
     * has its audio stopped. Video is torn down before audio: render, receive and send stop, fake
     * camera playback ends, the renderer is removed, the channel is deleted and the camera is
     * stopped. stopTalk then handles the audio and the flush.
     */
    public int stopVTalk(int callId, boolean flush) {
        Channel matchedChannel = null;
        int channelId = -1;
        int ret = -1;

        if (callId < 0) {
            ret = stopAllVTalks(flush);
            return ret;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel == null) {
            return ret;
        }

        if ((matchedChannel.status & 2) == 0) {
            ret = stopTalk(callId, flush);
            return ret;
        }

        channelId = matchedChannel.channelVideoId;

        ret = av.ave_ViE_StopRender(channelId);
        if (ret < 0) {
            Log.e("ave_ViE_StopRender failed, but continue...");
        }

        ret = av.ave_ViE_StopReceive(channelId);
        if (ret < 0) {
            Log.e("ave_ViE_StopReceive failed, but continue...");
        }
        ret = av.ave_ViE_StopSend(channelId);
        if (ret < 0) {
            Log.e("ave_ViE_StopSend failed, but continue...");
        }

        // A fakeCameraFd of -1 means no file is playing; clearing both fields lets
        // startAudioAndVideo pick the source again.
        if (matchedChannel.fakeCameraFd >= 0) {
            ret = av.ave_ViE_StopPlayFile(matchedChannel.fakeCameraFd);
            if (ret < 0) {
                Log.e("ave_ViE_StopPlayFile failed, but continue...");
            }
            matchedChannel.fakeCameraFd = -1;
            matchedChannel.useFakeCamera = false;
        }

        ret = av.ave_ViE_removeRemoteRenderer(channelId);
        if (ret < 0) {
            Log.e("ave_ViE_removeRemoteRenderer failed, but continue...");
        }

        Log.e("channelId = " + channelId);
        ret = av.ave_ViE_DeleteChannel(channelId);
        if (ret < 0) {
            Log.e("ave_ViE_DeleteChannel failed, but continue...");
        }

        // mCameraId is shared, so stopping any video call stops the camera that was last started
        // and resets the id to -1.
        ret = av.ave_ViE_StopCamera(mCameraId, 0);
        if (ret < 0) {
            Log.e("ave_ViE_StopCamera failed, but continue...");
        }
        mCameraId = -1;

        if (mMainVideoCallId == callId) {
            mMainVideoCallId = -1;
        }

        Log.d("stop video, channel = " + channelId + "; callId = " + callId);

        ret = stopTalk(callId, flush);

        return ret;
    }

    /**
     * Connects the camera to each slot with video and turns on multiparty mode in the voice
     * engine. Returns -1 only before init.
     */
    public int startConference() {

        if (mChannels == null) {
            return (-1);
        }

        for (Channel channel : mChannels) {
            if (channel != null && isVideoChannel(channel)) {
                av.ave_ViE_ConnectCamera(channel.channelVideoId, ConstantsWrap.TRUE);
            }
        }

        av.ave_VoE_SetMultipartyCall(true);

        return 0;
    }

    /**
     * Reverses startConference: disconnects the camera from each video slot and turns multiparty
     * mode off.
     */
    public int stopConference() {

        if (mChannels == null) {
            return (-1);
        }

        for (Channel channel : mChannels) {
            if (channel != null && isVideoChannel(channel)) {
                av.ave_ViE_DisconectCamera(channel.channelVideoId);
            }
        }

        av.ave_VoE_SetMultipartyCall(false);

        return 0;
    }

    /**
     * Stops send and playout on the slot's audio channel, then starts both again. Returns -1 when
     * there is no slot or no audio id; otherwise returns 0, even if a start call failed.
     */
    public int restartAudio(int callId) {
        Channel matchedChannel = getBusyChannel(callId);
        int ret = -1;

        if (matchedChannel == null || matchedChannel.channelAudioId < 0) {
            return ret;
        }
        av.ave_VoE_StopSend(matchedChannel.channelAudioId);
        av.ave_VoE_StopPlayout(matchedChannel.channelAudioId);
        ret = av.ave_VoE_StartSend(matchedChannel.channelAudioId);
        if (ret < 0) {
            Log.e("ave_VoE_StartSend failed, but continue...");
        }
        ret = av.ave_VoE_StartPlayout(matchedChannel.channelAudioId);
        if (ret < 0) {
            Log.e("ave_VoE_StartPlayout failed, but continue...");
        }
        ret = 0;

        return ret;
    }
    /**
     * Restarts audio first. It also returns -1 when the audio restart succeeded but the slot has
     * no video id, so an audio-only call reports -1 after its audio was restarted.
     */
    public int restartAudioAndVideo(int callId) {

        Channel matchedChannel = null;
        int ret = -1;
        if (restartAudio(callId) != 0) {
            return ret;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel == null || matchedChannel.channelVideoId < 0) {
            return ret;
        }
        av.ave_ViE_StopSend(matchedChannel.channelVideoId);
        ret = av.ave_ViE_StartSend(matchedChannel.channelVideoId);
        if (ret < 0) {
            Log.e("ave_ViE_StartSend failed, but continue...");
        }
        ret = 0;

        return ret;
    }

    /**
     * Starts send and playout without stopping them first. This brings up a channel that startTalk
     * left idle in preview or receive-only mode.
     */
    public int startAudio(int callId) {
        Channel matchedChannel = getBusyChannel(callId);
        int ret = -1;

        if (matchedChannel == null || matchedChannel.channelAudioId < 0) {
            return ret;
        }
        ret = av.ave_VoE_StartSend(matchedChannel.channelAudioId);
        if (ret < 0) {
            Log.e("ave_VoE_StartSend failed, but continue...");
        }
        ret = av.ave_VoE_StartPlayout(matchedChannel.channelAudioId);
        if (ret < 0) {
            Log.e("ave_VoE_StartPlayout failed, but continue...");
        }
        ret = 0;

        return ret;
    }

    /**
     * Uses the same -1 rule as restartAudioAndVideo. The video source follows useFakeCamera:
     * either the file is started if it is not already playing, or any file playback is stopped and
     * the shared camera is reconnected. Video sending starts after that.
     */
    public int startAudioAndVideo(int callId) {

        Channel matchedChannel = null;
        int ret = -1;
        if (startAudio(callId) != 0) {
            return ret;
        }

        matchedChannel = getBusyChannel(callId);
        if (matchedChannel == null || matchedChannel.channelVideoId < 0) {
            return ret;
        }

        if (matchedChannel.useFakeCamera) {
            if (matchedChannel.fakeCameraFd < 0 && SystemTools.isFileExists(mFakeCameraFile)) {
                matchedChannel.fakeCameraFd = av.ave_ViE_StartPlayFile(mFakeCameraFile,
                        matchedChannel.channelVideoId,
                        1);
                if (matchedChannel.fakeCameraFd < 0) {
                    Log.e("ave_ViE_StartPlayFile failed, but continue...");
                }
            }
        } else {
            if (matchedChannel.fakeCameraFd >= 0) {
                av.ave_ViE_StopPlayFile(matchedChannel.fakeCameraFd);
                matchedChannel.fakeCameraFd = -1;
            }

            av.ave_ViE_ConnectCamera(matchedChannel.channelVideoId, mCameraId);
        }

        ret = av.ave_ViE_StartSend(matchedChannel.channelVideoId);
        if (ret < 0) {
            Log.e("ave_ViE_StartSend failed, but continue...");
        }
        ret = 0;

        return ret;
    }

    /**
     * callId must be positive and its slot must carry video; otherwise returns null. Stops the
     * shared camera, detaches the remote renderer and rebuilds the video parameters from the
     * stored media parameters. It then creates fresh views, restarts the camera and rendering, and
     * returns a new SurfaceViewsParams; the call record's stored views are left unchanged.
     */
    public SurfaceViewsParams reloadCallSurfaceView(int callId, boolean isFloatView) {

        Channel matchedChannel = null;
        VideoParams videoParams = null;
        SurfaceViewsParams viewsParams = null;
        Call matchedCall = null;
        SurfaceView local = null;
        SurfaceView remote = null;

        int ret = -1;

        if (callId <= 0 ||
                (matchedChannel = getBusyChannel(callId)) == null ||
                !isVideoChannel(matchedChannel)) {
            return viewsParams;
        }

        ret = av.ave_ViE_StopCamera(mCameraId, 0);
        if (ret < 0) {
            Log.e("ave_ViE_StopCamera failed, but continue...");
        }
        ret = av.ave_ViE_removeRemoteRenderer(matchedChannel.channelVideoId);
        if (ret < 0) {
            Log.e("ave_ViE_removeRemoteRenderer failed, but continue...");
        }

        matchedCall = getBusyCall(callId);
        if (matchedCall == null) {
            return viewsParams;
        }
        videoParams = buildVideoParams(matchedCall.mediaParams);

        if (videoParams == null) {
            return viewsParams;
        }

        local = getLocalView(true);
        // The remote view cache is indexed here by the engine video id, so an id outside 0 to 3
        // makes getRemoteView return null and this method return null.
        remote = getRemoteView(matchedChannel.channelVideoId, true, callId);
        if (local == null || remote == null) {
            Log.e("localView or remoteView is null");
            return viewsParams;
        }

        ret = av.ave_ViE_StartCamera(matchedChannel.channelVideoId, videoParams.cameraNum);
        if (ret < 0) {
            Log.e("ave_ViE_StartCamera failed, but continue...");
        }
        mCameraId = ret;
        // buildVideoParams always sets degrees to 270, so both branches rotate by 270 as the code
        // stands.
        ret = av.ave_ViE_SetRotation(mCameraId,
                (isFloatView == false) ? videoParams.degrees : 270);
        if (ret < 0) {
            Log.e("ave_ViE_SetRotation failed, but continue...");
        }

        ret = av.ave_ViE_AddRemoteRenderer(matchedChannel.channelVideoId, remote);
        if (ret < 0) {
            Log.e("ave_ViE_AddRemoteRenderer failed, but continue...");
        }

        ret = av.ave_ViE_StartRender(matchedChannel.channelVideoId);
        if (ret < 0) {
            Log.e("ave_ViE_StartRender failed, but continue...");
        }

        viewsParams = new SurfaceViewsParams();
        viewsParams.localVideo = local;
        viewsParams.remoteVideo = remote;
        viewsParams.remoteVideoWidth = videoParams.width;
        viewsParams.remoteVideoHeight = videoParams.height;

        return viewsParams;
    }

    /**
     * Fills all ten slots with a name, an RTP payload type, the allowed ptime range in
     * milliseconds and the clock rate in Hz. getCodecParams compares these names with the
     * negotiated decoder name, so spelling matters exactly, for example AMR-NB with a hyphen.
     */
    private int createAudioCodecParamsTable(AudioCodecParams table[]) {

        if (table == null) {
            return -1;
        }

        table[0] = new AudioCodecParams();
        table[0].name = "PCMA";/*G711 Alaw*/
        table[0].payload = 8;/*PCMA*/
        table[0].minPtime = 20;
        table[0].maxPtime = 30;
        table[0].freq = 8000;

        table[1] = new AudioCodecParams();
        table[1].name = "PCMU";/*G711 Ulaw*/
        table[1].payload = 0;/*PCMU*/
        table[1].minPtime = 20;
        table[1].maxPtime = 30;
        table[1].freq = 8000;

        table[2] = new AudioCodecParams();
        table[2].name = "G722";/*G722*/
        table[2].payload = 9;/*G722*/
        table[2].minPtime = 20;
        table[2].maxPtime = 30;
        table[2].freq = 16000;

        table[3] = new AudioCodecParams();
        table[3].name = "G723_53";/*G723_53 */
        table[3].payload = 4;/*G723_53 */
        table[3].minPtime = 30;
        table[3].maxPtime = 60;
        table[3].freq = 8000;

        table[4] = new AudioCodecParams();
        table[4].name = "G723_63";/*G723_63 */
        table[4].payload = 4;/*G723_63 */
        table[4].minPtime = 30;
        table[4].maxPtime = 60;
        table[4].freq = 16000;

        table[5] = new AudioCodecParams();
        table[5].name = "AMR-NB";/*AMR-NB*/
        table[5].payload = 124;/*AMR-NB*/
        table[5].minPtime = 20;
        table[5].maxPtime = 60;
        table[5].freq = 8000;

        table[6] = new AudioCodecParams();
        table[6].name = "G729";/*G729*/
        table[6].payload = 18;/*G729*/
        table[6].minPtime = 20;
        table[6].maxPtime = 80;
        table[6].freq = 8000;

        table[7] = new AudioCodecParams();
        table[7].name = "iLBC";/*iLBC*/
        table[7].payload = 122;/*iLBC*/
        table[7].minPtime = 20;
        table[7].maxPtime = 20;
        table[7].freq = 8000;

        table[8] = new AudioCodecParams();
        table[8].name = "AMR-WB";/*AMR-WB*/
        table[8].payload = 125;/*AMR-WB*/
        table[8].minPtime = 20;
        table[8].maxPtime = 20;
        table[8].freq = 16000;

        table[9] = new AudioCodecParams();
        table[9].name = "OPUS";/*Opus*/
        table[9].payload = 126;/*Opus*/
        table[9].minPtime = 20;
        table[9].maxPtime = 20;
        table[9].freq = 48000;

        return 0;
    }

    /**
     * Clears every entry; deInitModel then drops the array itself.
     */
    private int destroyAudioCodecParamsTable(AudioCodecParams table[]) {
        if (table == null) {
            return -1;
        }

        for (int i = 0; i < table.length; i++) {
            table[i] = null;
        }

        return 0;
    }

    /**
     * Creates a Channel in every slot and resets it, so ids start at -1 and status at 0.
     * getBusyChannel and getFreeChannel read every slot without null checks.
     */
    private int createChannels(Channel channels[]) {

        if (channels == null) {
            return -1;
        }

        for (int i = 0; i < channels.length; i++) {
            channels[i] = new Channel();
            resetChannel(channels[i]);
        }

        return 0;
    }

    private int destroyChannels(Channel channels[]) {

        if (channels == null) {
            return -1;
        }

        for (int i = 0; i < channels.length; i++) {
            channels[i] = null;
        }

        return 0;
    }

    /**
     * Creates and resets a Call in every slot, so each starts with callId -1 and is free for
     * getFreeCall.
     */
    private int createCalls(Call calls[]) {

        if (calls == null) {
            return -1;
        }

        for (int i = 0; i < calls.length; i++) {
            calls[i] = new Call();
            resetCall(calls[i]);
        }

        return 0;
    }

    /**
     * Clears every entry; deInitModel then drops the array itself.
     */
    private int destroyCalls(Call calls[]) {

        if (calls == null) {
            return -1;
        }

        for (int i = 0; i < calls.length; i++) {
            calls[i] = null;
        }

        return 0;
    }

    /**
     * Returns null for a null name or when neither pass matches, and startTalk then deletes its
     * engine channel. Example: name PCMU with payload 8 returns the PCMU entry, because the name
     * pass runs first.
     */
    private AudioCodecParams getCodecParams(String decName, int decPayload) {
        if (decName == null) {
            Log.e("Bad parameters");
            return null;
        }

        for (AudioCodecParams codecParams : mAudioCodecParamsTable) {
            // A table entry whose name matches is returned first; otherwise the first entry whose
            // payload matches wins. G723_53 and G723_63 both use payload 4, so a payload-only match
            // always resolves to G723_53. The loop reads every slot, so every slot of the table
            // has to be filled.
            if (decName.equals(codecParams.name)) {
                return codecParams;
            }
        }

        for (AudioCodecParams codecParams : mAudioCodecParamsTable) {
            if (decPayload == codecParams.payload) {
                return codecParams;
            }
        }

        return null;
    }

    /**
     * initMedia calls this to clear every slot. It expects createChannels to have filled every
     * slot already.
     */
    private int initChannels(Channel channels[]) {
        if (channels == null) {
            Log.e("Bad parameters");
            return -1;
        }

        for (Channel channel : channels) {
            resetChannel(channel);
        }

        return 0;
    }

    /**
     * Marks every slot as belonging to no call, so getBusyChannel finds nothing for a real callId
     * until startTalk claims a slot.
     */
    private int initChannelCalls(Channel channels[]) {
        if (channels == null) {
            Log.e("Bad parameters");
            return -1;
        }

        for (Channel channel : channels) {
            channel.callId = -1;
        }

        return 0;
    }

    /**
     * Returns a slot to the unused state: no engine ids, no call, status 0 and no fake camera. It
     * does not touch the engine, so engine channels would keep running unless stopped first, as
     * stopTalk does.
     */
    private int resetChannel(Channel channel) {

        if (channel == null) {
            Log.e("Bad parameters");
            return -1;
        }

        channel.channelAudioId = -1;
        channel.channelVideoId = -1;
        channel.callId = -1;
        channel.status = 0;
        channel.useFakeCamera = false;
        channel.fakeCameraFd = -1;

        return 0;
    }

    /**
     * Returns the first slot whose callId equals the argument. Free slots hold -1, so a lookup
     * with -1 returns the first free slot. startTalk, stopTalk and stopVTalk check for negative
     * ids before calling it.
     */
    private Channel getBusyChannel(int callId) {

        if (mChannels == null) {
            Log.e("Bad init, mChannels is null");
            return null;
        }

        for (Channel channel : mChannels) {
            if (callId == channel.callId) {
                return channel;
            }
        }

        return null;
    }

    /**
     * Any nonzero status marks a slot as taken, including slots kept by holdTalk.
     */
    private Channel getFreeChannel() {

        if (mChannels == null) {
            Log.e("Bad init, mChannels is null");
            return null;
        }

        for (Channel channel : mChannels) {
            if (channel.status == 0) {
                return channel;
            }
        }

        return null;
    }

    /**
     * True when any slot has a nonzero status; false when the array does not exist.
     */
    private boolean hasBusyChannel() {

        if (mChannels == null) {
            Log.e("Bad init, mChannels is null");
            return false;
        }

        for (int id = 0; id < mChannels.length; id++) {
            if (isBusyChannel(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ids outside the array count as busy, and so does every id when the array is missing.
     */
    private boolean isBusyChannel(int channelId) {

        if (mChannels == null) {
            Log.e("Bad init, mChannels is null");
            return true;
        }

        if (channelId < 0 ||
                (mChannels.length - 1) < channelId ||
                mChannels[channelId].status != 0) {
            return true;
        }

        return false;
    }

    /**
     * Marks the record free with callId -1 and drops its parameters. Returns -1 for null.
     */
    private int resetCall(Call call) {
        if (call != null) {
            call.callId = -1;
            call.mediaParams = null;
            call.viewsParams = null;
            return 0;
        }

        return -1;
    }

    /**
     * Same matching as getBusyChannel: a lookup with -1 returns a free record.
     */
    private Call getBusyCall(int callId) {

        if (mCalls == null) {
            Log.e("Bad init, mCalls is null");
            return null;
        }

        for (Call call : mCalls) {
            if (callId == call.callId) {
                return call;
            }
        }

        return null;
    }

    /**
     * The first record with callId -1 is free; returns null when all four are in use.
     */
    private Call getFreeCall() {

        if (mCalls == null) {
            Log.e("Bad init, mCalls is null");
            return null;
        }

        for (Call call : mCalls) {
            if (-1 == call.callId) {
                return call;
            }
        }

        return null;
    }

    /**
     * Requires both a video id and status bit 2.
     */
    private boolean isVideoChannel(Channel channel) {
        return (channel != null && channel.channelVideoId >= 0 &&
                (channel.status & 2) != 0);
    }

    /**
     * Returns the first video slot in array order, or null.
     */
    private Channel getVideoChannel() {
        if (mChannels == null) {
            Log.e("Bad init, mChannels is null");
            return null;
        }

        for (Channel channel : mChannels) {
            if (isVideoChannel(channel)) {
                return channel;
            }
        }

        return null;
    }

    /**
     * Walks the slots from last to first and stops each one whose callId has a matching record.
     * For a free slot, the lookup with -1 returns a free record whose callId of -1 fails the >= 0
     * check, so the slot is skipped. Returns 0 whenever both arrays exist.
     */
    private int stopAllVTalks(boolean flush) {

        Call curCall = null;

        if (mChannels == null || mCalls == null) {
            return -1;
        }

        for (int id = mChannels.length - 1; id >= 0; id--) {
            if (null == mChannels[id]) {
                continue;
            }
            curCall = getBusyCall(mChannels[id].callId);
            if (curCall != null && curCall.callId >= 0) {
                stopVTalk(curCall.callId, flush);
            }
        }

        return 0;
    }

    /**
     * The pattern waits 500 ms, vibrates for 500 ms, and repeats from index 0 until stopVibrate
     * cancels it. Returns -1 when there is no vibrator hardware.
     */
    private int startVibrate() {
        if (mVibrator == null || !mVibrator.hasVibrator()) {
            return -1;
        }

        mVibrator.vibrate(new long[]{500L, 500L, 500L, 500L}, 0);

        return 0;
    }

    private int stopVibrate() {

        if (mVibrator == null || !mVibrator.hasVibrator()) {
            return -1;
        }

        mVibrator.cancel();

        return 0;

    }

    /**
     * type 2 gives Bellcore-dr2.wav, played once without looping through playRing, so the ringer
     * mode still applies.
     */
    private int playDistinctiveRinging(int type) {
        String file = "";
        file = "Bellcore-dr" + type + ".wav";
        return playRing(0, file);
    }

    /**
     * Tries MediaPlayer first. It falls back to the ringtone player when the file is empty, cannot
     * be set as the data source, or fails to prepare. Looping is on only when isLooping equals
     * ConstantsWrap.TRUE. prepare is synchronous, so start follows right after on the same thread.
     */
    private int playRingByMediaPlayer(int isLooping, String file) {
        if (file == null || file.isEmpty()) {
            return playRingByRingtonePlayer(isLooping, file);
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setDataSource(mContext, Uri.parse(file));
        } catch (Exception e) {
            Log.e("Catch an exception: " + e);
            return playRingByRingtonePlayer(isLooping, file);
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        if (ConstantsWrap.TRUE == isLooping) {
            mMediaPlayer.setLooping(true);
        } else {
            mMediaPlayer.setLooping(false);
        }
        try {
            mMediaPlayer.prepare();
        } catch (Exception e) {
            Log.e("Catch an exception: " + e);
            return playRingByRingtonePlayer(isLooping, file);
        }
        mMediaPlayer.start();

        return 0;
    }

    /**
     * Looks up the system default ringtone. A non-empty file replaces that lookup with the file's
     * ringtone, and if the second lookup gives null nothing plays and -1 is returned. isLooping is
     * not applied on this path, and the ringtone plays on the ring stream.
     */
    private int playRingByRingtonePlayer(int isLooping, String file) {

        Uri uri = null;
        boolean soundPlaied = false;
        int ringtoneType = AudioManager.STREAM_RING;

        if (mContext == null) {
            Log.e("Un init this model");
            return -1;
        }

        Uri mDefaultUri = Settings.System.DEFAULT_RINGTONE_URI;
        mRingtonePlayer = RingtoneManager.getRingtone(mContext, mDefaultUri);

        if (file != null && !file.isEmpty()) {
            uri = Uri.parse(file);
            mRingtonePlayer = RingtoneManager.getRingtone(mContext, uri);
        }

        if (mRingtonePlayer != null) {
            Log.d("Play ringtone, uri is " + mDefaultUri);
            mRingtonePlayer.setStreamType(ringtoneType);
            mRingtonePlayer.play();
            soundPlaied = true;
        }

        if (soundPlaied) {
            return 0;
        }

        return -1;
    }

    // Send-receive mode 3 means receive only
    private boolean isNeedSendRtp(AudioParams audioParams) {
        return !isPreview(audioParams) && audioParams.sendrecv != 3;
    }

    /**
     * Null gives false; preview holds only when the flag equals ConstantsWrap.TRUE.
     */
    private boolean isPreview(AudioParams audioParams) {
        return (audioParams != null && audioParams.preview == ConstantsWrap.TRUE);
    }

    /**
     * Video uses the same rule as audio: sending needs neither preview nor receive-only mode 3.
     */
    private boolean isNeedSendRtp(VideoParams videoParams) {
        return !isPreview(videoParams) && videoParams.sendrecv != 3;
    }

    private boolean isPreview(VideoParams videoParams) {
        return (videoParams != null && videoParams.preview == ConstantsWrap.TRUE);
    }

    /**
     * Copies negotiated values from the wrapper; null in gives null out. cng becomes 96 when
     * getCng is nonzero and 0 otherwise, and that number goes to the engine's send codec call.
     */
    private AudioParams buildAudioParams(MediaParamsWrap mediaParams) {
        AudioParams audioParams = null;

        if (mediaParams == null) {
            return audioParams;
        }

        audioParams = new AudioParams();
        audioParams.remoteAddr = mediaParams.getRemote_ipaddr();
        audioParams.localPort = mediaParams.getLocal_rtp_port();
        audioParams.remotePort = mediaParams.getRemote_rtp_port();
        audioParams.codecName = mediaParams.getDec_name();
        audioParams.rxPt = mediaParams.getDec_payload();
        audioParams.ptime = mediaParams.getCodec_rate();
        audioParams.ecMode = mediaParams.getEcho_cancellation();
        if (mediaParams.getCng() != 0) {
            audioParams.cng = 96;
        } else {
            audioParams.cng = 0;
        }
        audioParams.vad = mediaParams.getVad();
        audioParams.agcSend = mediaParams.getAgc_send();
        audioParams.agcRecv = mediaParams.getAgc_recv();
        audioParams.agcTarget = mediaParams.getAgc_target();
        audioParams.filtForgetFactor = mediaParams.getFilter_forget_factor();
        audioParams.preview = mediaParams.getPreview();
        audioParams.sendrecv = mediaParams.getSend_recv();

        return audioParams;
    }

    /**
     * A max bitrate of 0 or less defaults to 2048. The minimum is 90 percent by integer math, and
     * the start rate equals the max: 1000 gives 900, and 2048 gives 18432 / 10 = 1843.
     * Unrecognized profile levels fall back to 352 by 288, the same as CIF. Camera 1 and 270
     * degrees are fixed, and NACK is kept only for H264.
     */
    private VideoParams buildVideoParams(MediaParamsWrap mediaParams) {
        VideoParams videoParams = null;
        int profileLevel = ProfileLevelWrap.PROFILE_LEVEL_CIF;

        if (mediaParams == null) {
            return videoParams;
        }

        videoParams = new VideoParams();

        videoParams.localPort = mediaParams.getLocal_rtp_videoport();
        videoParams.remotePort = mediaParams.getRemote_rtp_videoport();
        videoParams.rxPt = mediaParams.getVideo_dec_payload();
        videoParams.txPt = mediaParams.getVideo_enc_payload();
        videoParams.remoteAddr = mediaParams.getRemote_ipaddr();

        videoParams.plName = mediaParams.getVideo_dec_name();
        videoParams.maxbitRate = mediaParams.getVideo_max_br();
        if (videoParams.maxbitRate <= 0) {
            videoParams.maxbitRate = 2048;
        }
        videoParams.minbitRate = videoParams.maxbitRate * 9 / 10;
        videoParams.initbitRate = videoParams.maxbitRate;

        profileLevel = mediaParams.getProfile_level();

        if (ProfileLevelWrap.PROFILE_LEVEL_QCIF == profileLevel) {
            videoParams.width = 176;
            videoParams.height = 144;
        } else if (ProfileLevelWrap.PROFILE_LEVEL_QVGA == profileLevel) {
            videoParams.width = 320;
            videoParams.height = 240;
        } else if (ProfileLevelWrap.PROFILE_LEVEL_CIF == profileLevel) {
            videoParams.width = 352;
            videoParams.height = 288;
        } else if (ProfileLevelWrap.PROFILE_LEVEL_VGA == profileLevel) {
            videoParams.width = 640;
            videoParams.height = 480;
        } else if (ProfileLevelWrap.PROFILE_LEVEL_4CIF == profileLevel) {
            videoParams.width = 704;
            videoParams.height = 576;
        } else if (ProfileLevelWrap.PROFILE_LEVEL_720P == profileLevel) {
            videoParams.width = 1280;
            videoParams.height = 720;
        } else {
            videoParams.width = 352;
            videoParams.height = 288;
        }
        videoParams.frameRate = mediaParams.getFramerate();
        videoParams.cameraNum = 1;
        videoParams.degrees = 270;
        videoParams.mtu = mediaParams.getMtu();
        videoParams.hwEncAccelerate = mediaParams.getHw_enc_accelerate();
        videoParams.hwDecAccelerate = mediaParams.getHw_dec_accelerate();

        if ("H264".equals(videoParams.plName)) {
            videoParams.nack = mediaParams.getNack();
        } else {
            videoParams.nack = 0;
        }

        videoParams.tmmbr = mediaParams.getTmmbr();
        videoParams.colorEnh = mediaParams.getColor_enh();
        videoParams.imageQuality = mediaParams.getImage_quality();
        videoParams.package_mode = mediaParams.getPacketization_mode();
        videoParams.h264Profile = mediaParams.getH264_profile();
        // Maps the wrapper's integer level to the float form that ave_ViE_SetH264Param takes.
        videoParams.h264Level = MediaTools.getH264LevelMapsInt2Float(mediaParams.getH264_level());
        videoParams.h264Idr = mediaParams.getH264_idr();
        videoParams.h264RateControl = mediaParams.getH264_ratecontrol();
        videoParams.preview = mediaParams.getPreview();
        videoParams.sendrecv = mediaParams.getSend_recv();

        return videoParams;
    }

    /**
     * Returns the maximum cached by initModel, which stays 0 until then.
     */
    public int getVolumeMaxValue() {
        return mVolumeMax;
    }

    /**
     * Reads the live voice call stream volume; returns 0 when there is no audio manager.
     */
    public int getVolumeCurrentValue() {

        if (mAudioManager == null) {
            Log.e("bad params");
            return 0;
        }

        return mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * Reaches the private Ringtone field mLocalPlayer by reflection and sets looping on that
     * player. Any failure, such as a missing field or a null player, is caught and returns -1.
     */
    private int setRingtoneRepeat(Ringtone ringtone, boolean repeat) {

        try {
            Field fieldMediaPlayer = Ringtone.class.getDeclaredField("mLocalPlayer");
            fieldMediaPlayer.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) fieldMediaPlayer.get(ringtone);
            mediaPlayer.setLooping(repeat);
        } catch (Exception e) {
            Log.e("Catch an exception when set ringtone repeat: " + e);
            return -1;
        }

        return 0;
    }
}
