/*
 * Holds compile-time int constants, so they can serve as switch labels and are inlined into
 * callers when compiled; changing a value means rebuilding every user. A config id picks a table
 * and a key picks an entry in it. A key's high byte names its table: 0x01 account, 0x02 status,
 * 0x03 setting, 0x04 feature, 0x05 network, 0x06 autop, 0x07 voice, 0x08 video and 0x09 door
 * setting. The indexed families (account config ids, line status, audio and video codec keys) sit
 * at fixed strides, so an index is added to a base.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Constants shared with the native SIP stack: config ids and keys, message packing, accounts and
 * call record values. Every key id is unique across all config ids.
 */
public final class ConstantsWrap {
    /**
     * Boolean and switch values.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    /**
     * ON equals TRUE and OFF equals FALSE, so a stored 1 or 0 compares equal under either pair.
     */
    public static final int ON = 1;
    public static final int OFF = 0;

    /**
     * A request to the stack is (account << MSG_ACCOUNT_ID_BITOFFSET) | msg; every report from
     * the stack carries the MSG_S2P bit, no request does.
     */
    public static final int MSG_ACCOUNT_ID_BITOFFSET = 16;
    /**
     * Bit 15 of the 16-bit message half. A request for account 2 and message 5 is (2 << 16) | 5 =
     * 0x20005; there v >>> 16 gives back 2 and v & 0xFFFF gives 5. Request codes must therefore
     * stay below 0x8000 so they never show this bit, and (v & MSG_S2P) != 0 marks a report.
     */
    public static final int MSG_S2P = 0x8000;

    /**
     * Accounts: lines 0..SIP_ACCOUNT_NUM_MAX, the last one being the direct-IP account.
     */
    public static final int SIP_ACCOUNT_NUM_MAX = 5;
    /**
     * Same value as SIP_ACCOUNT_NUM_MAX, so account ids run 0 to 5, with 5 the direct-IP line. A
     * range meant for the SIP lines alone stops at id < SIP_ACCOUNT_NUM_MAX; a range that takes in
     * direct IP uses id <= SIP_ACCOUNT_NUM_MAX.
     */
    public static final int SIP_ACCOUNT_ID_DIRECTIP = 5;

    /**
     * Calls: the phone side numbers its calls CALL_ID_PHONE_BEGIN..END, the stack above END.
     */
    public static final int CALL_ID_PHONE_BEGIN = 1;
    /**
     * 0x0FFF is 4095, so the phone side owns ids 1 to 4095 and any id of 4096 or more comes from
     * the stack. 0 is in neither range; Call and Channel mark an empty slot with -1 instead.
     */
    public static final int CALL_ID_PHONE_END = 0x0FFF;
    public static final int CALLDATA_FLAG_SHOW = 1;
    /**
     * Call types run 1 to 5; none is 0, so a zeroed value matches no type.
     */
    public static final int CALL_TYPE_DIALOUT = 1;
    public static final int CALL_TYPE_DIALIN = 2;
    public static final int CALL_TYPE_MISSED = 3;
    public static final int CALL_TYPE_FORWARD = 4;
    public static final int CALL_TYPE_TRANSFER_RECALL = 5;
    public static final int RINGBACK_REMOTE = 1;
    public static final int DTMF_TYPE_RFC2833 = 1;
    public static final int INFO_TYPE_NONE = 0;

    /**
     * Config ids: account n (0-based) is CFG_ID_ACCOUNT_01 + n.
     */
    public static final int CFG_ID_ACCOUNT_01 = 0x00;
    /**
     * Sixteen account config ids, 0x00 to 0x0F, are set aside although account ids only go up to
     * SIP_ACCOUNT_ID_DIRECTIP. Direct IP, for example, is 0x00 + 5 = 0x05, and ids 0x06 to 0x0F
     * have no account.
     */
    public static final int CFG_ID_ACCOUNT_16 = 0x0F;
    /**
     * The other tables start right after the account range, so id <= CFG_ID_ACCOUNT_16 alone tells
     * an account config id from the rest.
     */
    public static final int CFG_ID_STATUS = 0x10;
    public static final int CFG_ID_SETTING = 0x11;
    public static final int CFG_ID_FEATURE = 0x12;
    public static final int CFG_ID_NETWORK = 0x13;
    public static final int CFG_ID_AUTOP = 0x14;
    public static final int CFG_ID_VOICE = 0x15;
    public static final int CFG_ID_VIDEO = 0x16;
    /**
     * No key in this class belongs to CFG_ID_SYSTEM's table.
     */
    public static final int CFG_ID_SYSTEM = 0x17;
    public static final int CFG_ID_DOORSETTING = 0x18;

    /**
     * Account keys (CFG_ID_ACCOUNT_*).
     */
    public static final int ACCOUNT_KEY_GENERAL_ENABLE = 0x0101;
    /**
     * General account keys run without gaps from 0x0101 to 0x013E.
     */
    public static final int ACCOUNT_KEY_GENERAL_LABEL = 0x0102;
    public static final int ACCOUNT_KEY_GENERAL_DISPLAYNAME = 0x0103;
    public static final int ACCOUNT_KEY_GENERAL_USERNAME = 0x0104;
    public static final int ACCOUNT_KEY_GENERAL_AUTHNAME = 0x0105;
    public static final int ACCOUNT_KEY_GENERAL_PWD = 0x0106;
    public static final int ACCOUNT_KEY_GENERAL_USERAGENT = 0x0107;
    public static final int ACCOUNT_KEY_GENERAL_PROXYREQUIRE = 0x0108;
    public static final int ACCOUNT_KEY_SIP_SERVER = 0x0109;
    public static final int ACCOUNT_KEY_SIP_PORT = 0x010A;
    public static final int ACCOUNT_KEY_SIP_SERVER_2 = 0x010B;
    public static final int ACCOUNT_KEY_SIP_PORT_2 = 0x010C;
    public static final int ACCOUNT_KEY_SIP_TRANSTYPE = 0x010D;
    public static final int ACCOUNT_KEY_SIP_LISTENPORT_MIN = 0x010E;
    public static final int ACCOUNT_KEY_SIP_LISTENPORT_MAX = 0x010F;
    public static final int ACCOUNT_KEY_REG_TIMEOUT = 0x0110;
    public static final int ACCOUNT_KEY_REG_TIMEOUT_2 = 0x0111;
    public static final int ACCOUNT_KEY_OUTPROXY_ENABLE = 0x0112;
    public static final int ACCOUNT_KEY_OUTPROXY_SERVER = 0x0113;
    public static final int ACCOUNT_KEY_OUTPROXY_PORT = 0x0114;
    public static final int ACCOUNT_KEY_OUTPROXY_BAKSERVER = 0x0115;
    public static final int ACCOUNT_KEY_OUTPROXY_BAKPORT = 0x0116;
    public static final int ACCOUNT_KEY_OUTPROXY_DHCPOPTION = 0x0117;
    public static final int ACCOUNT_KEY_STUN_ENABLE = 0x0118;
    public static final int ACCOUNT_KEY_STUN_SERVER = 0x0119;
    public static final int ACCOUNT_KEY_STUN_PORT = 0x011A;
    public static final int ACCOUNT_KEY_NAT_UDPKEEPENABLE = 0x011B;
    public static final int ACCOUNT_KEY_NAT_UDPKEEPINTERVAL = 0x011C;
    public static final int ACCOUNT_KEY_NAT_RPORT = 0x011D;
    public static final int ACCOUNT_KEY_SUBSCRIBE_REGISTER = 0x011E;
    public static final int ACCOUNT_KEY_SUBSCRIBE_MWI = 0x011F;
    public static final int ACCOUNT_KEY_SUBSCRIBE_MWIEXPIRE = 0x0120;
    public static final int ACCOUNT_KEY_SUBSCRIBE_PERIOD = 0x0121;
    public static final int ACCOUNT_KEY_SUBSCRIBE_ACDEXPIRE = 0x0122;
    public static final int ACCOUNT_KEY_BLF_SUBSCRIBEPERIOD = 0x0123;
    public static final int ACCOUNT_KEY_BLF_NOTIFY_PARSE_TYPE = 0x0124;
    public static final int ACCOUNT_KEY_ANONYMOUS_ENABLE = 0x0125;
    public static final int ACCOUNT_KEY_ANONYMOUS_PRIVACY_HEADER_VALUE = 0x0126;
    public static final int ACCOUNT_KEY_REJANONYMOUS_ENABLE = 0x0127;
    public static final int ACCOUNT_KEY_CALL_PTIME = 0x0128;
    public static final int ACCOUNT_KEY_CALL_ENABLE100REL = 0x0129;
    public static final int ACCOUNT_KEY_CALL_USERPHONE = 0x012A;
    public static final int ACCOUNT_KEY_CALL_USERPHONE_REG = 0x012B;
    public static final int ACCOUNT_KEY_CALL_CIDSOURCE = 0x012C;
    public static final int ACCOUNT_KEY_CALL_TRIM_SIGN_OF_NUMBER = 0x012D;
    public static final int ACCOUNT_KEY_CALL_RDRINFODETECTION = 0x012E;
    public static final int ACCOUNT_KEY_CALL_PREVENTSIPHACKING = 0x012F;
    public static final int ACCOUNT_KEY_CALL_USEREMOTECODEC = 0x0130;
    public static final int ACCOUNT_KEY_SESSION_ENABLETIMER = 0x0131;
    public static final int ACCOUNT_KEY_SESSION_INTERVAL = 0x0132;
    public static final int ACCOUNT_KEY_SESSION_REFRESHER = 0x0133;
    public static final int ACCOUNT_KEY_DTMF_TYPE = 0x0134;
    public static final int ACCOUNT_KEY_DTMF_PAYLOAD = 0x0135;
    public static final int ACCOUNT_KEY_DTMF_INFOTYPE = 0x0136;
    public static final int ACCOUNT_KEY_DTMF_DURATION = 0x0137;
    public static final int ACCOUNT_KEY_DTMF_POWER = 0x0138;
    public static final int ACCOUNT_KEY_ENCRYPTION_SRTPENC = 0x0139;
    public static final int ACCOUNT_KEY_ESCAPE_ENABLE = 0x013A;
    public static final int ACCOUNT_KEY_UACSTA_CONTROL_ACCOUNTID = 0x013B;
    public static final int ACCOUNT_KEY_REMOTE_USER_AGENT_SEPARATOR = 0x013C;
    public static final int ACCOUNT_KEY_REMOTE_USER_AGENT_DOORPHONE = 0x013D;
    /**
     * Last general account key; 0x013F to 0x017F are unused, and the audio codec block begins at
     * 0x0180.
     */
    public static final int ACCOUNT_KEY_REMOTE_NUMBLIST_DOORPHONE = 0x013E;

    /**
     * Audio codec n: each field at ACCOUNT_KEY_AUDIO00_<field> + 4 * n.
     */
    public static final int ACCOUNT_KEY_AUDIO00_ENABLE = 0x0180;
    /**
     * To decode a key from 0x0180 to 0x01B3, take offset = key - 0x0180, codec = offset / 4 and
     * field = offset % 4 (0 enable, 1 priority, 2 payload, 3 name). For example, 0x01AD gives
     * offset 45, codec 11 and field 1, which is ACCOUNT_KEY_AUDIO11_PRIORITY.
     */
    public static final int ACCOUNT_KEY_AUDIO00_PRIORITY = 0x0181;
    public static final int ACCOUNT_KEY_AUDIO00_PAYLOAD = 0x0182;
    public static final int ACCOUNT_KEY_AUDIO00_NAME = 0x0183;
    public static final int ACCOUNT_KEY_AUDIO01_ENABLE = 0x0184;
    public static final int ACCOUNT_KEY_AUDIO01_PRIORITY = 0x0185;
    public static final int ACCOUNT_KEY_AUDIO01_PAYLOAD = 0x0186;
    public static final int ACCOUNT_KEY_AUDIO01_NAME = 0x0187;
    public static final int ACCOUNT_KEY_AUDIO02_ENABLE = 0x0188;
    public static final int ACCOUNT_KEY_AUDIO02_PRIORITY = 0x0189;
    public static final int ACCOUNT_KEY_AUDIO02_PAYLOAD = 0x018A;
    public static final int ACCOUNT_KEY_AUDIO02_NAME = 0x018B;
    public static final int ACCOUNT_KEY_AUDIO03_ENABLE = 0x018C;
    public static final int ACCOUNT_KEY_AUDIO03_PRIORITY = 0x018D;
    public static final int ACCOUNT_KEY_AUDIO03_PAYLOAD = 0x018E;
    public static final int ACCOUNT_KEY_AUDIO03_NAME = 0x018F;
    public static final int ACCOUNT_KEY_AUDIO04_ENABLE = 0x0190;
    public static final int ACCOUNT_KEY_AUDIO04_PRIORITY = 0x0191;
    public static final int ACCOUNT_KEY_AUDIO04_PAYLOAD = 0x0192;
    public static final int ACCOUNT_KEY_AUDIO04_NAME = 0x0193;
    public static final int ACCOUNT_KEY_AUDIO05_ENABLE = 0x0194;
    public static final int ACCOUNT_KEY_AUDIO05_PRIORITY = 0x0195;
    /**
     * The stride at work: 0x0182 + 4 * 5 = 0x0196.
     */
    public static final int ACCOUNT_KEY_AUDIO05_PAYLOAD = 0x0196;
    public static final int ACCOUNT_KEY_AUDIO05_NAME = 0x0197;
    public static final int ACCOUNT_KEY_AUDIO06_ENABLE = 0x0198;
    public static final int ACCOUNT_KEY_AUDIO06_PRIORITY = 0x0199;
    public static final int ACCOUNT_KEY_AUDIO06_PAYLOAD = 0x019A;
    public static final int ACCOUNT_KEY_AUDIO06_NAME = 0x019B;
    public static final int ACCOUNT_KEY_AUDIO07_ENABLE = 0x019C;
    public static final int ACCOUNT_KEY_AUDIO07_PRIORITY = 0x019D;
    public static final int ACCOUNT_KEY_AUDIO07_PAYLOAD = 0x019E;
    public static final int ACCOUNT_KEY_AUDIO07_NAME = 0x019F;
    public static final int ACCOUNT_KEY_AUDIO08_ENABLE = 0x01A0;
    public static final int ACCOUNT_KEY_AUDIO08_PRIORITY = 0x01A1;
    public static final int ACCOUNT_KEY_AUDIO08_PAYLOAD = 0x01A2;
    public static final int ACCOUNT_KEY_AUDIO08_NAME = 0x01A3;
    public static final int ACCOUNT_KEY_AUDIO09_ENABLE = 0x01A4;
    public static final int ACCOUNT_KEY_AUDIO09_PRIORITY = 0x01A5;
    public static final int ACCOUNT_KEY_AUDIO09_PAYLOAD = 0x01A6;
    public static final int ACCOUNT_KEY_AUDIO09_NAME = 0x01A7;
    public static final int ACCOUNT_KEY_AUDIO10_ENABLE = 0x01A8;
    public static final int ACCOUNT_KEY_AUDIO10_PRIORITY = 0x01A9;
    public static final int ACCOUNT_KEY_AUDIO10_PAYLOAD = 0x01AA;
    public static final int ACCOUNT_KEY_AUDIO10_NAME = 0x01AB;
    public static final int ACCOUNT_KEY_AUDIO11_ENABLE = 0x01AC;
    public static final int ACCOUNT_KEY_AUDIO11_PRIORITY = 0x01AD;
    public static final int ACCOUNT_KEY_AUDIO11_PAYLOAD = 0x01AE;
    public static final int ACCOUNT_KEY_AUDIO11_NAME = 0x01AF;
    public static final int ACCOUNT_KEY_AUDIO12_ENABLE = 0x01B0;
    public static final int ACCOUNT_KEY_AUDIO12_PRIORITY = 0x01B1;
    public static final int ACCOUNT_KEY_AUDIO12_PAYLOAD = 0x01B2;
    /**
     * Codecs 00 to 12 make thirteen slots ending here; 0x01B4 to 0x01BF are unused before the
     * video block.
     */
    public static final int ACCOUNT_KEY_AUDIO12_NAME = 0x01B3;

    /**
     * Video codec n: each field at ACCOUNT_KEY_VIDEO00_<field> + 8 * n.
     */
    public static final int ACCOUNT_KEY_VIDEO00_ENABLE = 0x01C0;
    /**
     * To decode a key from 0x01C0 to 0x01CF, take offset = key - 0x01C0, codec = offset / 8 and
     * field = offset % 8, in the order listed. For example, 0x01CE gives offset 14, codec 1 and
     * field 6, which is ACCOUNT_KEY_VIDEO01_MAXBR and matches 0x01C6 + 8 * 1.
     */
    public static final int ACCOUNT_KEY_VIDEO00_PRIORITY = 0x01C1;
    public static final int ACCOUNT_KEY_VIDEO00_PAYLOAD = 0x01C2;
    public static final int ACCOUNT_KEY_VIDEO00_NAME = 0x01C3;
    public static final int ACCOUNT_KEY_VIDEO00_PROF_LEVEL = 0x01C4;
    public static final int ACCOUNT_KEY_VIDEO00_PACK_MODE = 0x01C5;
    public static final int ACCOUNT_KEY_VIDEO00_MAXBR = 0x01C6;
    public static final int ACCOUNT_KEY_VIDEO00_BANDWIDTH = 0x01C7;
    public static final int ACCOUNT_KEY_VIDEO01_ENABLE = 0x01C8;
    public static final int ACCOUNT_KEY_VIDEO01_PRIORITY = 0x01C9;
    public static final int ACCOUNT_KEY_VIDEO01_PAYLOAD = 0x01CA;
    public static final int ACCOUNT_KEY_VIDEO01_NAME = 0x01CB;
    public static final int ACCOUNT_KEY_VIDEO01_PROF_LEVEL = 0x01CC;
    public static final int ACCOUNT_KEY_VIDEO01_PACK_MODE = 0x01CD;
    public static final int ACCOUNT_KEY_VIDEO01_MAXBR = 0x01CE;
    /**
     * Only codecs 00 and 01 are named; ACCOUNT_KEY_VIDEO00_<field> + 8 * n for n above 1 names no
     * key in this class.
     */
    public static final int ACCOUNT_KEY_VIDEO01_BANDWIDTH = 0x01CF;

    /**
     * Status keys (CFG_ID_STATUS): line n is STATUS_KEY_ACCOUNT_01 + n.
     */
    public static final int STATUS_KEY_ACCOUNT_01 = 0x0201;
    public static final int STATUS_KEY_ACCOUNT_06 = 0x0206;
    /**
     * Status keys are grouped by sixteen: lines at 0x0201, general at 0x0210 and network at
     * 0x0220.
     */
    public static final int STATUS_KEY_GENERAL_SIPRUN = 0x0210;
    public static final int STATUS_KEY_GENERAL_MODEL = 0x0211;
    public static final int STATUS_KEY_GENERAL_FIRMWARE = 0x0212;
    public static final int STATUS_KEY_GENERAL_VENDOR = 0x0213;
    public static final int STATUS_KEY_NETWORK_LANLINK = 0x0220;
    public static final int STATUS_KEY_NETWORK_TYPE = 0x0221;
    public static final int STATUS_KEY_NETWORK_LANIPADDR = 0x0222;

    /**
     * Setting and feature keys (CFG_ID_SETTING, CFG_ID_FEATURE share one handler).
     */
    public static final int SETTING_KEY_LOG_LEVEL = 0x0301;
    public static final int SETTING_KEY_GENERAL_DIRECTIP = 0x0302;
    public static final int SETTING_KEY_SIP_DNS_CACHE_LEVEL = 0x0303;
    public static final int SETTING_KEY_SECURITY_ONLY_ACCEPT_TRUSTED = 0x0304;
    /**
     * Feature keys take their own high byte although setting and feature share a handler, so the
     * key alone tells them apart: 0x0401 >> 8 = 4, while 0x0301 >> 8 = 3.
     */
    public static final int FEATURE_KEY_SIP_STAR_ESCAPED = 0x0401;
    public static final int FEATURE_KEY_SIP_CONNECTING_TIMEOUT = 0x0402;
    public static final int FEATURE_KEY_SIP_SESSION_TIMER1 = 0x0403;
    public static final int FEATURE_KEY_SIP_SESSION_TIMER2 = 0x0404;
    public static final int FEATURE_KEY_VIDEO_PROFILE_LEVEL = 0x0405;

    /**
     * Network, autop, voice, video and door setting keys.
     */
    public static final int NETWORK_KEY_LAN_DNS1 = 0x0501;
    public static final int NETWORK_KEY_LAN_DNS2 = 0x0502;
    public static final int NETWORK_KEY_LAN_GATEWAY = 0x0503;
    public static final int NETWORK_KEY_RTPPORT_MIN = 0x0504;
    public static final int NETWORK_KEY_RTPPORT_MAX = 0x0505;
    public static final int AUTOP_KEY_PNP_TYPE = 0x0601;
    public static final int VOICE_KEY_GENERAL_VAD = 0x0701;
    public static final int VOICE_KEY_GENERAL_CNG = 0x0702;
    public static final int VIDEO_KEY_GENERAL_ENDEC_ACCELERATION = 0x0801;
    public static final int VIDEO_KEY_GENERAL_DECODE_ACCELERATION = 0x0802;
    /**
     * The high byte runs from 0x02 for status to 0x08 for video, one step per config id from 0x10
     * to 0x16. CFG_ID_SYSTEM has no keys, though, and door setting keys take 0x09 while
     * CFG_ID_DOORSETTING is 0x18. Map a key to its table by this listing, not by arithmetic.
     */
    public static final int DOORSETTING_KEY_SPEEDDIAL_INDOOR = 0x0901;
    public static final int DOORSETTING_KEY_SPEEDDIAL_OUTDOOR = 0x0902;
}
