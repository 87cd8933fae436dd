/*
 * Builds a separate call record from a CALL_DATA. The copy constructor reads each listed field of
 * that through its getter and writes it into this object with the matching setter. Callers may
 * then keep the copy and set mStartTime on it. The no-argument constructor gives an empty record.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.CALL_DATA;

/**
 * Copy of a CALL_DATA call record, plus the local start time (ms) the call history is measured
 * from. Nested structs are copied by value; the list node and user data pointer are not copied.
 */
public final class CallDataWrap extends CALL_DATA {
    /**
     * Exists only on the Java side; neither constructor sets it, so a copy reads 0 until the
     * caller stores a start time.
     */
    public long mStartTime;

    public CallDataWrap() {
        super();
    }

    /**
     * Runs CALL_DATA's no-argument constructor first, then copies; a null that throws
     * NullPointerException at getIndex before any field is set.
     */
    public CallDataWrap(CALL_DATA that) {
        setIndex(that.getIndex());
        setCid(that.getCid());
        setDid(that.getDid());
        setTid(that.getTid());
        setAid(that.getAid());
        setStatus(that.getStatus());
        setMute(that.getMute());
        setSrtp(that.getSrtp());
        setTrans_cid(that.getTrans_cid());
        setConf_id(that.getConf_id());
        setConf_initiator(that.getConf_initiator());
        setFlag(that.getFlag());
        setAnswerafter(that.getAnswerafter());
        setTone_callwaiting(that.getTone_callwaiting());
        setChannel(that.getChannel());
        setMusic_cid(that.getMusic_cid());
        setNAccountKey(that.getNAccountKey());
        setType(that.getType());
        setDtmf_type(that.getDtmf_type());
        setLocal_username(that.getLocal_username());
        setLocal_displayname(that.getLocal_displayname());
        setRemote_username(that.getRemote_username());
        setRemote_displayname(that.getRemote_displayname());
        setRemote_user_agent(that.getRemote_user_agent());
        setTime(that.getTime());
        setVoice(that.getVoice());
        setAoc(that.getAoc());
        setRingtone(that.getRingtone());
        setUserpicture(that.getUserpicture());
        setDivsion_info(that.getDivsion_info());
        setDial_username(that.getDial_username());
        setCall_recording_state(that.getCall_recording_state());
        setCall_protocol(that.getCall_protocol());
        setCall_priority(that.getCall_priority());
        setBIsWaitingCall(that.getBIsWaitingCall());
        setBIsLocalMusicOnHold(that.getBIsLocalMusicOnHold());
        setVideo_mode(that.getVideo_mode());
        setRemote_type(that.getRemote_type());
        setIpcameraUrl(that.getIpcameraUrl());
        setCall_recording_process_state(that.getCall_recording_process_state());
        setRecord(that.getRecord());
        // Only the fields named above are copied, so a field added to CALL_DATA needs its own line
        // here to reach the copy.
        setVendor(that.getVendor());
    }
}
