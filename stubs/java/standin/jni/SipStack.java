/*
 * Stand-in for the native SIP stack (libSIP with libmobilecallback): the handler of sipJNI's
 * SipMobileWrap_* natives (see NativeBridge), plus the remote side, a door station, for the start,
 * a run or a test. Written from the callers in this tree (SipModel, CallModel, CbIpcWrap,
 * CbConfigWrap). Like the real stack it works on its own thread: addMsg queues, the worker reads
 * the configuration through the registered ICbMobileConfig, writes line status back through it
 * and reports through the registered ICbMobileIpc, both by the sipJNI SwigDirector upcalls. No
 * SIP or RTP traffic is sent; the remote station answers from here, its media address is loopback.
 */
package standin.jni;

import com.belvalix.mobile.libcommon.wrapper.jni.CALL_DATA;
import com.belvalix.mobile.libcommon.wrapper.jni.ICbMobileConfig;
import com.belvalix.mobile.libcommon.wrapper.jni.ICbMobileIpc;
import com.belvalix.mobile.libcommon.wrapper.jni.INVITE_DATA;
import com.belvalix.mobile.libcommon.wrapper.jni.VOICE_PARAMS;
import com.belvalix.mobile.libcommon.wrapper.jni.rl_time_val;
import com.belvalix.mobile.libcommon.wrapper.jni.sipJNI;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.LineStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MsgPhone2SipDefinedWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MsgSip2PhoneDefinedWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ProfileLevelWrap;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SipStack {
    /** Media address in the remote station's answer. */
    private static final String REMOTE_ADDR = "127.0.0.1";
    /** What the remote station offers and accepts. */
    private static final List<String> DOOR_AUDIO = Arrays.asList("PCMU", "PCMA", "G722");
    private static final String DOOR_VIDEO = "H264";

    /** One call as the stack sees it. */
    private static final class Call {
        int cid, aid, videoMode, endCode, port, remotePort;
        volatile int status;
        boolean incoming, offersVideo;
        String number, display, localUser, localDisplay;
        String audio, video;
        int audioPt, videoPt, ptime, dtmfType, dtmfPt, level, maxBr, packMode;
        long start = System.currentTimeMillis();
    }

    private static volatile ExecutorService worker;
    private static volatile ICbMobileIpc ipc;
    private static volatile ICbMobileConfig cfg;
    private static volatile boolean autoAnswer = true;
    private static final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    /** Registered accounts: account id -> "user@server:port". */
    private static final Map<Integer, String> registrations = new ConcurrentHashMap<>();
    private static int nextCid, nextPort;
    private static volatile int networkChanges;

    private SipStack() {
    }

    // ---------------------------------------------------------------- enum getters
    // The stack's enum values (MSG_PHONE_TO_SIP, SAL_MEDIA_PROTO, IMAGE_QUALITY_MODE) as literals:
    // the classes that read them are being initialised when these run.

    public static Object MSG_P2S_INVITE_get(Object[] a) { return 1; }
    public static Object MSG_P2S_HANGUP_get(Object[] a) { return 2; }
    public static Object MSG_P2S_SEND_DTMF_get(Object[] a) { return 3; }
    public static Object MSG_P2S_HOLD_get(Object[] a) { return 4; }
    public static Object MSG_P2S_RINGING_get(Object[] a) { return 5; }
    public static Object MSG_P2S_HOLD_AUDIO_get(Object[] a) { return 6; }
    public static Object MSG_P2S_ANSWER_get(Object[] a) { return 7; }
    public static Object MSG_P2S_REJECT_get(Object[] a) { return 8; }
    public static Object MSG_P2S_FORWARD_get(Object[] a) { return 9; }
    public static Object MSG_P2S_TRANSFER_get(Object[] a) { return 10; }
    public static Object MSG_P2S_SEND_TXT_MSG_get(Object[] a) { return 11; }
    public static Object MSG_P2S_REQUEST_TXT_MSG_STATE_get(Object[] a) { return 12; }
    public static Object MSG_P2S_START_PNP_get(Object[] a) { return 13; }
    public static Object MSG_P2S_START_SUBSCRIBE_get(Object[] a) { return 14; }
    public static Object MSG_P2S_START_RECORD_get(Object[] a) { return 15; }
    public static Object MSG_P2S_CONFIG_CHANGED_get(Object[] a) { return 16; }
    public static Object MSG_P2S_ON_TIMER_get(Object[] a) { return 17; }
    public static Object MSG_P2S_NETWORK_CHANGED_get(Object[] a) { return 18; }
    public static Object MSG_P2S_READ_CALL_get(Object[] a) { return 19; }
    public static Object MSG_P2S_REG_SUBSCRIBE_get(Object[] a) { return 20; }
    public static Object MSG_P2S_MWI_SUBSCRIBE_get(Object[] a) { return 21; }
    public static Object MSG_P2S_ACD_STATE_CHANGE_get(Object[] a) { return 22; }
    public static Object MSG_P2S_BLF_SUBSCRIBE_get(Object[] a) { return 23; }
    public static Object MSG_P2S_MUSIC_ON_HOLD_ON_get(Object[] a) { return 24; }
    public static Object MSG_P2S_MUSIC_ON_HOLD_OFF_get(Object[] a) { return 25; }
    public static Object MSG_P2S_BLF_PICK_UP_get(Object[] a) { return 26; }
    public static Object MSG_P2S_CALL_RECORD_ACTION_get(Object[] a) { return 27; }
    public static Object MSG_P2S_HOTELING_SUBSCRIBE_get(Object[] a) { return 28; }
    public static Object MSG_P2S_FEATURE_KEY_SYNC_SUBSCRIBE_get(Object[] a) { return 29; }
    public static Object MSG_P2S_AUDIO_VIDEO_SWITCH_get(Object[] a) { return 30; }
    public static Object MSG_P2S_RECV_OUTBOUND_OPTION_get(Object[] a) { return 31; }
    public static Object MSG_P2S_RESPONSE_INCOMING_CSTA_ACTION_get(Object[] a) { return 32; }
    public static Object MSG_P2S_SEND_OUTGOING_CSTA_ACTION_get(Object[] a) { return 33; }
    public static Object SAL_PROTO_UNKNOWN_get(Object[] a) { return 0; }
    public static Object SAL_PROTO_RTPAVP_get(Object[] a) { return 1; }
    public static Object SAL_PROTO_RTPSAVP_get(Object[] a) { return 2; }
    public static Object SAL_PROTO_RTPAVP_WITH_CRYPTOINFO_get(Object[] a) { return 3; }
    public static Object SAL_PROTO_MAX_get(Object[] a) { return 4; }
    public static Object IMAGE_QUALITY_MODE_HIGH_get(Object[] a) { return 2; }

    // ---------------------------------------------------------------- sipJNI natives

    public static Object SipMobileWrap_jniInit(Object[] a) {
        calls.clear();
        registrations.clear();
        return 0;
    }

    public static Object SipMobileWrap_jniDeInit(Object[] a) {
        return SipMobileWrap_jniInit(a);
    }

    /** (ptr, self, ipcPtr, ipc, devPtr, dev, cfgPtr, cfg, msgPtr, msg) */
    public static Object SipMobileWrap_registerCB(Object[] a) {
        ipc = (ICbMobileIpc) a[3];
        cfg = (ICbMobileConfig) a[7];
        return 0;
    }

    public static Object SipMobileWrap_unregisterCB(Object[] a) {
        ipc = null;
        cfg = null;
        return 0;
    }

    public static synchronized Object SipMobileWrap_start(Object[] a) {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "sip-stack");
                t.setDaemon(true);
                return t;
            });
            post(() -> cfgSet(ConstantsWrap.CFG_ID_STATUS, ConstantsWrap.STATUS_KEY_GENERAL_SIPRUN,
                    ConstantsWrap.TRUE));
        }
        return 0;
    }

    /** Unregisters the accounts and ends the calls, then stops the worker. */
    public static synchronized Object SipMobileWrap_stop(Object[] a) {
        if (worker != null) {
            post(() -> {
                for (Integer acc : registrations.keySet()) {
                    registrations.remove(acc);
                    line(acc, LineStatusWrap.LINE_STATE_UNKNOW);
                }
                for (Call c : calls.values()) {
                    c.status = CallStatusWrap.CALL_STATUS_IDLE;
                }
                cfgSet(ConstantsWrap.CFG_ID_STATUS, ConstantsWrap.STATUS_KEY_GENERAL_SIPRUN,
                        ConstantsWrap.FALSE);
            });
            worker.shutdown();
            worker = null;
        }
        return 0;
    }

    public static Object SipMobileWrap_getRunFlag(Object[] a) {
        return worker != null ? 1 : 0;
    }

    /** addMsg with INVITE_DATA: (ptr, self, id, p1, p2, dataPtr, data); read before it is gone. */
    public static Object SipMobileWrap_addMsg__SWIG_0(Object[] a) {
        INVITE_DATA d = (INVITE_DATA) a[6];
        return d == null ? addMsg((Integer) a[2], (Integer) a[3], (Integer) a[4], null, 0)
                : addMsg((Integer) a[2], (Integer) a[3], (Integer) a[4], nz(d.getSzCallNum()), d.getNVideoMode());
    }

    /** addMsg with SIP_SMS: text messages are accepted, a door has no use for them. */
    public static Object SipMobileWrap_addMsg__SWIG_1(Object[] a) {
        return addMsg((Integer) a[2], (Integer) a[3], (Integer) a[4], null, 0);
    }

    public static Object SipMobileWrap_addMsg__SWIG_2(Object[] a) {
        return addMsg((Integer) a[2], (Integer) a[3], (Integer) a[4], null, 0);
    }

    // ---------------------------------------------------------------- remote side

    /**
     * A door station calls in (on account 0 while it is registered, else on the direct-IP
     * account), reported as a real INVITE is. Returns the call id, or -1 when the stack does not
     * run or no codec fits.
     */
    public static int incomingCall(String number, String displayName, boolean video) {
        return await(() -> {
            Call c = new Call();
            c.cid = newCallId();
            c.aid = registrations.containsKey(0) ? 0 : ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP;
            c.incoming = true;
            c.number = nz(number);
            c.display = displayName == null || displayName.isEmpty() ? c.number : displayName;
            c.offersVideo = video;
            c.videoMode = video ? CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO
                    : CallVideoModeWrap.CALL_VIDEO_MODE_AUDIO_ONLY;
            if (!negotiate(c)) {
                return -1;
            }
            c.status = CallStatusWrap.CALL_STATUS_INCOMING;
            calls.put(c.cid, c);
            report(MsgSip2PhoneDefinedWrap.MSG_S2P_INCOMING, c.cid, c.aid, c);
            return c.cid;
        }, -1);
    }

    /** Whether the station answers an outgoing call at once (default) or waits for remoteAnswer. */
    public static void setAutoAnswer(boolean on) {
        autoAnswer = on;
    }

    /** The station answers an outgoing call that rings there. */
    public static boolean remoteAnswer(int callId) {
        return await(() -> {
            Call c = live(callId);
            if (c == null || c.incoming || c.status != CallStatusWrap.CALL_STATUS_RINGBACK) {
                return false;
            }
            establish(c, c.videoMode);
            return true;
        }, false);
    }

    /** The station hangs up (or cancels its own incoming call): FINISHED is reported. */
    public static boolean remoteHangup(int callId) {
        return await(() -> {
            Call c = live(callId);
            if (c == null) {
                return false;
            }
            c.status = CallStatusWrap.CALL_STATUS_IDLE;
            report(MsgSip2PhoneDefinedWrap.MSG_S2P_FINISHED_CALL, c.cid, c.aid);
            return true;
        }, false);
    }

    /** The station declines an outgoing call before answering it (486 Busy Here). */
    public static boolean remoteReject(int callId) {
        Call c = calls.get(callId);
        return c != null && !c.incoming && c.status != CallStatusWrap.CALL_STATUS_TALKING
                && failCall(callId, 486);
    }

    /** The call fails with a SIP status code; the app gets the reason phrase. */
    public static boolean failCall(int callId, int sipCode) {
        return await(() -> {
            Call c = live(callId);
            if (c == null) {
                return false;
            }
            fail(c, reason(sipCode));
            return true;
        }, false);
    }

    /** The registrar drops the account's registration (expiry, server restart). */
    public static boolean unregister(int account) {
        return await(() -> {
            if (registrations.remove(account) == null) {
                return false;
            }
            line(account, LineStatusWrap.LINE_STATE_UNKNOW);
            return true;
        }, false);
    }

    /** CallStatusWrap status of a call, CALL_STATUS_IDLE once it ended, -1 for an unknown id. */
    public static int callStatus(int callId) {
        Call c = calls.get(callId);
        return c == null ? -1 : c.status;
    }

    /** SIP code the app ended the call with (486 for a hang-up or busy reject), 0 if it did not. */
    public static int endCode(int callId) {
        Call c = calls.get(callId);
        return c == null ? 0 : c.endCode;
    }

    /** CallVideoModeWrap mode of a call (audio only after a switch the station took), -1 if unknown. */
    public static int videoMode(int callId) {
        Call c = calls.get(callId);
        return c == null ? -1 : c.videoMode;
    }

    /** "user@server:port" of a registered account, null while it is not registered. */
    public static String registration(int account) {
        return registrations.get(account);
    }

    /** How many network changes the phone reported (NETWORK_CHANGED). */
    public static int networkChanges() {
        return networkChanges;
    }

    public static boolean isRegistered(int account) {
        return registrations.containsKey(account);
    }

    // ---------------------------------------------------------------- the stack's work

    /** number and videoMode come from an INVITE_DATA (number null without one). */
    private static int addMsg(int id, int p1, int p2, String number, int videoMode) {
        int offset = ConstantsWrap.MSG_ACCOUNT_ID_BITOFFSET;
        int msg = id & ((1 << offset) - 1);
        int account = id >>> offset;
        return post(() -> handle(msg, account, p1, p2, number, videoMode)) ? 0 : -1;
    }

    private static void handle(int msg, int account, int p1, int p2, String number, int videoMode) {
        if (msg == MsgPhone2SipDefinedWrap.MSG_P2S_CONFIG_CHANGED) {
            configChanged(account);
        } else if (msg == MsgPhone2SipDefinedWrap.MSG_P2S_NETWORK_CHANGED) {
            networkChanges++;
            for (Integer acc : registrations.keySet()) {
                configChanged(acc);
            }
        } else if (msg == MsgPhone2SipDefinedWrap.MSG_P2S_INVITE && number != null) {
            invite(p1, account, number, videoMode);
        } else if (msg == MsgPhone2SipDefinedWrap.MSG_P2S_ANSWER) {
            Call c = live(p1);
            if (c != null && c.incoming && c.status == CallStatusWrap.CALL_STATUS_INCOMING) {
                establish(c, p2);
            }
        } else if (msg == MsgPhone2SipDefinedWrap.MSG_P2S_HANGUP) {
            // Local hang-up, reject or busy; a call already ended is no error.
            Call c = live(p1);
            if (c != null) {
                c.status = CallStatusWrap.CALL_STATUS_IDLE;
                c.endCode = p2;
            }
        } else if (msg == MsgPhone2SipDefinedWrap.MSG_P2S_AUDIO_VIDEO_SWITCH) {
            // re-INVITE to the new mode; the station accepts it: the call, established in the new
            // mode, is reported with its media.
            Call c = live(p1);
            if (c != null && c.status == CallStatusWrap.CALL_STATUS_TALKING) {
                c.videoMode = p2 == CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO && c.video != null
                        ? p2 : CallVideoModeWrap.CALL_VIDEO_MODE_AUDIO_ONLY;
                report(MsgSip2PhoneDefinedWrap.MSG_S2P_ESTABLISHED_CALL, c.cid, c.aid, c);
            }
        }
        // READ_CALL, RINGING, HOLD, SEND_TXT_MSG, DTMF and the rest are acknowledged.
    }

    /** Reads the account and registers it when it is enabled and has a user and a server. */
    private static void configChanged(int account) {
        if (account == ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP) {
            return; // direct IP calls need no registration
        }
        int c = ConstantsWrap.CFG_ID_ACCOUNT_01 + account;
        String user = cfgStr(c, ConstantsWrap.ACCOUNT_KEY_GENERAL_USERNAME);
        String server = cfgStr(c, ConstantsWrap.ACCOUNT_KEY_SIP_SERVER);
        if (cfgInt(c, ConstantsWrap.ACCOUNT_KEY_GENERAL_ENABLE, ConstantsWrap.FALSE) == ConstantsWrap.TRUE
                && !user.isEmpty() && !server.isEmpty()) {
            int port = cfgInt(c, ConstantsWrap.ACCOUNT_KEY_SIP_PORT, 5060);
            registrations.put(account, user + "@" + server + ":" + (port > 0 ? port : 5060));
            line(account, LineStatusWrap.LINE_STATE_REGISTERED);
        } else if (registrations.remove(account) != null) {
            line(account, LineStatusWrap.LINE_STATE_UNKNOW);
        }
    }

    /** Line status through the config callback, then REG_STATUS(account, state). */
    private static void line(int account, int state) {
        cfgSet(ConstantsWrap.CFG_ID_STATUS, ConstantsWrap.STATUS_KEY_ACCOUNT_01 + account, state);
        report(MsgSip2PhoneDefinedWrap.MSG_S2P_REG_STATUS, account, state);
    }

    /** Outgoing call: the station gets the INVITE, rings and (by default) answers. */
    private static void invite(int cid, int account, String number, int videoMode) {
        Call c = new Call();
        c.cid = cid;
        c.aid = account;
        c.number = number;
        c.display = number;
        c.videoMode = videoMode;
        c.offersVideo = videoMode == CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO;
        c.status = CallStatusWrap.CALL_STATUS_TRYING;
        calls.put(cid, c);
        String why;
        if (account == ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP) {
            why = !isIPv4(number) ? reason(404)
                    : cfgInt(ConstantsWrap.CFG_ID_SETTING, ConstantsWrap.SETTING_KEY_GENERAL_DIRECTIP,
                    ConstantsWrap.TRUE) != ConstantsWrap.TRUE ? reason(403) : null;
        } else {
            why = registrations.containsKey(account) ? null : "Account unavailable";
        }
        if (why == null && !negotiate(c)) {
            why = reason(488);
        }
        if (why != null) {
            fail(c, why);
            return;
        }
        report(MsgSip2PhoneDefinedWrap.MSG_S2P_TRYING, cid, account, c);
        c.status = CallStatusWrap.CALL_STATUS_RINGBACK;
        // 180 without SDP: the phone plays its own ringback tone.
        report(MsgSip2PhoneDefinedWrap.MSG_S2P_RINGBACK, cid,
                ConstantsWrap.RINGBACK_REMOTE + 1, c);
        if (autoAnswer) {
            establish(c, videoMode);
        }
    }

    private static void establish(Call c, int videoMode) {
        c.videoMode = videoMode == CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO
                && c.offersVideo && c.video != null
                ? videoMode : CallVideoModeWrap.CALL_VIDEO_MODE_AUDIO_ONLY;
        c.status = CallStatusWrap.CALL_STATUS_TALKING;
        c.start = System.currentTimeMillis();
        report(MsgSip2PhoneDefinedWrap.MSG_S2P_ESTABLISHED_CALL, c.cid, c.aid, c);
    }

    private static void fail(Call c, String reason) {
        c.status = CallStatusWrap.CALL_STATUS_IDLE;
        report(MsgSip2PhoneDefinedWrap.MSG_S2P_FAILED_CALL, c.cid, c.aid, reason);
    }

    /**
     * Picks the account's enabled codecs the station supports (highest priority first), the
     * ptime, DTMF and the local ports. An account with no codec list uses the stack's defaults.
     */
    private static boolean negotiate(Call c) {
        int id = ConstantsWrap.CFG_ID_ACCOUNT_01 + c.aid;
        int best = Integer.MIN_VALUE, listed = 0;
        for (int i = 0; i <= 12; i++) {
            String name = cfgStr(id, step(ConstantsWrap.ACCOUNT_KEY_AUDIO00_NAME, ConstantsWrap.ACCOUNT_KEY_AUDIO01_NAME, i));
            if (name.isEmpty()) {
                continue;
            }
            listed++;
            int prio = cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_AUDIO00_PRIORITY, ConstantsWrap.ACCOUNT_KEY_AUDIO01_PRIORITY, i), 0);
            if (cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_AUDIO00_ENABLE, ConstantsWrap.ACCOUNT_KEY_AUDIO01_ENABLE, i),
                    ConstantsWrap.FALSE) == ConstantsWrap.TRUE && DOOR_AUDIO.contains(name) && prio > best) {
                best = prio;
                c.audio = name;
                c.audioPt = cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_AUDIO00_PAYLOAD, ConstantsWrap.ACCOUNT_KEY_AUDIO01_PAYLOAD, i), 0);
            }
        }
        if (listed == 0) {
            c.audio = "PCMU";
            c.audioPt = 0;
        }
        listed = 0;
        for (int i = 0; i <= 1 && c.video == null; i++) {
            String name = cfgStr(id, step(ConstantsWrap.ACCOUNT_KEY_VIDEO00_NAME, ConstantsWrap.ACCOUNT_KEY_VIDEO01_NAME, i));
            if (name.isEmpty()) {
                continue;
            }
            listed++;
            if (cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_VIDEO00_ENABLE, ConstantsWrap.ACCOUNT_KEY_VIDEO01_ENABLE, i),
                    ConstantsWrap.FALSE) == ConstantsWrap.TRUE && DOOR_VIDEO.equals(name)) {
                c.video = name;
                c.videoPt = cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_VIDEO00_PAYLOAD, ConstantsWrap.ACCOUNT_KEY_VIDEO01_PAYLOAD, i), 104);
                c.level = cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_VIDEO00_PROF_LEVEL, ConstantsWrap.ACCOUNT_KEY_VIDEO01_PROF_LEVEL, i), ProfileLevelWrap.PROFILE_LEVEL_VGA);
                c.maxBr = cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_VIDEO00_MAXBR, ConstantsWrap.ACCOUNT_KEY_VIDEO01_MAXBR, i), 2048);
                c.packMode = cfgInt(id, step(ConstantsWrap.ACCOUNT_KEY_VIDEO00_PACK_MODE, ConstantsWrap.ACCOUNT_KEY_VIDEO01_PACK_MODE, i), 1);
            }
        }
        if (listed == 0) {
            c.video = DOOR_VIDEO;
            c.videoPt = 104;
            c.level = ProfileLevelWrap.PROFILE_LEVEL_VGA;
            c.maxBr = 2048;
            c.packMode = 1;
        }
        c.ptime = cfgInt(id, ConstantsWrap.ACCOUNT_KEY_CALL_PTIME, 20);
        c.dtmfType = cfgInt(id, ConstantsWrap.ACCOUNT_KEY_DTMF_TYPE, ConstantsWrap.DTMF_TYPE_RFC2833);
        c.dtmfPt = cfgInt(id, ConstantsWrap.ACCOUNT_KEY_DTMF_PAYLOAD, 101);
        if (c.dtmfType == ConstantsWrap.DTMF_TYPE_RFC2833 && (c.dtmfPt < 96 || c.dtmfPt > 127)) {
            c.dtmfPt = 101;
        }
        c.localUser = cfgStr(id, ConstantsWrap.ACCOUNT_KEY_GENERAL_USERNAME);
        c.localDisplay = cfgStr(id, ConstantsWrap.ACCOUNT_KEY_GENERAL_DISPLAYNAME);
        int min = cfgInt(ConstantsWrap.CFG_ID_NETWORK, ConstantsWrap.NETWORK_KEY_RTPPORT_MIN, 20000);
        int max = cfgInt(ConstantsWrap.CFG_ID_NETWORK, ConstantsWrap.NETWORK_KEY_RTPPORT_MAX, 54000);
        if (nextPort < min || nextPort + 4 > max) {
            nextPort = min + (min & 1);
        }
        c.port = nextPort;
        nextPort += 4;
        c.remotePort = 10000 + (c.port - min) % 20000;
        return c.audio != null;
    }

    /** The call data a report carries; voice holds the negotiated media. */
    private static CALL_DATA callData(Call c) {
        CALL_DATA d = new CALL_DATA();
        d.setCid(c.cid);
        d.setAid(c.aid);
        d.setDid(c.cid);
        d.setStatus(c.status);
        d.setType(c.incoming ? ConstantsWrap.CALL_TYPE_DIALIN : ConstantsWrap.CALL_TYPE_DIALOUT);
        d.setFlag(ConstantsWrap.CALLDATA_FLAG_SHOW);
        d.setDtmf_type(c.dtmfType);
        d.setLocal_username(c.localUser);
        d.setLocal_displayname(c.localDisplay);
        d.setRemote_username(c.number);
        d.setRemote_displayname(c.display);
        d.setVideo_mode(c.videoMode);
        rl_time_val t = new rl_time_val();
        t.setSec((int) (c.start / 1000));
        t.setMsec((int) (c.start % 1000));
        d.setTime(t);
        VOICE_PARAMS v = new VOICE_PARAMS();
        v.setDec_name(c.audio);
        v.setEnc_name(c.audio);
        v.setDec_payload(c.audioPt);
        v.setEnc_payload(c.audioPt);
        v.setCodec_rate(c.ptime);
        v.setDtmf_payload(c.dtmfPt);
        v.setLocal_ipaddr(cfgStr(ConstantsWrap.CFG_ID_STATUS, ConstantsWrap.STATUS_KEY_NETWORK_LANIPADDR));
        v.setRemote_ipaddr(REMOTE_ADDR);
        v.setLocal_rtp_port(c.port);
        v.setLocal_rtcp_port(c.port + 1);
        v.setRemote_rtp_port(c.remotePort);
        v.setRemote_rtcp_port(c.remotePort + 1);
        v.setSend_recv(0);
        v.setVad(cfgInt(ConstantsWrap.CFG_ID_VOICE, ConstantsWrap.VOICE_KEY_GENERAL_VAD, ConstantsWrap.FALSE));
        v.setCng(cfgInt(ConstantsWrap.CFG_ID_VOICE, ConstantsWrap.VOICE_KEY_GENERAL_CNG, ConstantsWrap.FALSE));
        v.setPreview(ConstantsWrap.FALSE);
        v.setVideo_mode(c.videoMode);
        if (c.videoMode == CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO) {
            v.setVideo_dec_name(c.video);
            v.setVideo_enc_name(c.video);
            v.setVideo_dec_payload(c.videoPt);
            v.setVideo_enc_payload(c.videoPt);
            v.setLocal_rtp_videoport(c.port + 2);
            v.setLocal_rtcp_videoport(c.port + 3);
            v.setRemote_rtp_videoport(c.remotePort + 2);
            v.setRemote_rtcp_videoport(c.remotePort + 3);
            v.setProfile_level(c.level);
            v.setVideo_max_br(c.maxBr);
            v.setPacketization_mode(c.packMode);
        }
        d.setVoice(v);
        v.delete();
        t.delete();
        return d;
    }

    // ---------------------------------------------------------------- helpers

    private static Call live(int cid) {
        Call c = calls.get(cid);
        return c == null || c.status == CallStatusWrap.CALL_STATUS_IDLE ? null : c;
    }

    /** Ids for incoming calls, outside the range the app gives its own calls. */
    private static int newCallId() {
        int id = nextCid;
        do {
            id++;
            if (id >= ConstantsWrap.CALL_ID_PHONE_BEGIN && id <= ConstantsWrap.CALL_ID_PHONE_END) {
                id = ConstantsWrap.CALL_ID_PHONE_END + 1;
            }
            if (id < 1) {
                id = 1;
            }
        } while (calls.containsKey(id));
        nextCid = id;
        return id;
    }

    private static int step(int key00, int key01, int i) {
        return key00 + i * (key01 - key00);
    }

    private static boolean isIPv4(String number) {
        String[] parts = number.trim().replace('*', '.').split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String p : parts) {
            if (!p.matches("\\d{1,3}") || Integer.parseInt(p) > 255) {
                return false;
            }
        }
        return true;
    }

    private static String reason(int code) {
        switch (code) {
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 480: return "Temporarily not available";
            case 486: return "Busy Here";
            case 487: return "Request Cancelled";
            case 488: return "Not Acceptable Here";
            default: return code >= 600 ? "Global Failed" : "";
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int cfgInt(int cfgId, int key, int def) {
        ICbMobileConfig f = cfg;
        return f == null ? def : sipJNI.SwigDirector_ICbMobileConfig_getInt(f, cfgId, key, def);
    }

    private static String cfgStr(int cfgId, int key) {
        ICbMobileConfig f = cfg;
        return f == null ? "" : nz(sipJNI.SwigDirector_ICbMobileConfig_getString(f, cfgId, key, ""));
    }

    private static void cfgSet(int cfgId, int key, int value) {
        ICbMobileConfig f = cfg;
        if (f != null) {
            sipJNI.SwigDirector_ICbMobileConfig_setInt(f, cfgId, key, value);
        }
    }

    private static void report(int id, int p1, int p2) {
        ICbMobileIpc i = ipc;
        if (i != null) {
            sipJNI.SwigDirector_ICbMobileIpc_reportMessage__SWIG_0(i, id, p1, p2);
        }
    }

    private static void report(int id, int p1, int p2, Call c) {
        ICbMobileIpc i = ipc;
        if (i != null) {
            CALL_DATA d = callData(c);
            sipJNI.SwigDirector_ICbMobileIpc_reportMessage__SWIG_1(i, id, p1, p2, cptr(d));
            d.delete(); // the app copies it during the report
        }
    }

    private static void report(int id, int p1, int p2, String text) {
        ICbMobileIpc i = ipc;
        if (i != null) {
            sipJNI.SwigDirector_ICbMobileIpc_reportMessage__SWIG_3(i, id, p1, p2, text);
        }
    }

    /** The struct-store handle behind a SWIG proxy. */
    private static long cptr(Object proxy) {
        try {
            Field f = proxy.getClass().getDeclaredField("swigCPtr");
            f.setAccessible(true);
            return f.getLong(proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean post(Runnable r) {
        ExecutorService w = worker;
        if (w == null) {
            return false;
        }
        w.execute(() -> {
            try {
                r.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
        return true;
    }

    /** Runs a remote-side action on the stack's thread and waits for it (reports included). */
    private static <T> T await(Callable<T> task, T failed) {
        ExecutorService w = worker;
        if (w == null) {
            return failed;
        }
        try {
            return w.submit(task).get();
        } catch (Exception e) {
            e.printStackTrace();
            return failed;
        }
    }
}
