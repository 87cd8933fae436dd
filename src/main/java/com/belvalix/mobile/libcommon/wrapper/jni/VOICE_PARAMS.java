/*
 * Wraps a native record held behind a long pointer and exposes each of its fields as a Java getter
 * and setter pair. Each accessor forwards to the matching static method on sipJNI. The no-argument
 * constructor gets a new record from sipJNI and marks it owned, while the protected constructor
 * wraps an existing pointer with or without ownership. delete(), also reached from finalize(),
 * frees the record only when owned and then zeroes the pointer, so every accessor called
 * afterwards forwards 0. No value is kept or checked on the Java side: each get and each set goes
 * through sipJNI.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class VOICE_PARAMS {
  /**
   * Address of the native record, or 0 after delete() has run or when the wrapper was built with
   * 0. It is this object's only link to the record and is the first argument of every sipJNI call
   * here.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the record; delete() frees it only in that case. Protected,
   * so a subclass or another class in this package can give up or take ownership before delete()
   * runs.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing pointer without allocating anything. Pass cMemoryOwn true only if this
   * object should free the record, since two owning wrappers of one pointer would each call
   * delete_VOICE_PARAMS on it.
   */
  protected VOICE_PARAMS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper for passing to sipJNI. A null wrapper gives 0, and so does a deleted one,
   * because delete() zeroes the field.
   */
  protected static long getCPtr(VOICE_PARAMS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the garbage collector reclaims an unreachable wrapper, so an owned record is still
   * freed if delete() was never called. If delete() already ran, the pointer is 0 and this does
   * nothing.
   */
  protected void finalize() {
	  delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both see a nonzero
   * pointer and free it twice. Repeat calls do nothing because the second call sees 0. For an
   * unowned wrapper only the pointer is dropped, and the record stays with its owner.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
    	  // Cleared before the native free. If delete_VOICE_PARAMS throws, the pointer stays set,
    	  // but a later delete() skips the free instead of repeating it.
    	  swigCMemOwn = false;
        sipJNI.delete_VOICE_PARAMS(swigCPtr);
      }
      // Zeroed whether or not the wrapper owned the record, so getCPtr and every accessor now hand
      // 0 to sipJNI.
      swigCPtr = 0;
    }
  }

  /**
   * Each int setter hands value to sipJNI unchanged, together with the pointer and this. No range
   * check, rounding or default is applied here, so any limits on these fields are up to sipJNI.
   */
  public void setLocal_rtp_port(int value) {
    sipJNI.VOICE_PARAMS_local_rtp_port_set(swigCPtr, this, value);
  }

  /**
   * Getters keep no Java copy; each call asks sipJNI again rather than returning a cached field,
   * so repeated reads each make a fresh call.
   */
  public int getLocal_rtp_port() {
    return sipJNI.VOICE_PARAMS_local_rtp_port_get(swigCPtr, this);
  }

  public void setLocal_rtp_videoport(int value) {
    sipJNI.VOICE_PARAMS_local_rtp_videoport_set(swigCPtr, this, value);
  }

  public int getLocal_rtp_videoport() {
    return sipJNI.VOICE_PARAMS_local_rtp_videoport_get(swigCPtr, this);
  }

  public void setLocal_rtcp_port(int value) {
    sipJNI.VOICE_PARAMS_local_rtcp_port_set(swigCPtr, this, value);
  }

  public int getLocal_rtcp_port() {
    return sipJNI.VOICE_PARAMS_local_rtcp_port_get(swigCPtr, this);
  }

  public void setLocal_rtcp_videoport(int value) {
    sipJNI.VOICE_PARAMS_local_rtcp_videoport_set(swigCPtr, this, value);
  }

  public int getLocal_rtcp_videoport() {
    return sipJNI.VOICE_PARAMS_local_rtcp_videoport_get(swigCPtr, this);
  }

  public void setRemote_rtp_port(int value) {
    sipJNI.VOICE_PARAMS_remote_rtp_port_set(swigCPtr, this, value);
  }

  public int getRemote_rtp_port() {
    return sipJNI.VOICE_PARAMS_remote_rtp_port_get(swigCPtr, this);
  }

  public void setRemote_rtp_videoport(int value) {
    sipJNI.VOICE_PARAMS_remote_rtp_videoport_set(swigCPtr, this, value);
  }

  public int getRemote_rtp_videoport() {
    return sipJNI.VOICE_PARAMS_remote_rtp_videoport_get(swigCPtr, this);
  }

  public void setRemote_rtcp_port(int value) {
    sipJNI.VOICE_PARAMS_remote_rtcp_port_set(swigCPtr, this, value);
  }

  public int getRemote_rtcp_port() {
    return sipJNI.VOICE_PARAMS_remote_rtcp_port_get(swigCPtr, this);
  }

  public void setRemote_rtcp_videoport(int value) {
    sipJNI.VOICE_PARAMS_remote_rtcp_videoport_set(swigCPtr, this, value);
  }

  public int getRemote_rtcp_videoport() {
    return sipJNI.VOICE_PARAMS_remote_rtcp_videoport_get(swigCPtr, this);
  }

  /**
   * The enc_ and dec_ pairs are set separately, and nothing in this class keeps them equal, so a
   * caller that needs both to match must set both.
   */
  public void setEnc_payload(int value) {
    sipJNI.VOICE_PARAMS_enc_payload_set(swigCPtr, this, value);
  }

  public int getEnc_payload() {
    return sipJNI.VOICE_PARAMS_enc_payload_get(swigCPtr, this);
  }

  public void setDec_payload(int value) {
    sipJNI.VOICE_PARAMS_dec_payload_set(swigCPtr, this, value);
  }

  public int getDec_payload() {
    return sipJNI.VOICE_PARAMS_dec_payload_get(swigCPtr, this);
  }

  public void setDtmf_payload(int value) {
    sipJNI.VOICE_PARAMS_dtmf_payload_set(swigCPtr, this, value);
  }

  public int getDtmf_payload() {
    return sipJNI.VOICE_PARAMS_dtmf_payload_get(swigCPtr, this);
  }

  public void setVideo_enc_payload(int value) {
    sipJNI.VOICE_PARAMS_video_enc_payload_set(swigCPtr, this, value);
  }

  public int getVideo_enc_payload() {
    return sipJNI.VOICE_PARAMS_video_enc_payload_get(swigCPtr, this);
  }

  public void setVideo_dec_payload(int value) {
    sipJNI.VOICE_PARAMS_video_dec_payload_set(swigCPtr, this, value);
  }

  public int getVideo_dec_payload() {
    return sipJNI.VOICE_PARAMS_video_dec_payload_get(swigCPtr, this);
  }

  /**
   * Bandwidth values are plain ints passed straight through. Their unit is not fixed anywhere in
   * this class, so callers must use whatever sipJNI expects.
   */
  public void setLocal_bandwidth(int value) {
    sipJNI.VOICE_PARAMS_local_bandwidth_set(swigCPtr, this, value);
  }

  public int getLocal_bandwidth() {
    return sipJNI.VOICE_PARAMS_local_bandwidth_get(swigCPtr, this);
  }

  public void setRemote_bandwidth(int value) {
    sipJNI.VOICE_PARAMS_remote_bandwidth_set(swigCPtr, this, value);
  }

  public int getRemote_bandwidth() {
    return sipJNI.VOICE_PARAMS_remote_bandwidth_get(swigCPtr, this);
  }

  public void setLocal_video_bandwidth(int value) {
    sipJNI.VOICE_PARAMS_local_video_bandwidth_set(swigCPtr, this, value);
  }

  public int getLocal_video_bandwidth() {
    return sipJNI.VOICE_PARAMS_local_video_bandwidth_get(swigCPtr, this);
  }

  public void setRemote_video_bandwidth(int value) {
    sipJNI.VOICE_PARAMS_remote_video_bandwidth_set(swigCPtr, this, value);
  }

  public int getRemote_video_bandwidth() {
    return sipJNI.VOICE_PARAMS_remote_video_bandwidth_get(swigCPtr, this);
  }

  public void setProfile_level(int value) {
    sipJNI.VOICE_PARAMS_profile_level_set(swigCPtr, this, value);
  }

  public int getProfile_level() {
    return sipJNI.VOICE_PARAMS_profile_level_get(swigCPtr, this);
  }

  public void setPacketization_mode(int value) {
    sipJNI.VOICE_PARAMS_packetization_mode_set(swigCPtr, this, value);
  }

  public int getPacketization_mode() {
    return sipJNI.VOICE_PARAMS_packetization_mode_get(swigCPtr, this);
  }

  public void setVideo_max_br(int value) {
    sipJNI.VOICE_PARAMS_video_max_br_set(swigCPtr, this, value);
  }

  public int getVideo_max_br() {
    return sipJNI.VOICE_PARAMS_video_max_br_get(swigCPtr, this);
  }

  public void setVideo_max_mbps(int value) {
    sipJNI.VOICE_PARAMS_video_max_mbps_set(swigCPtr, this, value);
  }

  public int getVideo_max_mbps() {
    return sipJNI.VOICE_PARAMS_video_max_mbps_get(swigCPtr, this);
  }

  public void setCodec_rate(int value) {
    sipJNI.VOICE_PARAMS_codec_rate_set(swigCPtr, this, value);
  }

  public int getCodec_rate() {
    return sipJNI.VOICE_PARAMS_codec_rate_get(swigCPtr, this);
  }

  /**
   * Taken as a bare int with no enum or check, so any int, including a negative one, reaches
   * sipJNI.
   */
  public void setSend_recv(int value) {
    sipJNI.VOICE_PARAMS_send_recv_set(swigCPtr, this, value);
  }

  public int getSend_recv() {
    return sipJNI.VOICE_PARAMS_send_recv_get(swigCPtr, this);
  }

  /**
   * String fields go to sipJNI as Java strings. This class does not check for null or trim,
   * validate or limit the length, so those cases depend on sipJNI.
   */
  public void setLocal_ipaddr(String value) {
    sipJNI.VOICE_PARAMS_local_ipaddr_set(swigCPtr, this, value);
  }

  public String getLocal_ipaddr() {
    return sipJNI.VOICE_PARAMS_local_ipaddr_get(swigCPtr, this);
  }

  public void setRemote_ipaddr(String value) {
    sipJNI.VOICE_PARAMS_remote_ipaddr_set(swigCPtr, this, value);
  }

  public String getRemote_ipaddr() {
    return sipJNI.VOICE_PARAMS_remote_ipaddr_get(swigCPtr, this);
  }

  public void setEnc_name(String value) {
    sipJNI.VOICE_PARAMS_enc_name_set(swigCPtr, this, value);
  }

  public String getEnc_name() {
    return sipJNI.VOICE_PARAMS_enc_name_get(swigCPtr, this);
  }

  public void setDec_name(String value) {
    sipJNI.VOICE_PARAMS_dec_name_set(swigCPtr, this, value);
  }

  public String getDec_name() {
    return sipJNI.VOICE_PARAMS_dec_name_get(swigCPtr, this);
  }

  /**
   * Like the other String fields, this value is not parsed or checked here, and its format is
   * whatever sipJNI accepts.
   */
  public void setSrtp_enc_param(String value) {
    sipJNI.VOICE_PARAMS_srtp_enc_param_set(swigCPtr, this, value);
  }

  public String getSrtp_enc_param() {
    return sipJNI.VOICE_PARAMS_srtp_enc_param_get(swigCPtr, this);
  }

  public void setSrtp_dec_param(String value) {
    sipJNI.VOICE_PARAMS_srtp_dec_param_set(swigCPtr, this, value);
  }

  public String getSrtp_dec_param() {
    return sipJNI.VOICE_PARAMS_srtp_dec_param_get(swigCPtr, this);
  }

  public void setVideo_enc_name(String value) {
    sipJNI.VOICE_PARAMS_video_enc_name_set(swigCPtr, this, value);
  }

  public String getVideo_enc_name() {
    return sipJNI.VOICE_PARAMS_video_enc_name_get(swigCPtr, this);
  }

  public void setVideo_dec_name(String value) {
    sipJNI.VOICE_PARAMS_video_dec_name_set(swigCPtr, this, value);
  }

  public String getVideo_dec_name() {
    return sipJNI.VOICE_PARAMS_video_dec_name_get(swigCPtr, this);
  }

  public void setVideo_mode(int value) {
    sipJNI.VOICE_PARAMS_video_mode_set(swigCPtr, this, value);
  }

  public int getVideo_mode() {
    return sipJNI.VOICE_PARAMS_video_mode_get(swigCPtr, this);
  }

  /**
   * The flag-like fields from here on are ints, not booleans, so any value, not just 0 or 1,
   * reaches sipJNI unchanged.
   */
  public void setHw_enc_accelerate(int value) {
    sipJNI.VOICE_PARAMS_hw_enc_accelerate_set(swigCPtr, this, value);
  }

  public int getHw_enc_accelerate() {
    return sipJNI.VOICE_PARAMS_hw_enc_accelerate_get(swigCPtr, this);
  }

  public void setHw_dec_accelerate(int value) {
    sipJNI.VOICE_PARAMS_hw_dec_accelerate_set(swigCPtr, this, value);
  }

  public int getHw_dec_accelerate() {
    return sipJNI.VOICE_PARAMS_hw_dec_accelerate_get(swigCPtr, this);
  }

  public void setFramerate(int value) {
    sipJNI.VOICE_PARAMS_framerate_set(swigCPtr, this, value);
  }

  public int getFramerate() {
    return sipJNI.VOICE_PARAMS_framerate_get(swigCPtr, this);
  }

  public void setMtu(int value) {
    sipJNI.VOICE_PARAMS_mtu_set(swigCPtr, this, value);
  }

  public int getMtu() {
    return sipJNI.VOICE_PARAMS_mtu_get(swigCPtr, this);
  }

  public void setNack(int value) {
    sipJNI.VOICE_PARAMS_nack_set(swigCPtr, this, value);
  }

  public int getNack() {
    return sipJNI.VOICE_PARAMS_nack_get(swigCPtr, this);
  }

  public void setTmmbr(int value) {
    sipJNI.VOICE_PARAMS_tmmbr_set(swigCPtr, this, value);
  }

  public int getTmmbr() {
    return sipJNI.VOICE_PARAMS_tmmbr_get(swigCPtr, this);
  }

  public void setFir(int value) {
    sipJNI.VOICE_PARAMS_fir_set(swigCPtr, this, value);
  }

  public int getFir() {
    return sipJNI.VOICE_PARAMS_fir_get(swigCPtr, this);
  }

  public void setIFrame_sipinfo(int value) {
    sipJNI.VOICE_PARAMS_iFrame_sipinfo_set(swigCPtr, this, value);
  }

  public int getIFrame_sipinfo() {
    return sipJNI.VOICE_PARAMS_iFrame_sipinfo_get(swigCPtr, this);
  }

  public void setProtection_FEC(int value) {
    sipJNI.VOICE_PARAMS_protection_FEC_set(swigCPtr, this, value);
  }

  public int getProtection_FEC() {
    return sipJNI.VOICE_PARAMS_protection_FEC_get(swigCPtr, this);
  }

  public void setColor_enh(int value) {
    sipJNI.VOICE_PARAMS_color_enh_set(swigCPtr, this, value);
  }

  public int getColor_enh() {
    return sipJNI.VOICE_PARAMS_color_enh_get(swigCPtr, this);
  }

  public void setImage_quality(int value) {
    sipJNI.VOICE_PARAMS_image_quality_set(swigCPtr, this, value);
  }

  public int getImage_quality() {
    return sipJNI.VOICE_PARAMS_image_quality_get(swigCPtr, this);
  }

  public void setEcho_cancellation(int value) {
    sipJNI.VOICE_PARAMS_echo_cancellation_set(swigCPtr, this, value);
  }

  public int getEcho_cancellation() {
    return sipJNI.VOICE_PARAMS_echo_cancellation_get(swigCPtr, this);
  }

  public void setCng(int value) {
    sipJNI.VOICE_PARAMS_cng_set(swigCPtr, this, value);
  }

  public int getCng() {
    return sipJNI.VOICE_PARAMS_cng_get(swigCPtr, this);
  }

  public void setVad(int value) {
    sipJNI.VOICE_PARAMS_vad_set(swigCPtr, this, value);
  }

  public int getVad() {
    return sipJNI.VOICE_PARAMS_vad_get(swigCPtr, this);
  }

  public void setAgc_send(int value) {
    sipJNI.VOICE_PARAMS_agc_send_set(swigCPtr, this, value);
  }

  public int getAgc_send() {
    return sipJNI.VOICE_PARAMS_agc_send_get(swigCPtr, this);
  }

  public void setAgc_recv(int value) {
    sipJNI.VOICE_PARAMS_agc_recv_set(swigCPtr, this, value);
  }

  public int getAgc_recv() {
    return sipJNI.VOICE_PARAMS_agc_recv_get(swigCPtr, this);
  }

  public void setAgc_target(int value) {
    sipJNI.VOICE_PARAMS_agc_target_set(swigCPtr, this, value);
  }

  public int getAgc_target() {
    return sipJNI.VOICE_PARAMS_agc_target_get(swigCPtr, this);
  }

  public void setFilter_forget_factor(int value) {
    sipJNI.VOICE_PARAMS_filter_forget_factor_set(swigCPtr, this, value);
  }

  public int getFilter_forget_factor() {
    return sipJNI.VOICE_PARAMS_filter_forget_factor_get(swigCPtr, this);
  }

  /**
   * A separate volume is stored for each of handfree, handset and headset. This class does not
   * choose one for the caller, so callers set each one they need.
   */
  public void setTone_volume_handfree(int value) {
    sipJNI.VOICE_PARAMS_tone_volume_handfree_set(swigCPtr, this, value);
  }

  public int getTone_volume_handfree() {
    return sipJNI.VOICE_PARAMS_tone_volume_handfree_get(swigCPtr, this);
  }

  public void setTone_volume_handset(int value) {
    sipJNI.VOICE_PARAMS_tone_volume_handset_set(swigCPtr, this, value);
  }

  public int getTone_volume_handset() {
    return sipJNI.VOICE_PARAMS_tone_volume_handset_get(swigCPtr, this);
  }

  public void setTone_volume_headset(int value) {
    sipJNI.VOICE_PARAMS_tone_volume_headset_set(swigCPtr, this, value);
  }

  public int getTone_volume_headset() {
    return sipJNI.VOICE_PARAMS_tone_volume_headset_get(swigCPtr, this);
  }

  public void setTalk_volume_handfree(int value) {
    sipJNI.VOICE_PARAMS_talk_volume_handfree_set(swigCPtr, this, value);
  }

  public int getTalk_volume_handfree() {
    return sipJNI.VOICE_PARAMS_talk_volume_handfree_get(swigCPtr, this);
  }

  public void setTalk_volume_handset(int value) {
    sipJNI.VOICE_PARAMS_talk_volume_handset_set(swigCPtr, this, value);
  }

  public int getTalk_volume_handset() {
    return sipJNI.VOICE_PARAMS_talk_volume_handset_get(swigCPtr, this);
  }

  public void setTalk_volume_headset(int value) {
    sipJNI.VOICE_PARAMS_talk_volume_headset_set(swigCPtr, this, value);
  }

  public int getTalk_volume_headset() {
    return sipJNI.VOICE_PARAMS_talk_volume_headset_get(swigCPtr, this);
  }

  /**
   * These four pass their ints through like the rest. No check here ties them to each other or to
   * profile_level above.
   */
  public void setH264_profile(int value) {
    sipJNI.VOICE_PARAMS_h264_profile_set(swigCPtr, this, value);
  }

  public int getH264_profile() {
    return sipJNI.VOICE_PARAMS_h264_profile_get(swigCPtr, this);
  }

  public void setH264_level(int value) {
    sipJNI.VOICE_PARAMS_h264_level_set(swigCPtr, this, value);
  }

  public int getH264_level() {
    return sipJNI.VOICE_PARAMS_h264_level_get(swigCPtr, this);
  }

  public void setH264_idr(int value) {
    sipJNI.VOICE_PARAMS_h264_idr_set(swigCPtr, this, value);
  }

  public int getH264_idr() {
    return sipJNI.VOICE_PARAMS_h264_idr_get(swigCPtr, this);
  }

  public void setH264_ratecontrol(int value) {
    sipJNI.VOICE_PARAMS_h264_ratecontrol_set(swigCPtr, this, value);
  }

  public int getH264_ratecontrol() {
    return sipJNI.VOICE_PARAMS_h264_ratecontrol_get(swigCPtr, this);
  }

  public void setChannel(int value) {
    sipJNI.VOICE_PARAMS_channel_set(swigCPtr, this, value);
  }

  public int getChannel() {
    return sipJNI.VOICE_PARAMS_channel_get(swigCPtr, this);
  }

  public void setPreview(int value) {
    sipJNI.VOICE_PARAMS_preview_set(swigCPtr, this, value);
  }

  public int getPreview() {
    return sipJNI.VOICE_PARAMS_preview_get(swigCPtr, this);
  }

  /**
   * Forwarded like the other String fields; nothing in this class reads or interprets it.
   */
  public void setReserved(String value) {
    sipJNI.VOICE_PARAMS_reserved_set(swigCPtr, this, value);
  }

  public String getReserved() {
    return sipJNI.VOICE_PARAMS_reserved_get(swigCPtr, this);
  }

  /**
   * Allocates a new record through sipJNI.new_VOICE_PARAMS and takes ownership, so delete() or
   * finalize() later frees it with delete_VOICE_PARAMS. Initial field values are whatever that
   * allocation leaves.
   */
  public VOICE_PARAMS() {
    this(sipJNI.new_VOICE_PARAMS(), true);
  }

}
