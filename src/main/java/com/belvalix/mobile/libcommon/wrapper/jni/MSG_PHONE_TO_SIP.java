package com.belvalix.mobile.libcommon.wrapper.jni;

/**
 * the message from phone UI to sip transaction layer, all instances of
 * SipTransactionEngine will be notified by such a message
 *
 */
public class MSG_PHONE_TO_SIP {

  /**
   * invite data that contains invite message's data
   */
  public final static int MSG_P2S_INVITE = sipJNI.MSG_P2S_INVITE_get();
  /**
   * hangup data that contains hangup message's data
   */
  public final static int MSG_P2S_HANGUP = sipJNI.MSG_P2S_HANGUP_get();
  /**
   * Send dtmf data that contains dtmf data
   */
  public final static int MSG_P2S_SEND_DTMF = sipJNI.MSG_P2S_SEND_DTMF_get();
  /**
   * Hold data that contains hold message's data
   */
  public final static int MSG_P2S_HOLD = sipJNI.MSG_P2S_HOLD_get();
  /**
   * Ringing data that contains Ringing message's data
   */
  public final static int MSG_P2S_RINGING = sipJNI.MSG_P2S_RINGING_get();
  /**
   * Hold Audio data that contains Hold Audio message's data
   */
  public final static int MSG_P2S_HOLD_AUDIO = sipJNI.MSG_P2S_HOLD_AUDIO_get();
  /**
   * Answer data that contains Answer message's data
   */
  public final static int MSG_P2S_ANSWER = sipJNI.MSG_P2S_ANSWER_get();
  /**
   * Reject data that contains Reject message's data
   */
  public final static int MSG_P2S_REJECT = sipJNI.MSG_P2S_REJECT_get();
  /**
   * Forward data that contains Forward message's data
   */
  public final static int MSG_P2S_FORWARD = sipJNI.MSG_P2S_FORWARD_get();
  /**
   * Transfer data that contains transfer message's data
   */
  public final static int MSG_P2S_TRANSFER = sipJNI.MSG_P2S_TRANSFER_get();
  /**
   * Send Text Message data that contains
   * ACTION_SEND_TXT_MSG_DATA's data
   */
  public final static int MSG_P2S_SEND_TXT_MSG = sipJNI.MSG_P2S_SEND_TXT_MSG_get();
  /**
   * Request text message state by content ID
   */
  public final static int MSG_P2S_REQUEST_TXT_MSG_STATE = sipJNI.MSG_P2S_REQUEST_TXT_MSG_STATE_get();
  /**
   * Start PNP data that contains PNP data's data
   */
  public final static int MSG_P2S_START_PNP = sipJNI.MSG_P2S_START_PNP_get();
  /**
   * Start subscribe data that contains subscribe's data
   */
  public final static int MSG_P2S_START_SUBSCRIBE = sipJNI.MSG_P2S_START_SUBSCRIBE_get();
  /**
   * to begin record
   */
  public final static int MSG_P2S_START_RECORD = sipJNI.MSG_P2S_START_RECORD_get();
  /**
   * config changed to update data in stack
   */
  public final static int MSG_P2S_CONFIG_CHANGED = sipJNI.MSG_P2S_CONFIG_CHANGED_get();
  /**
   * on timer action
   */
  public final static int MSG_P2S_ON_TIMER = sipJNI.MSG_P2S_ON_TIMER_get();
  /**
   * network changed to update data in stack
   */
  public final static int MSG_P2S_NETWORK_CHANGED = sipJNI.MSG_P2S_NETWORK_CHANGED_get();
  /**
   * read call info struct from stack, content is MSG_ADDR_DATA
   */
  public final static int MSG_P2S_READ_CALL = sipJNI.MSG_P2S_READ_CALL_get();
  /**
   * SUBSCRIBE for registration
   */
  public final static int MSG_P2S_REG_SUBSCRIBE = sipJNI.MSG_P2S_REG_SUBSCRIBE_get();
  /**
   * SUBSCRIBE for mwi
   */
  public final static int MSG_P2S_MWI_SUBSCRIBE = sipJNI.MSG_P2S_MWI_SUBSCRIBE_get();
  /**
   * user change ACD state
   */
  public final static int MSG_P2S_ACD_STATE_CHANGE = sipJNI.MSG_P2S_ACD_STATE_CHANGE_get();
  /**
   * BLF Subscribe
   */
  public final static int MSG_P2S_BLF_SUBSCRIBE = sipJNI.MSG_P2S_BLF_SUBSCRIBE_get();
  /**
   * Music on hold
   */
  public final static int MSG_P2S_MUSIC_ON_HOLD_ON = sipJNI.MSG_P2S_MUSIC_ON_HOLD_ON_get();
  /**
   * No more on hold music, back to talking session.
   */
  public final static int MSG_P2S_MUSIC_ON_HOLD_OFF = sipJNI.MSG_P2S_MUSIC_ON_HOLD_OFF_get();
  /**
   * BLF pick up
   */
  public final static int MSG_P2S_BLF_PICK_UP = sipJNI.MSG_P2S_BLF_PICK_UP_get();
  /**
   * Call record actions
   */
  public final static int MSG_P2S_CALL_RECORD_ACTION = sipJNI.MSG_P2S_CALL_RECORD_ACTION_get();
  /**
   * Hoteling subscribe
   */
  public final static int MSG_P2S_HOTELING_SUBSCRIBE = sipJNI.MSG_P2S_HOTELING_SUBSCRIBE_get();
  /**
   * Feature key sync actions
   */
  public final static int MSG_P2S_FEATURE_KEY_SYNC_SUBSCRIBE = sipJNI.MSG_P2S_FEATURE_KEY_SYNC_SUBSCRIBE_get();
  /**
   * for audio/video mode changed.
   */
  public final static int MSG_P2S_AUDIO_VIDEO_SWITCH = sipJNI.MSG_P2S_AUDIO_VIDEO_SWITCH_get();
  /**
   * for outbound option set.
   */
  public final static int MSG_P2S_RECV_OUTBOUND_OPTION = sipJNI.MSG_P2S_RECV_OUTBOUND_OPTION_get();
  /**
   * response to incoming csta actions
   */
  public final static int MSG_P2S_RESPONSE_INCOMING_CSTA_ACTION=sipJNI.MSG_P2S_RESPONSE_INCOMING_CSTA_ACTION_get();
  /**
   * send outgoing csta actions to server
   */
  public final static int MSG_P2S_SEND_OUTGOING_CSTA_ACTION=sipJNI.MSG_P2S_SEND_OUTGOING_CSTA_ACTION_get();
}
