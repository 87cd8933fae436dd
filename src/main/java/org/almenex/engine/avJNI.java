/*
 * Declares the static native entry points that Java code in this package uses to reach native
 * code, covering codecs, channels, recording, tones, cameras and related settings, plus four
 * static forwarders that native code can call back into. Struct wrappers such as avcodecInfo call
 * the accessor natives with their stored native address and with themselves. They create their
 * native object through a new_ method and release it through the matching delete_ method. The
 * ave_VoE_ and ave_ViE_ groups are flat functions taking plain ints, strings, arrays and untyped
 * Objects, except where a wrapper's address is passed explicitly. A static initializer runs
 * swig_module_init when the class is first initialized, before any other method of the class runs.
 */
package org.almenex.engine;

/**
 * Every member is static and the class keeps no fields, so it serves only as a namespace for the
 * native bindings and the callback forwarders.
 */
public class avJNI {
    /**
     * Field accessors follow one pattern: a _get/_set pair per field taking the native address
     * (jarg1) and the owning wrapper (jarg1_), as avcodecInfo does with swigCPtr and this. Passing
     * the wrapper as well keeps it reachable for the whole call, so its finalize cannot free the
     * address while native code is using it.
     */
    public final static native int NetEQParams_bufLvFFBase_get(long jarg1, NetEQParams jarg1_);
    public final static native void NetEQParams_bufLvFFBase_set(long jarg1, NetEQParams jarg1_, int jarg2);
    /**
     * Passes a whole NetEQParams by its native address, with the wrapper alongside for the same
     * reachability reason as the accessors.
     */
    public final static native int ave_VoE_SetNetEQParams(long jarg1, NetEQParams jarg1_);
    /**
     * new_ returns the address of a newly created native object and delete_ takes such an address
     * back. A wrapper built from new_ owns that address and must hand it to delete_ at most once,
     * as avcodecInfo.delete arranges.
     */
    public final static native long new_NetEQParams();
    public final static native void delete_NetEQParams(long jarg1);
    /**
     * Read-only values with no setter and no object argument; nothing in this class caches them,
     * so each call goes to native code.
     */
    public final static native int MAX_TONEGENS_FREQ_TYPE_get();
    public final static native int MAX_TONEGENS_FRAGMENT_get();
    public final static native int TONE_PARAMS_DATA_mixNumber_get(long jarg1, TONE_PARAMS_DATA jarg1_);
    public final static native void TONE_PARAMS_DATA_mixNumber_set(long jarg1, TONE_PARAMS_DATA jarg1_, int jarg2);
    /**
     * Unlike the int fields, frequence travels as a long, the type this class uses for native
     * addresses, while setFrequence writes through two ints and, unlike the _set methods, returns
     * an int.
     */
    public final static native long TONE_PARAMS_DATA_frequence_get(long jarg1, TONE_PARAMS_DATA jarg1_);
    public final static native void TONE_PARAMS_DATA_frequence_set(long jarg1, TONE_PARAMS_DATA jarg1_, long jarg2);
    public final static native int TONE_PARAMS_DATA_setFrequence(long jarg1, TONE_PARAMS_DATA jarg1_, int jarg2, int jarg3);
    public final static native int TONE_PARAMS_DATA_duration_get(long jarg1, TONE_PARAMS_DATA jarg1_);
    public final static native void TONE_PARAMS_DATA_duration_set(long jarg1, TONE_PARAMS_DATA jarg1_, int jarg2);
    public final static native int TONE_PARAMS_DATA_combiType_get(long jarg1, TONE_PARAMS_DATA jarg1_);
    public final static native void TONE_PARAMS_DATA_combiType_set(long jarg1, TONE_PARAMS_DATA jarg1_, int jarg2);
    public final static native long new_TONE_PARAMS_DATA();
    public final static native void delete_TONE_PARAMS_DATA(long jarg1);
    /**
     * TONE_TABLE_DATA holds TONE_PARAMS_DATA entries: setToneParamsData takes an int plus a params
     * address and wrapper, while the toneParamsData_get/_set pair moves a single long.
     */
    public final static native int TONE_TABLE_DATA_setToneParamsData(long jarg1, TONE_TABLE_DATA jarg1_, int jarg2, long jarg3, TONE_PARAMS_DATA jarg3_);
    public final static native long TONE_TABLE_DATA_toneParamsData_get(long jarg1, TONE_TABLE_DATA jarg1_);
    public final static native void TONE_TABLE_DATA_toneParamsData_set(long jarg1, TONE_TABLE_DATA jarg1_, long jarg2, TONE_PARAMS_DATA jarg2_);
    public final static native long new_TONE_TABLE_DATA();
    public final static native void delete_TONE_TABLE_DATA(long jarg1);
    /**
     * The name field crosses as a Java String in both directions; every other avcodecInfo field is
     * an int.
     */
    public final static native String avcodecInfo_name_get(long jarg1, avcodecInfo jarg1_);
    public final static native void avcodecInfo_name_set(long jarg1, avcodecInfo jarg1_, String jarg2);
    public final static native int avcodecInfo_type_get(long jarg1, avcodecInfo jarg1_);
    public final static native void avcodecInfo_type_set(long jarg1, avcodecInfo jarg1_, int jarg2);
    public final static native int avcodecInfo_channel_get(long jarg1, avcodecInfo jarg1_);
    public final static native void avcodecInfo_channel_set(long jarg1, avcodecInfo jarg1_, int jarg2);
    public final static native int avcodecInfo_rate_get(long jarg1, avcodecInfo jarg1_);
    public final static native void avcodecInfo_rate_set(long jarg1, avcodecInfo jarg1_, int jarg2);
    public final static native int avcodecInfo_freq_get(long jarg1, avcodecInfo jarg1_);
    public final static native void avcodecInfo_freq_set(long jarg1, avcodecInfo jarg1_, int jarg2);
    public final static native int avcodecInfo_pacsize_get(long jarg1, avcodecInfo jarg1_);
    public final static native void avcodecInfo_pacsize_set(long jarg1, avcodecInfo jarg1_, int jarg2);
    public final static native long new_avcodecInfo();
    public final static native void delete_avcodecInfo(long jarg1);
    /**
     * Unlike the other natives, these two take the Java Callback object first and its address
     * second, and return nothing.
     */
    public final static native void Callback_director_connect(Callback obj, long cptr, boolean mem_own, boolean weak_global);
    public final static native void Callback_change_ownership(Callback obj, long cptr, boolean take_or_release);
    /**
     * Each Callback event has two natives with identical parameters, a plain form and a
     * SwigExplicitCallback form; only the plain names match the four static forwarders further
     * down.
     */
    public final static native int Callback_updateStats(long jarg1, Callback jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7);
    public final static native int Callback_updateStatsSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7);
    public final static native int Callback_requestKeyFrame(long jarg1, Callback jarg1_, int jarg2);
    public final static native int Callback_requestKeyFrameSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
    public final static native int Callback_videoChangeSize(long jarg1, Callback jarg1_, int jarg2, int jarg3, int jarg4);
    public final static native int Callback_videoChangeSizeSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3, int jarg4);
    public final static native int Callback_reportDtmf(long jarg1, Callback jarg1_, int jarg2, int jarg3, boolean jarg4);
    public final static native int Callback_reportDtmfSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3, boolean jarg4);
    public final static native long new_Callback();
    public final static native void delete_Callback(long jarg1);
    public final static native void setCallbackObject(long jarg1, Callback jarg1_);
    public final static native int ave_native_init();
    public final static native int ave_init(int jarg1);
    /**
     * ave_VoE_Create takes three untyped Object arguments and ave_ViE_Create takes two, so passing
     * the wrong kind of object compiles cleanly and can only fail inside native code.
     */
    public final static native int ave_VoE_Create(Object jarg1, Object jarg2, Object jarg3);
    public final static native int ave_VoE_Init();
    public final static native int ave_VoE_Terminate();
    public final static native int ave_VoE_Delete();
    public final static native int ave_VoE_NumOfCodecs();
    /**
     * Java strings are immutable, so jarg2 can only carry text into native code and nothing can
     * come back through it; ave_VoE_GetCodecs returns its results as a String array instead.
     */
    public final static native int ave_VoE_GetCodecString(int jarg1, String jarg2);
    public final static native String[] ave_VoE_GetCodecs();
    /**
     * The nine arguments are purely positional, so callers must match the native parameter order
     * exactly; Java checks only their types, and swapping two ints compiles without complaint.
     */
    public final static native int ave_VoE_SetSendCodecExt(int jarg1, String jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9);
    public final static native int ave_VoE_SetRecDynamicCodec(int jarg1, String jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7);
    public final static native int ave_VoE_SetSendCodec(int jarg1, int jarg2);
    /**
     * CreateChannel takes no argument here, while the video counterpart ave_ViE_CreateChannel
     * takes one int.
     */
    public final static native int ave_VoE_CreateChannel();
    public final static native int ave_VoE_DeleteChannel(int jarg1);
    public final static native int ave_VoE_SetCallback(int jarg1);
    public final static native int ave_VoE_SetLocalReceiver(int jarg1, int jarg2);
    public final static native int ave_VoE_SetSendDestination(int jarg1, int jarg2, String jarg3);
    /**
     * Start and Stop natives come in matching pairs (Listen, Playout, Send) with the same single
     * int argument.
     */
    public final static native int ave_VoE_StartListen(int jarg1);
    public final static native int ave_VoE_StartPlayout(int jarg1);
    public final static native int ave_VoE_StartSend(int jarg1);
    public final static native int ave_VoE_StopListen(int jarg1);
    public final static native int ave_VoE_StopPlayout(int jarg1);
    public final static native int ave_VoE_StopSend(int jarg1);
    public final static native int ave_VoE_StartPlayingFileLocally(int jarg1, String jarg2, int jarg3);
    public final static native int ave_VoE_SetSendTelephoneEventPayloadType(int jarg1, int jarg2);
    public final static native int ave_VoE_SendTelephoneEvent(int jarg1, int jarg2, int jarg3);
    public final static native int ave_VoE_SendDtmf(int jarg1, int jarg2, int jarg3, int jarg4);
    public final static native int ave_VoE_PlayDtmfTone(int jarg1);
    public final static native int ave_VoE_StartPlayingFileAsMicrophone(int jarg1, String jarg2, int jarg3);
    public final static native int ave_VoE_StopPlayingFileLocally(int jarg1);
    public final static native int ave_VoE_StopPlayingFileAsMicrophone(int jarg1);
    public final static native int ave_VoE_StartDebugRecording(String jarg1);
    public final static native int ave_VoE_StopDebugRecording();
    public final static native int ave_VoE_StartRecording(int jarg1, String jarg2);
    public final static native int ave_VoE_StopRecording(int jarg1);
    public final static native int ave_VoE_StartIncomingRTPDump(int jarg1, String jarg2);
    public final static native int ave_VoE_StopIncomingRTPDump(int jarg1);
    public final static native int ave_VoE_SetLoudspeakerStatus(int jarg1);
    /**
     * Keep the Spkeaker spelling as it is: a native method binds by its exact Java name, so
     * renaming this or its setter breaks the binding and the call throws UnsatisfiedLinkError.
     */
    public final static native int ave_VoE_GetSpkeakerVolume();
    public final static native int ave_VoE_SetSpkeakerVolume(int jarg1);
    public final static native int ave_VoE_SetAGCStatus(int jarg1);
    public final static native int ave_VoE_SetAGCStatusExt(int jarg1, int jarg2);
    public final static native int ave_VoE_SetNSStatus(int jarg1);
    public final static native int ave_VoE_SetECStatus(int jarg1, int jarg2);
    public final static native int ave_VoE_SetRxAGCStatus(int jarg1, int jarg2, int jarg3);
    public final static native int ave_VoE_SetTypingDetectionStatus(int jarg1);
    public final static native int ave_VoE_SetAMREncFormat(int jarg1, int jarg2);
    public final static native int ave_VoE_SetAMRDecFormat(int jarg1, int jarg2);
    public final static native int ave_VoE_SetAMRWbEncFormat(int jarg1, int jarg2);
    public final static native int ave_VoE_SetAMRWbDecFormat(int jarg1, int jarg2);
    public final static native int ave_VoE_IsMute(int jarg1);
    public final static native int ave_VoE_SetMute(int jarg1, int jarg2);
    public final static native int ave_VoE_SetDtmfPlayoutStatus(int jarg1, int jarg2);
    public final static native int ave_VoE_RingStart(int jarg1, int jarg2);
    public final static native int ave_VoE_RingStop();
    public final static native int ave_VoE_SetRingVolume(int jarg1);
    public final static native int ave_VoE_SetDelayOffset(int jarg1);
    /**
     * The multiparty pair exchanges a boolean, whereas most other Set natives in this group take
     * ints.
     */
    public final static native boolean ave_VoE_GetMultipartyCall();
    public final static native int ave_VoE_SetMultipartyCall(boolean jarg1);
    public final static native int ave_VoE_ToneStartEx(int jarg1);
    public final static native int ave_VoE_ToneStart(int jarg1, int jarg2);
    public final static native int ave_VoE_ToneStop();
    /**
     * Like SetNetEQParams, this takes a struct by address plus wrapper, here a TONE_TABLE_DATA,
     * after a leading int.
     */
    public final static native int ave_VoE_ToneStarts(int jarg1, long jarg2, TONE_TABLE_DATA jarg2_);
    public final static native int ave_VoE_SetSendTOS(int jarg1, int jarg2);
    public final static native int ave_VoE_EnableStereoChannelSwapping(int jarg1);
    public final static native int ave_VoE_EnableHighPassFilter(int jarg1);
    /**
     * EnableSRTPSend and EnableSRTPRecv share one shape: an int, six more ints, a byte array and a
     * boolean. The array is passed by reference, so changes made to it from another thread during
     * the call are visible to native code.
     */
    public final static native int ave_VoE_EnableSRTPSend(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, byte[] jarg8, boolean jarg9);
    public final static native int ave_VoE_DisableSRTPSend(int jarg1);
    public final static native int ave_VoE_EnableSRTPRecv(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, byte[] jarg8, boolean jarg9);
    public final static native int ave_VoE_DisableSRTPRecv(int jarg1);
    /**
     * Takes two untyped Objects, one fewer than ave_VoE_Create, with the same lack of compile-time
     * checking.
     */
    public final static native int ave_ViE_Create(Object jarg1, Object jarg2);
    public final static native int ave_ViE_Terminate();
    public final static native int ave_ViE_NumOfCodecs();
    public final static native int ave_ViE_GetCodecString(int jarg1, String jarg2);
    public final static native String[] ave_ViE_GetCodecs();
    public final static native int ave_ViE_SetReceiveCodec(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
    public final static native int ave_ViE_SetSendCodec(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
    /**
     * Unlike ave_VoE_CreateChannel, this takes an int argument.
     */
    public final static native int ave_ViE_CreateChannel(int jarg1);
    public final static native int ave_ViE_SetCallback(int jarg1);
    public final static native int ave_ViE_DeleteChannel(int jarg1);
    public final static native int ave_ViE_SetLocalReceiver(int jarg1, int jarg2);
    public final static native int ave_ViE_SetSendDestination(int jarg1, int jarg2, String jarg3);
    public final static native int ave_ViE_StartReceive(int jarg1);
    public final static native int ave_ViE_StartSend(int jarg1);
    public final static native int ave_ViE_StartRender(int jarg1);
    public final static native int ave_ViE_StopReceive(int jarg1);
    public final static native int ave_ViE_StopSend(int jarg1);
    public final static native int ave_ViE_StopRender(int jarg1);
    public final static native int ave_ViE_removeRemoteRenderer(int jarg1);
    public final static native int ave_ViE_StartIncomingRTPDump(int jarg1, String jarg2);
    public final static native int ave_ViE_StopIncomingRTPDump(int jarg1);
    public final static native int ave_ViE_StartRecording(int jarg1, String jarg2);
    public final static native int ave_ViE_StopRecording(int jarg1);
    public final static native int ave_ViE_StartDebugRecording(int jarg1, String jarg2);
    public final static native int ave_ViE_StopDebugRecording(int jarg1);
    public final static native int ave_ViE_StartMixer();
    public final static native int ave_ViE_StartPlayFile(String jarg1, int jarg2, int jarg3);
    public final static native int ave_ViE_StopPlayFile(int jarg1);
    /**
     * The renderer is passed as a plain Object, so its required type is enforced only in native
     * code.
     */
    public final static native int ave_ViE_AddRemoteRenderer(int jarg1, Object jarg2);
    public final static native int ave_ViE_ConnectCamera(int jarg1, int jarg2);
    /**
     * Disconect is spelled this way in the binding name, and the same exact-name rule as the
     * speaker volume methods applies.
     */
    public final static native int ave_ViE_DisconectCamera(int jarg1);
    public final static native int ave_ViE_StartCamera(int jarg1, int jarg2);
    public final static native int ave_ViE_StopCamera(int jarg1, int jarg2);
    public final static native int ave_ViE_GetCameraOrientation(int jarg1);
    public final static native int ave_ViE_H264PackageMode(int jarg1);
    /**
     * The only ave_ native here that returns void, so callers get no status value back from it.
     */
    public final static native void ave_ViE_SetVideoQuality(int jarg1);
    public final static native int ave_ViE_Resolution(int jarg1);
    /**
     * The only native in this class with a float parameter; the rest use ints, longs, booleans,
     * strings and arrays.
     */
    public final static native int ave_ViE_SetH264Param(int jarg1, float jarg2, int jarg3, int jarg4);
    public final static native int ave_ViE_SetRPSI(int jarg1);
    public final static native int ave_ViE_SetH264SPS(String jarg1, int jarg2);
    public final static native int ave_ViE_SetErrorCancel(int jarg1);
    public final static native int ave_ViE_SendIFrame(int jarg1);
    public final static native int ave_ViE_SetMtu(int jarg1, int jarg2);
    public final static native int ave_ViE_EnableNACK(int jarg1, int jarg2);
    public final static native int ave_ViE_EnablePLI(int jarg1, int jarg2);
    public final static native int ave_ViE_SetTMMBRStatus(int jarg1, int jarg2);
    /**
     * The Sett spelling is part of the binding name and must stay unchanged.
     */
    public final static native int ave_ViE_SettHybridNACKFECStatus(int jarg1, int jarg2, int jarg3, int jarg4);
    public final static native int ave_ViE_EnableFEC(int jarg1, int jarg2, int jarg3, int jarg4);
    public final static native int ave_ViE_SetFecCodec(int jarg1, int jarg2, int jarg3);
    public final static native int ave_ViE_SetKeyFrameRequestMethod(int jarg1, int jarg2);
    public final static native int ave_ViE_SetRembStatus(int jarg1, int jarg2, int jarg3);
    public final static native int ave_ViE_DynamicRateControl(int jarg1, int jarg2, int jarg3);
    public final static native int ave_ViE_EnableColorEnhancement(int jarg1, int jarg2);
    public final static native int ave_ViE_GetRenderSnapshot(int jarg1, String jarg2);
    public final static native int ave_ViE_SetRotation(int jarg1, int jarg2);
    /**
     * SetExternalEncoder and SetExternalDecoder have the same ten-argument shape, an int, an int,
     * a String and seven ints, so keeping both argument lists in step avoids swapped values.
     */
    public final static native int ave_ViE_SetExternalEncoder(int jarg1, int jarg2, String jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);
    public final static native int ave_ViE_SetExternalDecoder(int jarg1, int jarg2, String jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);

    // Called from native code to dispatch events to the Java Callback implementation.
    public static int SwigDirector_Callback_updateStats(Callback self, int channel, int framerate, int bitrate, int lost, int outFramerate, int outBitrate) {
      // Returns whatever the Callback implementation returns, unchanged. If self is null the call
      // throws NullPointerException back to the native caller.
      return self.updateStats(channel, framerate, bitrate, lost, outFramerate, outBitrate);
    }
    public static int SwigDirector_Callback_requestKeyFrame(Callback self, int channel) {
      // Same forwarding rule as above, with one int argument.
      return self.requestKeyFrame(channel);
    }
    public static int SwigDirector_Callback_videoChangeSize(Callback self, int channel, int width, int height) {
      // Forwards the three ints in the same order they arrive.
      return self.videoChangeSize(channel, width, height);
    }
    public static int SwigDirector_Callback_reportDtmf(Callback self, int channel, int dtmf, boolean isInband) {
      // The boolean is handed on as is, with no conversion.
      return self.reportDtmf(channel, dtmf, isInband);
    }

    /**
     * Private, so the static initializer below is its only caller.
     */
    private final static native void swig_module_init();
    
  static {
    // Runs once, during class initialization. If it throws, initialization fails and every later
    // use of avJNI throws NoClassDefFoundError.
    swig_module_init();
  }
}
