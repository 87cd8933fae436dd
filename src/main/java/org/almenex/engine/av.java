/*
 * Exposes the native voice (VoE) and video (ViE) engine as static Java methods. Each method passes
 * its arguments, in the same order, to the avJNI native method of the same name and returns that
 * method's result unchanged. The class holds no state and checks or converts no argument. The only
 * extra step is in the tone, NetEQ and callback methods, which pass each wrapper object together
 * with the pointer from its getCPtr. Results come back as a bare int, a String array, a boolean or
 * nothing, and the Java side enforces no call order between the methods.
 */
package org.almenex.engine;

// Static wrappers around the native voice (VoE) and video (ViE) engine calls.
public class av implements avConstants {

	/**
	 * Takes no arguments and returns the native int as is; nothing in Java records that it has
	 * run, so every call reaches native code again.
	 */
	public static int ave_native_init() {

		return avJNI.ave_native_init();
	}

	/**
	 * jvm and context are typed Object, so any reference compiles and the type the native side
	 * expects is not checked here; unlike ave_VoE_Create, no env argument is passed.
	 */
	public static int ave_ViE_Create(Object jvm, Object context) {

		return avJNI.ave_ViE_Create(jvm, context);
	}

	/**
	 * enableTrace is an int flag, forwarded without mapping to or from boolean.
	 */
	public static int ave_init(int enableTrace) {

		return avJNI.ave_init(enableTrace);
	}

	public static int ave_ViE_Terminate() {
		return avJNI.ave_ViE_Terminate();
	}

	/**
	 * vChannel goes to native code with no lookup or range check, so a stale or negative channel
	 * number, such as -1, is forwarded as -1.
	 */
	public static int ave_ViE_StartSend(int vChannel) {

		return avJNI.ave_ViE_StartSend(vChannel);
	}

	public static int ave_ViE_StopRender(int vChannel) {

		return avJNI.ave_ViE_StopRender(vChannel);
	}

	public static int ave_ViE_StopSend(int vChannel) {

		return avJNI.ave_ViE_StopSend(vChannel);
	}

	public static int ave_ViE_StartReceive(int vChannel) {

		return avJNI.ave_ViE_StartReceive(vChannel);
	}

	public static int ave_ViE_StopReceive(int vChannel) {

		return avJNI.ave_ViE_StopReceive(vChannel);
	}

	/**
	 * The int returned is passed back unchanged; Java keeps no record linking it to the
	 * voiceChannel argument.
	 */
	public static int ave_ViE_CreateChannel(int voiceChannel) {
		return avJNI.ave_ViE_CreateChannel(voiceChannel);
	}

	public static int ave_ViE_DeleteChannel(int vChannel) {
		return avJNI.ave_ViE_DeleteChannel(vChannel);
	}

	public static int ave_ViE_SetLocalReceiver(int vChannel, int rport) {
		return avJNI.ave_ViE_SetLocalReceiver(vChannel, rport);
	}

	/**
	 * Channel, port and address are kept in this order for the native call; ip is a String that is
	 * neither parsed nor validated here.
	 */
	public static int ave_ViE_SetSendDestination(int vChannel, int port,
			String ip) {
		return avJNI.ave_ViE_SetSendDestination(vChannel, port, ip);
	}


	/**
	 * plType comes right after codecNum here, but ave_ViE_SetSendCodec takes it last; all of these
	 * are ints, so swapping the order when moving between the two still compiles and sends wrong
	 * values.
	 */
	public static int ave_ViE_SetReceiveCodec(int vChannel, int codecNum,
											  int plType, int intbitRate, int maxbitRate, int width, int height,
											  int frameRate) {

		return avJNI.ave_ViE_SetReceiveCodec(vChannel, codecNum, plType, intbitRate, maxbitRate, width,
				height, frameRate);
	}

	/**
	 * The order is codecNum, intbitRate, maxbitRate, width, height, frameRate, plType, and it must
	 * match the avJNI declaration position by position.
	 */
	public static int ave_ViE_SetSendCodec(int vChannel, int codecNum,
			int intbitRate, int maxbitRate, int widht, int height,
			int frameRate, int plType) {

		return avJNI.ave_ViE_SetSendCodec(vChannel, codecNum, intbitRate,
				maxbitRate, widht, height, frameRate, plType);
	}

	/**
	 * Returns the array produced by native code without copying or filtering; a null or empty
	 * result reaches the caller as is.
	 */
	public static String[] ave_ViE_GetCodecs() {

		return avJNI.ave_ViE_GetCodecs();

	}

	/**
	 * videoSurface is an untyped Object, so the compiler cannot catch a wrong surface type.
	 */
	public static int ave_ViE_AddRemoteRenderer(int vChannel, Object videoSurface) {

		return avJNI.ave_ViE_AddRemoteRenderer(vChannel, videoSurface);
	}

	public static int ave_ViE_removeRemoteRenderer(int vChannel) {

		return avJNI.ave_ViE_removeRemoteRenderer(vChannel);
	}

	public static int ave_ViE_StartRender(int vChannel) {

		return avJNI.ave_ViE_StartRender(vChannel);
	}

	/**
	 * Takes no channel, unlike the render and send calls around it.
	 */
	public static int ave_ViE_StartMixer() {

		return avJNI.ave_ViE_StartMixer();
	}

	/**
	 * captureNum selects the capture device for the channel; it is forwarded like the cameraNum of
	 * ave_ViE_StartCamera, with no mapping between the two.
	 */
	public static int ave_ViE_ConnectCamera(int vChannel, int captureNum) {

		return avJNI.ave_ViE_ConnectCamera(vChannel, captureNum);
	}

	public static int ave_ViE_DisconectCamera(int vChannel) {

		return avJNI.ave_ViE_DisconectCamera(vChannel);
	}

	public static int ave_ViE_StartCamera(int vChannel, int cameraNum) {

		return avJNI.ave_ViE_StartCamera(vChannel, cameraNum);

	}

	/**
	 * Keyed by cameraId rather than by channel, unlike the connect and start calls; force is an
	 * int flag forwarded as is.
	 */
	public static int ave_ViE_StopCamera(int cameraId, int force) {
		return avJNI.ave_ViE_StopCamera(cameraId, force);

	}

	public static int ave_ViE_GetCameraOrientation(int cameraId) {

		return avJNI.ave_ViE_GetCameraOrientation(cameraId);
	}

	/**
	 * degrees is not normalised in Java, so 450 is forwarded as 450, not 90.
	 */
	public static int ave_ViE_SetRotation(int cameraId, int degrees) {

		return avJNI.ave_ViE_SetRotation(cameraId, degrees);
	}

	/**
	 * The only video wrapper with a void result, so a caller cannot tell from here whether the
	 * setting took effect.
	 */
	public static void ave_ViE_SetVideoQuality(int quality) {

		avJNI.ave_ViE_SetVideoQuality(quality);
	}

	/**
	 * This method and ave_ViE_SetExternalEncoder share an identical parameter list; hwAccelerate
	 * is an int flag, and the bitrate limits are forwarded without checking that minBitrate is at
	 * most maxBitrate.
	 */
	public static int ave_ViE_SetExternalDecoder(int vChannel, int PlType,
			String codecName, int intBitrate, int maxBitrate, int minBitrate,
			int width, int height, int frameRate, int hwAccelerate) {

		return avJNI.ave_ViE_SetExternalDecoder(vChannel, PlType, codecName,
				intBitrate, maxBitrate, minBitrate, width, height, frameRate,
				hwAccelerate);
	}

	public static int ave_ViE_SetExternalEncoder(int vChannel, int PlType,
			String codecName, int intBitrate, int maxBitrate, int minBitrate,
			int width, int height, int frameRate, int hwAccelerate) {

		return avJNI.ave_ViE_SetExternalEncoder(vChannel, PlType, codecName,
				intBitrate, maxBitrate, minBitrate, width, height, frameRate,
				hwAccelerate);
	}

	public static int ave_ViE_EnableNACK(int vChannel, int off_on) {

		return avJNI.ave_ViE_EnableNACK(vChannel, off_on);
	}

	public static int ave_ViE_EnablePLI(int vChannel, int enable) {

		return avJNI.ave_ViE_EnablePLI(vChannel, enable);
	}

	public static int ave_ViE_SetCallback(int vChannel) {

		return avJNI.ave_ViE_SetCallback(vChannel);
	}

	/**
	 * The file name String goes to native code as given; no path checks happen in Java.
	 */
	public static int ave_ViE_StartIncomingRTPDump(int videoChannel,
			String fileNane) {

		return avJNI.ave_ViE_StartIncomingRTPDump(videoChannel, fileNane);
	}

	public static int ave_ViE_StopIncomingRTPDump(int videoChannel) {
		return avJNI.ave_ViE_StopIncomingRTPDump(videoChannel);
	}

	public static int ave_ViE_StartRecording(int vChannel, String fileNane) {
		return avJNI.ave_ViE_StartRecording(vChannel, fileNane);

	}

	public static int ave_ViE_StopRecording(int vChannel) {
		return avJNI.ave_ViE_StopRecording(vChannel);
	}

	/**
	 * The file name comes before the channel here, the reverse of the other file calls, and loop
	 * is an int flag.
	 */
	public static int ave_ViE_StartPlayFile(String FileNane, int vChannel,
			int loop) {
		return avJNI.ave_ViE_StartPlayFile(FileNane, vChannel, loop);

	}

	/**
	 * Stopping is keyed by fileID, not by the channel passed to ave_ViE_StartPlayFile.
	 */
	public static int ave_ViE_StopPlayFile(int fileID) {

		return avJNI.ave_ViE_StopPlayFile(fileID);
	}

	public static int ave_ViE_StartDebugRecording(int vChannel,
			String identifience) {

		return avJNI.ave_ViE_StartDebugRecording(vChannel, identifience);
	}

	public static int ave_ViE_StopDebugRecording(int vChannel) {
		return avJNI.ave_ViE_StopDebugRecording(vChannel);
	}

	public static int ave_ViE_GetRenderSnapshot(int vChannel, String fileNane) {

		return avJNI.ave_ViE_GetRenderSnapshot(vChannel, fileNane);
	}

	public static int ave_ViE_GetCodecString(int Index, String codecName) {
		return avJNI.ave_ViE_GetCodecString(Index, codecName);
	}

	public static int ave_ViE_NumOfCodecs() {
		return avJNI.ave_ViE_NumOfCodecs();
	}

	/**
	 * Receiver and sender REMB flags are separate int arguments, so one direction can be turned on
	 * without the other.
	 */
	public static int ave_ViE_SetRembStatus(int vChannel, int enableReceiver,
			int enableSender) {
		return avJNI.ave_ViE_SetRembStatus(vChannel, enableReceiver, enableSender);

	}

	public static int ave_ViE_SetTMMBRStatus(int vChannel, int tmmbrEnable) {
		return avJNI.ave_ViE_SetTMMBRStatus(vChannel, tmmbrEnable);

	}

	/**
	 * The RED and FEC payload types are forwarded with the protection flag in one call;
	 * ave_ViE_EnableFEC and ave_ViE_SetFecCodec take the same two types through separate entry
	 * points.
	 */
	public static int ave_ViE_SettHybridNACKFECStatus(int vChannel,
			int sProtectionEnable, int payloadTypeRed, int payloadTypeFEC) {
		return avJNI.ave_ViE_SettHybridNACKFECStatus(vChannel,
				sProtectionEnable, payloadTypeRed, payloadTypeFEC);

	}

	public static int ave_ViE_EnableFEC(int vChannel, int enable, int Red,
			int FecType) {

		return avJNI.ave_ViE_EnableFEC(vChannel, enable, Red, FecType);
	}

	public static int ave_ViE_SetFecCodec(int vChannel, int Red, int FecType) {

		return avJNI.ave_ViE_SetFecCodec(vChannel, Red, FecType);
	}

	public static int ave_ViE_SendIFrame(int vChannel) {
		return avJNI.ave_ViE_SendIFrame(vChannel);
	}

	/**
	 * level is a float, the only floating-point parameter in this class; idrInterval, profile and
	 * rateControl are ints.
	 */
	public static int ave_ViE_SetH264Param(int idrInterval, float level,
			int profile, int rateControl) {

		return avJNI.ave_ViE_SetH264Param(idrInterval, level, profile,
				rateControl);
	}

	public static int ave_ViE_SetRPSI(int set) {

		return avJNI.ave_ViE_SetRPSI(set);
	}

	/**
	 * The length is passed separately rather than taken from SPS.length(), so the caller keeps the
	 * two consistent; a 10-character String with sps_len 8 is forwarded exactly as given.
	 */
	public static int ave_ViE_SetH264SPS(String SPS, int sps_len) {

		return avJNI.ave_ViE_SetH264SPS(SPS, sps_len);
	}

	public static int ave_ViE_EnableColorEnhancement(int vChannel, int enable) {

		return avJNI.ave_ViE_EnableColorEnhancement(vChannel, enable);
	}

	public static int ave_ViE_SetErrorCancel(int mode) {

		return avJNI.ave_ViE_SetErrorCancel(mode);
	}

	/**
	 * maxBitrate and minBitrate are forwarded in that order with no check that max is at least
	 * min.
	 */
	public static int ave_ViE_DynamicRateControl(int mode, int maxBitrate,
			int minBitrate) {

		return avJNI.ave_ViE_DynamicRateControl(mode, maxBitrate, minBitrate);
	}

	public static int ave_ViE_Resolution(int mode) {

		return avJNI.ave_ViE_Resolution(mode);
	}

	public static int ave_ViE_SetMtu(int vChannel, int mtu) {

		return avJNI.ave_ViE_SetMtu(vChannel, mtu);
	}

	/**
	 * Unlike most video calls, this one takes the channel as videoChannel, but it is used the same
	 * way: forwarded first and unchecked.
	 */
	public static int ave_ViE_SetKeyFrameRequestMethod(int videoChannel,
			int method) {
		return avJNI.ave_ViE_SetKeyFrameRequestMethod(videoChannel, method);

	}
	public static int ave_ViE_H264PackageMode(int mode) {
		return avJNI.ave_ViE_H264PackageMode(mode);
	}

	/**
	 * Three untyped Objects are passed, one more than ave_ViE_Create, which takes no env.
	 */
	public static int ave_VoE_Create(Object javaVM, Object env, 
			Object context) {

		return avJNI.ave_VoE_Create(javaVM, env, context);
	}

	public static int ave_VoE_Delete() {
		return avJNI.ave_VoE_Delete();
	}

	public static int ave_VoE_Init() {
		return avJNI.ave_VoE_Init();
	}

	public static int ave_VoE_Terminate() {

		return avJNI.ave_VoE_Terminate();
	}

	/**
	 * Takes no arguments and returns the native int; the channel-based VoE calls below take an int
	 * vChannel, and Java keeps no mapping between the two.
	 */
	public static int ave_VoE_CreateChannel() {

		return avJNI.ave_VoE_CreateChannel();
	}

	public static int ave_VoE_DeleteChannel(int vChannel) {

		return avJNI.ave_VoE_DeleteChannel(vChannel);
	}

	public static int ave_VoE_SetLocalReceiver(int vChannel, int port) {

		return avJNI.ave_VoE_SetLocalReceiver(vChannel, port);
	}

	public static int ave_VoE_SetSendDestination(int vChannel, int port,
			String IPaddr) {

		return avJNI.ave_VoE_SetSendDestination(vChannel, port, IPaddr);
	}

	public static int ave_VoE_StartListen(int vChannel) {

		return avJNI.ave_VoE_StartListen(vChannel);
	}

	public static int ave_VoE_StartPlayout(int vChannel) {

		return avJNI.ave_VoE_StartPlayout(vChannel);
	}

	/**
	 * The multiparty setting crosses as a boolean in both directions, while most other VoE flags
	 * here are ints.
	 */
	public static int ave_VoE_SetMultipartyCall(boolean multpartyCall) {
		return avJNI.ave_VoE_SetMultipartyCall(multpartyCall);
	}
	public static boolean ave_VoE_GetMultipartyCall(){
		return avJNI.ave_VoE_GetMultipartyCall();
	}
	
	public static int ave_VoE_StartSend(int vChannel) {

		return avJNI.ave_VoE_StartSend(vChannel);
	}

	public static int ave_VoE_StopListen(int vChannel) {

		return avJNI.ave_VoE_StopListen(vChannel);
	}

	public static int ave_VoE_StopPlayout(int vChannel) {

		return avJNI.ave_VoE_StopPlayout(vChannel);
	}

	public static int ave_VoE_StopSend(int vChannel) {

		return avJNI.ave_VoE_StopSend(vChannel);
	}

	/**
	 * Volume is read and written as a plain int with no range check in Java.
	 */
	public static int ave_VoE_GetSpkeakerVolume() {

		return avJNI.ave_VoE_GetSpkeakerVolume();
	}

	public static int ave_VoE_SetSpkeakerVolume(int volume) {

		return avJNI.ave_VoE_SetSpkeakerVolume(volume);
	}

	public static int ave_VoE_SetLoudspeakerStatus(int enable) {

		return avJNI.ave_VoE_SetLoudspeakerStatus(enable);
	}

	public static int ave_VoE_StartPlayingFileLocally(int vChannel,
			String fileName, int loop) {

		return avJNI.ave_VoE_StartPlayingFileLocally(vChannel, fileName, loop);
	}

	public static int ave_VoE_StopPlayingFileLocally(int vChannel) {

		return avJNI.ave_VoE_StopPlayingFileLocally(vChannel);
	}

	/**
	 * fileName and loop are forwarded just as in ave_VoE_StartPlayingFileLocally; only the native
	 * method differs.
	 */
	public static int ave_VoE_StartPlayingFileAsMicrophone(int vChannel,
			String fileName, int loop) {

		return avJNI.ave_VoE_StartPlayingFileAsMicrophone(vChannel, fileName,
				loop);
	}

	public static int ave_VoE_StopPlayingFileAsMicrophone(int vChannel) {

		return avJNI.ave_VoE_StopPlayingFileAsMicrophone(vChannel);
	}

	public static int ave_VoE_NumOfCodecs() {
		return avJNI.ave_VoE_NumOfCodecs();

	}

	public static String[] ave_VoE_GetCodecs() {

		return avJNI.ave_VoE_GetCodecs();
	}

	public static int ave_VoE_SetSendCodec(int vChannel, int index) {

		return avJNI.ave_VoE_SetSendCodec(vChannel, index);
	}

	/**
	 * Echo control takes an enable flag and a mode in one call, with no channel argument.
	 */
	public static int ave_VoE_SetECStatus(int enable, int aecMode) {

		return avJNI.ave_VoE_SetECStatus(enable, aecMode);
	}

	/**
	 * Unlike ave_VoE_SetAGCStatus and ave_VoE_SetAGCStatusExt, this AGC setter takes a channel.
	 */
	public static int ave_VoE_SetRxAGCStatus(int vChannel, int mode,
			int level) {

		return avJNI.ave_VoE_SetRxAGCStatus(vChannel, mode, level);
	}

	public static int ave_VoE_SetAGCStatus(int enable) {

		return avJNI.ave_VoE_SetAGCStatus(enable);
	}

	public static int ave_VoE_SetAGCStatusExt(int mode, int level1) {

		return avJNI.ave_VoE_SetAGCStatusExt(mode, level1);
	}

	public static int ave_VoE_SetNSStatus(int mode) {

		return avJNI.ave_VoE_SetNSStatus(mode);
	}

	public static int ave_VoE_StartDebugRecording(String fileName) {

		return avJNI.ave_VoE_StartDebugRecording(fileName);
	}

	public static int ave_VoE_StopDebugRecording() {

		return avJNI.ave_VoE_StopDebugRecording();
	}

	public static int ave_VoE_StartIncomingRTPDump(int vChannel, String fileNane) {

		return avJNI.ave_VoE_StartIncomingRTPDump(vChannel, fileNane);
	}

	/**
	 * i is forwarded as the first native argument and DTMFPT as the second, with no interpretation
	 * here.
	 */
	public static int ave_VoE_SetSendTelephoneEventPayloadType(int i,
			int DTMFPT) {

		return avJNI.ave_VoE_SetSendTelephoneEventPayloadType(i, DTMFPT);
	}

	/**
	 * ave_VoE_SendDtmf takes the same values plus an rfc2833Payload argument between the key and
	 * the outband flag.
	 */
	public static int ave_VoE_SendTelephoneEvent(int vChannel, int DTMFKey,
			int outband) {
		return avJNI.ave_VoE_SendTelephoneEvent(vChannel, DTMFKey,
				outband);
	}

	public static int ave_VoE_StopIncomingRTPDump(int vChannel) {

		return avJNI.ave_VoE_StopIncomingRTPDump(vChannel);
	}

	// AMR Code
	public static int ave_VoE_SetAMREncFormat(int vChannel, int modeBO) {

		// modeBO is forwarded unchanged; the encoder and decoder, narrow and wideband formats each
		// have their own wrapper below.
		return avJNI.ave_VoE_SetAMREncFormat(vChannel, modeBO);
	}

	public static int ave_VoE_SetAMRWbEncFormat(int vChannel, int modeBO) {

		return avJNI.ave_VoE_SetAMRWbEncFormat(vChannel, modeBO);
	}

	public static int ave_VoE_SetAMRDecFormat(int vChannel, int modeBO) {

		return avJNI.ave_VoE_SetAMRDecFormat(vChannel, modeBO);
	}

	public static int ave_VoE_SetAMRWbDecFormat(int vChannel, int modeBO) {

		return avJNI.ave_VoE_SetAMRWbDecFormat(vChannel, modeBO);
	}

	// Mute
	public static int ave_VoE_SetMute(int vChannel, int enable) {

		return avJNI.ave_VoE_SetMute(vChannel, enable);
	}

	public static int ave_VoE_GetCodecString(int index, String codecName) {
		return avJNI.ave_VoE_GetCodecString(index, codecName);

	}

	/**
	 * Compared with ave_VoE_SetRecDynamicCodec, this call adds comfortNoisePayloadType and vad
	 * after channels; all nine values are forwarded positionally.
	 */
	public static int ave_VoE_SetSendCodecExt(int vChannel, String plName,
			int plType, int plFrequency, int pacsize, int rate, int channels,
			int comfortNoisePayloadType, int vad) {

		return avJNI.ave_VoE_SetSendCodecExt(vChannel, plName, plType,
				plFrequency, pacsize, rate, channels, comfortNoisePayloadType, vad);
	}

	public static int ave_VoE_SetRecDynamicCodec(int vChannel, String plName,
			int plType, int plFrequency, int pacsize, int rate, int channels) {
		return avJNI.ave_VoE_SetRecDynamicCodec(vChannel, plName, plType,
				plFrequency, pacsize, rate, channels);

	}

	/**
	 * DSCP is an int forwarded without range checking.
	 */
	public static int ave_VoE_SetSendTOS(int vChannel, int DSCP) {
		return avJNI.ave_VoE_SetSendTOS(vChannel, DSCP);

	}

	public static int ave_VoE_SendDtmf(int vChannel, int DTMFKey,
			int rfc2833Payload, int outband) {
		return avJNI.ave_VoE_SendDtmf(vChannel, DTMFKey, rfc2833Payload,
				outband);

	}

	public static int ave_VoE_SetDtmfPlayoutStatus(int vChannel, int availble) {

		return avJNI.ave_VoE_SetDtmfPlayoutStatus(vChannel, availble);
	}

	/**
	 * Mute state comes back as an int, not a boolean, so callers must read the native code's value
	 * convention.
	 */
	public static int ave_VoE_IsMute(int channel) {
		return avJNI.ave_VoE_IsMute(channel);

	}

	// tone_control
	public static int ave_VoE_ToneStop() {
		return avJNI.ave_VoE_ToneStop();

	}

	public static int ave_VoE_ToneStart(int type, int country) {
		return avJNI.ave_VoE_ToneStart(type,country);

	}
	public static int ave_VoE_ToneStarts(int type, TONE_TABLE_DATA infData) {
		// Passes both the pointer from TONE_TABLE_DATA.getCPtr and infData itself; because infData
		// is a call argument, the wrapper object stays reachable until the native call returns.
		return avJNI.ave_VoE_ToneStarts(type,TONE_TABLE_DATA.getCPtr(infData),infData);

	}
	public static int ave_VoE_ToneStartEx(int type){
		return avJNI.ave_VoE_ToneStartEx(type);
	}
	// ring_control

	public static int ave_VoE_RingStart(int mode, int once) {
		// mode and once are int values forwarded without checking.
		return avJNI.ave_VoE_RingStart(mode, once);
	}

	public static int ave_VoE_SetRingVolume(int volume) {

		return avJNI.ave_VoE_SetRingVolume(volume);
	}

	public static int ave_VoE_RingStop() {

		return avJNI.ave_VoE_RingStop();
	}

	public static int ave_VoE_EnableHighPassFilter(int enable) {
		return avJNI.ave_VoE_EnableHighPassFilter(enable);
	}
	
	public static int ave_VoE_EnableStereoChannelSwapping(int enable) {
		return avJNI.ave_VoE_EnableStereoChannelSwapping(enable);
	}

	/**
	 * offset may be any int, including a negative one; nothing clamps it in Java.
	 */
	public static int ave_VoE_SetDelayOffset(int offset) {
		return avJNI.ave_VoE_SetDelayOffset(offset);
	}

	public static int ave_VoE_SetTypingDetectionStatus(int enable) {
		return avJNI.ave_VoE_SetTypingDetectionStatus(enable);
	}

	public static int ave_VoE_StartRecording(int vChannel, String Filename) {
		return avJNI.ave_VoE_StartRecording(vChannel, Filename);
	}

	public static int ave_VoE_StopRecording(int vChannel) {
		return avJNI.ave_VoE_StopRecording(vChannel);
	}

	public static int ave_VoE_PlayDtmfTone(int tone) {
		return avJNI.ave_VoE_PlayDtmfTone(tone);
	}

	public static int ave_VoE_SetNetEQParams(NetEQParams neteq) {
		// Follows the same pattern as the tone table: the pointer from NetEQParams.getCPtr is sent
		// along with the neteq object.
		return avJNI.ave_VoE_SetNetEQParams(NetEQParams.getCPtr(neteq), neteq);
	}
	public static int ave_VoE_EnableSRTPSend(int channel,int cipherTp, int cipherKeyLength,
			int authType,
			int authKeyLength,
			int authTagLength,
			int tlr,
			byte[] key,
			boolean useForRTCP){
		// The key bytes and the six numeric cipher and auth settings go to native code in one
		// call; nothing checks key.length against cipherKeyLength.
		return avJNI.ave_VoE_EnableSRTPSend(channel, cipherTp, cipherKeyLength, authType, authKeyLength, authTagLength, tlr, key, useForRTCP);
	}
	public static int ave_VoE_DisableSRTPSend(int channel){
		return avJNI.ave_VoE_DisableSRTPSend(channel);
	}
	public static int ave_VoE_EnableSRTPRecv(int channel,int cipherTp, int cipherKeyLength,
			int authType,
			int authKeyLength,
			int authTagLength,
			int tlr,
			byte[] key,
			boolean useForRTCP){
		// Receive uses the same parameter list as ave_VoE_EnableSRTPSend; each direction has its
		// own enable and disable entry.
		return avJNI.ave_VoE_EnableSRTPRecv(channel, cipherTp, cipherKeyLength, authType, authKeyLength, authTagLength, tlr, key, useForRTCP);
	}
	public static int ave_VoE_DisableSRTPRecv(int channel){
		return avJNI.ave_VoE_DisableSRTPRecv(channel);
	}
	public static int ave_VoE_SetCallback(int vChannel){
		return avJNI.ave_VoE_SetCallback(vChannel);
	}
	public static void setCallbackObject(Callback callback){
		// Registers the callback by passing its native pointer and the Callback object together;
		// unlike the other wrappers, this method returns nothing.
		avJNI.setCallbackObject(Callback.getCPtr(callback), callback);
	}
}
