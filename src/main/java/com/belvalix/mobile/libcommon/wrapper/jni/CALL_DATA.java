/*
 * Wraps one native CALL_DATA record behind a long handle so Java code can read and write its
 * fields through static sipJNI calls. Each accessor passes the handle and this wrapper to a
 * matching sipJNI method. Int and String fields cross by value, and nested records come back as
 * new wrappers around a returned handle. An instance made with the public constructor owns its
 * record and releases it through delete or finalization, while instances built around a handle
 * from elsewhere may not own it. After delete the handle is 0, and every later accessor passes 0.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class CALL_DATA {
  /**
   * Native address of the wrapped record; 0 once delete has run or when the wrapper was built
   * around a 0 handle.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the record itself; delete clears it before the native
   * release so the release runs at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * Takes an existing handle; pass true only when handing over responsibility for freeing it, as
   * the public constructor does with a freshly allocated record. Getters in this package pass
   * false, so their wrappers never free what they point at.
   */
  protected CALL_DATA(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null-tolerant handle lookup used when passing a CALL_DATA to native calls, so for example
   * CALL_DATA_LIST.setData(null) sends 0 instead of throwing.
   */
  protected static long getCPtr(CALL_DATA obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }

  /**
   * Release that can be repeated: for an owned wrapper with handle P, the first call clears the
   * flag, frees P and zeroes the handle, and a second call or a later finalize finds 0 and
   * returns. A non-owning wrapper just zeroes its handle without freeing. Synchronized so a direct
   * call and finalize share one monitor.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native call, so even if the release throws, no later
        // delete will try to free this handle again.
        swigCMemOwn = false;
        sipJNI.delete_CALL_DATA(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Int fields from here on are plain pass-throughs: the value goes to sipJNI with the handle, and
   * no range or meaning is checked on the Java side.
   */
  public void setIndex(int value) {
    sipJNI.CALL_DATA_index_set(swigCPtr, this, value);
  }

  public int getIndex() {
    return sipJNI.CALL_DATA_index_get(swigCPtr, this);
  }

  public void setCid(int value) {
    sipJNI.CALL_DATA_cid_set(swigCPtr, this, value);
  }

  public int getCid() {
    return sipJNI.CALL_DATA_cid_get(swigCPtr, this);
  }

  public void setDid(int value) {
    sipJNI.CALL_DATA_did_set(swigCPtr, this, value);
  }

  public int getDid() {
    return sipJNI.CALL_DATA_did_get(swigCPtr, this);
  }

  public void setTid(int value) {
    sipJNI.CALL_DATA_tid_set(swigCPtr, this, value);
  }

  public int getTid() {
    return sipJNI.CALL_DATA_tid_get(swigCPtr, this);
  }

  public void setAid(int value) {
    sipJNI.CALL_DATA_aid_set(swigCPtr, this, value);
  }

  public int getAid() {
    return sipJNI.CALL_DATA_aid_get(swigCPtr, this);
  }

  public void setStatus(int value) {
    sipJNI.CALL_DATA_status_set(swigCPtr, this, value);
  }

  public int getStatus() {
    return sipJNI.CALL_DATA_status_get(swigCPtr, this);
  }

  public void setMute(int value) {
    sipJNI.CALL_DATA_mute_set(swigCPtr, this, value);
  }

  public int getMute() {
    return sipJNI.CALL_DATA_mute_get(swigCPtr, this);
  }

  public void setSrtp(int value) {
    sipJNI.CALL_DATA_srtp_set(swigCPtr, this, value);
  }

  public int getSrtp() {
    return sipJNI.CALL_DATA_srtp_get(swigCPtr, this);
  }

  public void setTrans_cid(int value) {
    sipJNI.CALL_DATA_trans_cid_set(swigCPtr, this, value);
  }

  public int getTrans_cid() {
    return sipJNI.CALL_DATA_trans_cid_get(swigCPtr, this);
  }

  public void setConf_id(int value) {
    sipJNI.CALL_DATA_conf_id_set(swigCPtr, this, value);
  }

  public int getConf_id() {
    return sipJNI.CALL_DATA_conf_id_get(swigCPtr, this);
  }

  public void setConf_initiator(int value) {
    sipJNI.CALL_DATA_conf_initiator_set(swigCPtr, this, value);
  }

  public int getConf_initiator() {
    return sipJNI.CALL_DATA_conf_initiator_get(swigCPtr, this);
  }

  public void setFlag(int value) {
    sipJNI.CALL_DATA_flag_set(swigCPtr, this, value);
  }

  public int getFlag() {
    return sipJNI.CALL_DATA_flag_get(swigCPtr, this);
  }

  public void setAnswerafter(int value) {
    sipJNI.CALL_DATA_answerafter_set(swigCPtr, this, value);
  }

  public int getAnswerafter() {
    return sipJNI.CALL_DATA_answerafter_get(swigCPtr, this);
  }

  public void setTone_callwaiting(int value) {
    sipJNI.CALL_DATA_tone_callwaiting_set(swigCPtr, this, value);
  }

  public int getTone_callwaiting() {
    return sipJNI.CALL_DATA_tone_callwaiting_get(swigCPtr, this);
  }

  public void setChannel(int value) {
    sipJNI.CALL_DATA_channel_set(swigCPtr, this, value);
  }

  public int getChannel() {
    return sipJNI.CALL_DATA_channel_get(swigCPtr, this);
  }

  public void setMusic_cid(int value) {
    sipJNI.CALL_DATA_music_cid_set(swigCPtr, this, value);
  }

  public int getMusic_cid() {
    return sipJNI.CALL_DATA_music_cid_get(swigCPtr, this);
  }

  public void setNAccountKey(int value) {
    sipJNI.CALL_DATA_nAccountKey_set(swigCPtr, this, value);
  }

  public int getNAccountKey() {
    return sipJNI.CALL_DATA_nAccountKey_get(swigCPtr, this);
  }

  public void setType(int value) {
    sipJNI.CALL_DATA_type_set(swigCPtr, this, value);
  }

  public int getType() {
    return sipJNI.CALL_DATA_type_get(swigCPtr, this);
  }

  public void setDtmf_type(int value) {
    sipJNI.CALL_DATA_dtmf_type_set(swigCPtr, this, value);
  }

  public int getDtmf_type() {
    return sipJNI.CALL_DATA_dtmf_type_get(swigCPtr, this);
  }

  /**
   * String fields are handed to sipJNI as Java strings; no length or null check happens here.
   */
  public void setLocal_username(String value) {
    sipJNI.CALL_DATA_local_username_set(swigCPtr, this, value);
  }

  public String getLocal_username() {
    return sipJNI.CALL_DATA_local_username_get(swigCPtr, this);
  }

  public void setLocal_displayname(String value) {
    sipJNI.CALL_DATA_local_displayname_set(swigCPtr, this, value);
  }

  public String getLocal_displayname() {
    return sipJNI.CALL_DATA_local_displayname_get(swigCPtr, this);
  }

  public void setRemote_username(String value) {
    sipJNI.CALL_DATA_remote_username_set(swigCPtr, this, value);
  }

  public String getRemote_username() {
    return sipJNI.CALL_DATA_remote_username_get(swigCPtr, this);
  }

  public void setRemote_displayname(String value) {
    sipJNI.CALL_DATA_remote_displayname_set(swigCPtr, this, value);
  }

  public String getRemote_displayname() {
    return sipJNI.CALL_DATA_remote_displayname_get(swigCPtr, this);
  }

  public void setRemote_user_agent(String value) {
    sipJNI.CALL_DATA_remote_user_agent_set(swigCPtr, this, value);
  }

  public String getRemote_user_agent() {
    return sipJNI.CALL_DATA_remote_user_agent_get(swigCPtr, this);
  }

  /**
   * Passes both the argument's handle, which is 0 for null, and the argument object itself.
   */
  public void setTime(rl_time_val value) {
    sipJNI.CALL_DATA_time_set(swigCPtr, this, rl_time_val.getCPtr(value), value);
  }

  /**
   * Returns null when sipJNI reports a 0 handle; otherwise each call builds a new non-owning
   * wrapper, so two calls give distinct objects for the same address and neither frees it. The
   * returned wrapper holds no reference to this CALL_DATA, so keep this object reachable while
   * using the result.
   */
  public rl_time_val getTime() {
    long cPtr = sipJNI.CALL_DATA_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new rl_time_val(cPtr, false);
  }

  public void setVoice(VOICE_PARAMS value) {
    sipJNI.CALL_DATA_voice_set(swigCPtr, this, VOICE_PARAMS.getCPtr(value), value);
  }

  /**
   * Same pattern as getTime: null for a 0 handle, otherwise a fresh non-owning VOICE_PARAMS.
   */
  public VOICE_PARAMS getVoice() {
    long cPtr = sipJNI.CALL_DATA_voice_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VOICE_PARAMS(cPtr, false);
  }

  public void setAoc(AOC_INFO_DATA value) {
    sipJNI.CALL_DATA_aoc_set(swigCPtr, this, AOC_INFO_DATA.getCPtr(value), value);
  }

  /**
   * Null for a 0 handle, otherwise a fresh non-owning AOC_INFO_DATA.
   */
  public AOC_INFO_DATA getAoc() {
    long cPtr = sipJNI.CALL_DATA_aoc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AOC_INFO_DATA(cPtr, false);
  }

  public void setRingtone(String value) {
    sipJNI.CALL_DATA_ringtone_set(swigCPtr, this, value);
  }

  public String getRingtone() {
    return sipJNI.CALL_DATA_ringtone_get(swigCPtr, this);
  }

  public void setUserpicture(String value) {
    sipJNI.CALL_DATA_userpicture_set(swigCPtr, this, value);
  }

  public String getUserpicture() {
    return sipJNI.CALL_DATA_userpicture_get(swigCPtr, this);
  }

  public void setDivsion_info(DIVERSION_INFO_DATA value) {
    sipJNI.CALL_DATA_divsion_info_set(swigCPtr, this, DIVERSION_INFO_DATA.getCPtr(value), value);
  }

  /**
   * Null for a 0 handle, otherwise a fresh non-owning DIVERSION_INFO_DATA.
   */
  public DIVERSION_INFO_DATA getDivsion_info() {
    long cPtr = sipJNI.CALL_DATA_divsion_info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DIVERSION_INFO_DATA(cPtr, false);
  }

  public void setDial_username(String value) {
    sipJNI.CALL_DATA_dial_username_set(swigCPtr, this, value);
  }

  public String getDial_username() {
    return sipJNI.CALL_DATA_dial_username_get(swigCPtr, this);
  }

  /**
   * Takes any Java Object and hands it to sipJNI unchanged; getData returns whatever Object sipJNI
   * gives back, so callers must cast it themselves.
   */
  public void setData(Object value) {
    sipJNI.CALL_DATA_data_set(swigCPtr, this, value);
  }

  public Object getData() {
    return sipJNI.CALL_DATA_data_get(swigCPtr, this);
  }

  public void setNode(SWIGTYPE_p_list_t value) {
    // Unlike the other nested-record setters, only the handle is passed here, not the wrapper
    // object.
    sipJNI.CALL_DATA_node_set(swigCPtr, this, SWIGTYPE_p_list_t.getCPtr(value));
  }

  public SWIGTYPE_p_list_t getNode() {
    // Wraps the returned address with no 0 check and with the flag set to true, so this getter
    // never returns null, unlike getTime, getVoice, getAoc and getDivsion_info.
    return new SWIGTYPE_p_list_t(sipJNI.CALL_DATA_node_get(swigCPtr, this), true);
  }

  public void setCall_recording_state(int value) {
    sipJNI.CALL_DATA_call_recording_state_set(swigCPtr, this, value);
  }

  public int getCall_recording_state() {
    return sipJNI.CALL_DATA_call_recording_state_get(swigCPtr, this);
  }

  public void setCall_protocol(int value) {
    sipJNI.CALL_DATA_call_protocol_set(swigCPtr, this, value);
  }

  public int getCall_protocol() {
    return sipJNI.CALL_DATA_call_protocol_get(swigCPtr, this);
  }

  public void setCall_priority(int value) {
    sipJNI.CALL_DATA_call_priority_set(swigCPtr, this, value);
  }

  public int getCall_priority() {
    return sipJNI.CALL_DATA_call_priority_get(swigCPtr, this);
  }

  public void setBIsWaitingCall(int value) {
    sipJNI.CALL_DATA_bIsWaitingCall_set(swigCPtr, this, value);
  }

  public int getBIsWaitingCall() {
    return sipJNI.CALL_DATA_bIsWaitingCall_get(swigCPtr, this);
  }

  public void setBIsLocalMusicOnHold(int value) {
    sipJNI.CALL_DATA_bIsLocalMusicOnHold_set(swigCPtr, this, value);
  }

  public int getBIsLocalMusicOnHold() {
    return sipJNI.CALL_DATA_bIsLocalMusicOnHold_get(swigCPtr, this);
  }

  public void setVideo_mode(int value) {
    sipJNI.CALL_DATA_video_mode_set(swigCPtr, this, value);
  }

  public int getVideo_mode() {
    return sipJNI.CALL_DATA_video_mode_get(swigCPtr, this);
  }

  public void setRemote_type(int value) {
    sipJNI.CALL_DATA_remote_type_set(swigCPtr, this, value);
  }

  public int getRemote_type() {
    return sipJNI.CALL_DATA_remote_type_get(swigCPtr, this);
  }

  public void setIpcameraUrl(String value) {
    sipJNI.CALL_DATA_ipcameraUrl_set(swigCPtr, this, value);
  }

  public String getIpcameraUrl() {
    return sipJNI.CALL_DATA_ipcameraUrl_get(swigCPtr, this);
  }

  public void setCall_recording_process_state(int value) {
    sipJNI.CALL_DATA_call_recording_process_state_set(swigCPtr, this, value);
  }

  public int getCall_recording_process_state() {
    return sipJNI.CALL_DATA_call_recording_process_state_get(swigCPtr, this);
  }

  public void setRecord(int value) {
    sipJNI.CALL_DATA_record_set(swigCPtr, this, value);
  }

  public int getRecord() {
    return sipJNI.CALL_DATA_record_get(swigCPtr, this);
  }

  public void setVendor(int value) {
    sipJNI.CALL_DATA_vendor_set(swigCPtr, this, value);
  }

  public int getVendor() {
    return sipJNI.CALL_DATA_vendor_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and owns it, so delete or finalization frees it; fields start
   * with whatever values sipJNI.new_CALL_DATA gives them.
   */
  public CALL_DATA() {
    this(sipJNI.new_CALL_DATA(), true);
  }

}
