/*
 * Gathers this library's shared constants: the preferences file and first-install key, the
 * database file name, version, table and column names, limits, UI timings, input-checking regular
 * expressions, shell commands for network details, and sentinel ids. Every field is a static final
 * primitive or String set from a literal, so each is a compile-time constant that the Java
 * compiler copies into any class reading it. After changing a value here, every class that uses it
 * must be recompiled, or it keeps the old value. Column constants are grouped by table, and some
 * column strings repeat across tables.
 */
package com.belvalix.mobile.libcommon.defined;

public final class ConfigDefined {

    public static final String SP_FILE_NAME = "preferences";
    public static final String SP_FIRST_INSTALL = "first_install";
    public static final int ACCOUNT_LIMIT = 1;

    /**
     * Delay the hide time value of the display control bar
     * Unit: milliseconds(ms)
     */
    public static final int HANDLER_HIDE_CONTROL_VIEW_DELAY_MILLIS = 5000;
    /**
     * The two dialog codes are 0 and 1; any other int matches neither of them.
     */
    public static final int ACTIVITY_DIALOG_WITHOUT_PROGRESS = 0;
    public static final int ACTIVITY_DIALOG_WITH_PROGRESS = 1;
    public static final String DATABASE_NAME = "Config.db";
    public static final int DATABASE_VERSION = 25;


    /**
     * Every DB_TABLE_ name has a matching block of DB_COL_ names with the same middle part, for
     * example DB_TABLE_AUDIOCODEC with the DB_COL_AUDIOCODEC_ block. Note that the value of
     * DB_TABLE_HISTORY is 'HistoryRecord', not 'History'.
     */
    public final static String DB_TABLE_SETTING = "Setting";
    public final static String DB_TABLE_LOG = "Log";
    public final static String DB_TABLE_HISTORY = "HistoryRecord";
    public final static String DB_TABLE_ACCOUNT = "Account";
    public final static String DB_TABLE_VIDEO = "Video";
    public final static String DB_TABLE_AUDIO = "Audio";
    public final static String DB_TABLE_AUDIOCODEC = "AudioCodec";
    public final static String DB_TABLE_VIDEOCODEC = "VideoCodec";

    public final static String DB_TABLE_DEVICE = "Device";
    public final static String DB_TABLE_TMPPRIVATEKEY = "TMPPRIVATEKEY";
    public final static String DB_TABLE_EVENT = "Event";
    public final static String DB_TABLE_MESSAGE = "Message";

    /**
     * Setting, Log, Video, Audio, AudioCodec and VideoCodec key on 'rowid'. History and Device use
     * 'id', TMPPRIVATEKEY, Event and Message use 'Id', and Account uses 'AccountId'. Code that
     * picks a key column has to take it from the right block rather than assume one name.
     */
    public final static String DB_COL_SETTING_ID = "rowid";
    public final static String DB_COL_SETTING_LOG_LEVEL = "LogLevel";
    @Deprecated
    public final static String DB_COL_SETTING_IS_VIDEO_PREVIEW = "IsVideoPreview";
    public final static String DB_COL_SETTING_HANGUP_CALL_AFTER_UNLOCK = "HangupCallAfterUnlock";
    public final static String DB_COL_SETTING_AUTO_SERVER_IP = "AutoServerIp";
    public final static String DB_COL_SETTING_AUTO_SERVER_PORT = "AutoServerPort";
    @Deprecated
    public final static String DB_COL_SETTING_IP_DIRECT_VIDEO_PROFILE_LEVEL = "IPDirectVideoProfileLevel";
    public final static String DB_COL_SETTING_FCM_TOKEN = "FcmToken";
    public final static String DB_COL_SETTING_AUTO_ROTATION = "AutoRotation";

    public final static String DB_COL_VIDEO_ID = "rowid";
    public final static String DB_COL_VIDEO_IS_HW_ACCELERATION = "IsHwAcceleration";
    public final static String DB_COL_VIDEO_IS_COLOR_ENHANCEMENT = "IsColorEnhancement";
    public final static String DB_COL_VIDEO_IS_NACK = "IsNACK";
    public final static String DB_COL_VIDEO_IS_TMMBR = "IsTmmbr";
    public final static String DB_COL_VIDEO_IMAGE_QUALITY = "ImageQuality";
    public final static String DB_COL_VIDEO_IS_SHOW_RATE = "IsShowRate";
    public final static String DB_COL_VIDEO_IS_IP_DIRECT_VIDEO_PREVIEW = "IsIpDirectVideoPreview";
    /**
     * Value strings do not always follow the constant names: here the value is
     * 'IpDirectResolution', the echo-cancellation column is 'IsCancellation' and the
     * register-server URL column is 'RegServerIP'. Hand-written SQL must use the value, not a name
     * built from the constant.
     */
    public final static String DB_COL_VIDEO_IP_DIRECT_VIDEO_RESOLUTION = "IpDirectResolution";
    public final static String DB_COL_VIDEO_RTSP_CACHING = "RtspCaching";

    public final static String DB_COL_AUDIO_ID = "rowid";
    public final static String DB_COL_AUDIO_IS_VAD = "IsVAD";
    public final static String DB_COL_AUDIO_IS_CNG = "IsCNG";
    public final static String DB_COL_AUDIO_AGC_TARGET = "AGCTarget";
    public final static String DB_COL_AUDIO_IS_ECHO_CANCELLATION = "IsCancellation";
    public final static String DB_COL_AUDIO_IS_AGC_SENDING_SIDE = "IsAGCSendingSide";
    public final static String DB_COL_AUDIO_IS_AGC_RECEIVING_SIDE = "IsAGCReceivingSide";

    public final static String DB_COL_AUDIOCODEC_ROW_ID = "rowid";
    public final static String DB_COL_AUDIOCODEC_NAME = "Name";
    public final static String DB_COL_AUDIOCODEC_PAYLOAD = "Payload";
    public final static String DB_COL_AUDIOCODEC_PRIORITY = "Priority";
    /**
     * 'AccountId' is also the Account table's key (DB_COL_ACCOUNT_ID) and the VideoCodec account
     * column, so these three constants are equal by value.
     */
    public final static String DB_COL_AUDIOCODEC_ACCOUNT_ID = "AccountId";
    public final static String DB_COL_AUDIOCODEC_CODEC_ID = "CodecId";
    public final static String DB_COL_AUDIOCODEC_IS_ENABLE = "IsEnable";

    public final static String DB_COL_VIDEOCODEC_ROW_ID = "rowid";
    public final static String DB_COL_VIDEOCODEC_NAME = "Name";
    public final static String DB_COL_VIDEOCODEC_PAYLOAD = "Payload";
    public final static String DB_COL_VIDEOCODEC_PRIORITY = "Priority";
    public final static String DB_COL_VIDEOCODEC_PACKAGE_MODE = "PackageMode";
    public final static String DB_COL_VIDEOCODEC_PROFILE_LEVEL = "ProfileLevel";
    public final static String DB_COL_VIDEOCODEC_MAX_BR = "MaxBR";
    public final static String DB_COL_VIDEOCODEC_BANDWIDTH = "Bandwidth";
    public final static String DB_COL_VIDEOCODEC_ACCOUNT_ID = "AccountId";
    public final static String DB_COL_VIDEOCODEC_CODEC_ID = "CodecId";
    public final static String DB_COL_VIDEOCODEC_IS_ENABLE = "IsEnable";

    public final static String DB_COL_ACCOUNT_ID = "AccountId";
    public final static String DB_COL_ACCOUNT_DISPLAY_NAME = "DisplayName";
    public final static String DB_COL_ACCOUNT_REG_SERVER_URL = "RegServerIP";
    public final static String DB_COL_ACCOUNT_REG_SERVER_PORT = "RegServerPort";
    public final static String DB_COL_ACCOUNT_REG_NAME = "RegName";
    public final static String DB_COL_ACCOUNT_PASSWORD = "Password";
    public final static String DB_COL_ACCOUNT_USER_NAME = "UserName";
    public final static String DB_COL_ACCOUNT_PROXY_SERVER_URL = "ProxyServerURL";
    public final static String DB_COL_ACCOUNT_PROXY_SERVER_PORT = "ProxyServerPort";
    public final static String DB_COL_ACCOUNT_IS_ACTIVATED = "IsActivated";
    public final static String DB_COL_ACCOUNT_BIND_CODE = "BindCode";
    public final static String DB_COL_ACCOUNT_IS_OUTBOUND_PROXY = "IsOutboundProxy";

    /**
     * History keys on 'id'. Its 'Account', 'Type', 'Number', 'Display' and 'Date' also appear as
     * column names in Device, Message or TMPPRIVATEKEY, so a query joining those tables has to
     * qualify each such name with its table.
     */
    public final static String DB_COL_HISTORY_ID = "id";
    public final static String DB_COL_HISTORY_ACCOUNT = "Account";
    public final static String DB_COL_HISTORY_TYPE = "Type";
    public final static String DB_COL_HISTORY_NUMBER = "Number";
    public final static String DB_COL_HISTORY_PATTERN = "Pattern";
    public final static String DB_COL_HISTORY_DATE = "Date";
    public final static String DB_COL_HISTORY_DISPLAY = "Display";
    public final static String DB_COL_HISTORY_DURATION = "Duration";
    /**
     * Unlike the entries around it, this is an int rather than a column name string.
     */
    public final static int DB_COL_HISTORY_LIMIT = 100;

    public final static String DB_COL_LOG_ID = "rowid";
    public final static String DB_COL_LOG_POSITION = "LogPosition";

    public final static String DB_COL_DEVICE_ID = "id";
    public final static String DB_COL_DEVICE_NAME = "Name";
    public final static String DB_COL_DEVICE_TYPE = "Type";
    public final static String DB_COL_DEVICE_NUMBER = "Number";
    public final static String DB_COL_DEVICE_ACCOUNT = "Account";
    /**
     * Several Device values differ from their constant names. RTSP_ADDRESS is 'RTSP' and RTSP_PWD
     * is 'RtspPassWd'. IS_RTSP_AUDIO_ENABLE and IS_RTSP_VIDEO_ENABLE drop the 'Is' prefix that
     * IS_RTSP_ENABLE keeps in 'IsRTSPEnable'.
     */
    public final static String DB_COL_DEVICE_RTSP_ADDRESS = "RTSP";
    public final static String DB_COL_DEVICE_MAC = "Mac";
    public final static String DB_COL_DEVICE_IS_BINDED = "IsBinded";
    public final static String DB_COL_DEVICE_RTSP_PWD = "RtspPassWd";
    public final static String DB_COL_DEVICE_UNLOCK_ENABLE = "UnlockEnable";
    public final static String DB_COL_DEVICE_UNLOCK_DTMF = "UnlockDtmf";
    /**
     * Same column string as the deprecated DB_COL_SETTING_IS_VIDEO_PREVIEW, but in the Device
     * table.
     */
    public final static String DB_COL_DEVICE_IS_VIDEO_PREVIEW = "IsVideoPreview";
    public final static String DB_COL_DEVICE_IS_RTSP_AUDIO_ENABLE = "RtspAudioEnable";
    public final static String DB_COL_DEVICE_IS_RTSP_ENABLE = "IsRTSPEnable";
    public final static String DB_COL_DEVICE_IS_RTSP_USAGE_IN_INCOMING = "IsRtspUsageInComing";
    public final static String DB_COL_DEVICE_IS_RTSP_USAGE_IN_AUDIO_TALK = "IsRtspUsageInAudioTalk";
    public final static String DB_COL_DEVICE_IS_RTSP_VIDEO_ENABLE = "RtspVideoEnable";

    public final static String DB_COL_TMPPRIVATEKEY_ID = "Id";
    public final static String DB_COL_TMPPRIVATEKEY_CODE = "Code";
    public final static String DB_COL_TMPPRIVATEKEY_NAME = "Name";
    public final static String DB_COL_TMPPRIVATEKEY_DEVICE_NUMBER = "DeviceNumber";
    public final static String DB_COL_TMPPRIVATEKEY_IS_LIMIT_TIMES = "IsLimitTimes";
    public final static String DB_COL_TMPPRIVATEKEY_IS_BINDED = "IsBinded";
    /**
     * The stored column name is spelled 'UsegeTime', and SQL text must use that exact spelling.
     */
    public final static String DB_COL_TMPPRIVATEKEY_USE_TIMES = "UsegeTime";
    public final static String DB_COL_TMPPRIVATEKEY_START_DATE = "StartDate";
    public final static String DB_COL_TMPPRIVATEKEY_EXPIRY_DATE = "ExpiryDate";
    public final static String DB_COL_TMPPRIVATEKEY_DISPLAY = "Display";
    public final static String DB_COL_TMPPRIVATEKEY_ACTION = "Action";
    public final static String DB_COL_TMPPRIVATEKEY_DOOR_MASK = "DoorMask";

    public final static String DB_COL_EVENT_ID = "Id";
    public final static String DB_COL_EVENT_TYPE = "EventType";
    public final static String DB_COL_EVENT_PRIORITY = "EventPriority";
    public final static String DB_COL_EVENT_CLASS = "EventClass";
    public final static String DB_COL_EVENT_ADDRESS = "EventAddress";
    public final static String DB_COL_EVENT_CONTENT = "EventContent";
    public final static String DB_COL_EVENT_DATE = "EventDate";
    public final static String DB_COL_EVENT_TIMEAREA = "EventTimeArea";
    public final static String DB_COL_EVENT_DEVICE_NUMBER = "DeviceNumber";

    public final static String DB_COL_MESSAGE_ID = "Id";
    /**
     * 'type' is the only lower-case column value in the Message table; every other Message column
     * starts with a capital letter.
     */
    public final static String DB_COL_MESSAGE_TYPE = "type";
    public final static String DB_COL_MESSAGE_CONTENT = "Content";
    public final static String DB_COL_MESSAGE_DATE = "Date";
    public final static String DB_COL_MESSAGE_ADDR = "Addr";
    public final static String DB_COL_MESSAGE_PORT = "Port";
    public final static String DB_COL_MESSAGE_STATUS = "Status";
    public final static String DB_COL_MESSAGE_NUMBER = "Number";


    public final static int SUPPORT_MAX_MEDIA_CHANNELS = 4;
    public final static int SUPPORT_MAX_AUDIO_CODECS = 10;

    public final static int SUPPORT_MAX_VIDEO_CODECS = 2;

    /**
     * These are conversion factors to seconds. For 1 hour 30 minutes: 1 * HOUR_TO_SECOND + 30 *
     * MINUTE_TO_SECOND = 3600 + 1800 = 5400 seconds.
     */
    public final static int HOUR_TO_SECOND = 3600;
    public final static int MINUTE_TO_SECOND = 60;

    public static final String UI_ACCOUT_LISTVIEW_NAME = "name";
    public static final String UI_ACCOUT_LISTVIEW_STATUS = "status";

    // The number of pages when Call the ViewPager.
    public static final int UI_MAIN_VIEWPAGER_COUNT = 1;

    public static final int UI_MAIN_VIEWPAGER_COUNT_REPEAT = 2;

    /**
     * Matches 'src ' followed by four dot-joined groups of one to three digits, the form in which
     * ip route show output (see CMD_GET_IP) names a source address. The 'src ' prefix stays in the
     * matched text and has to be stripped to get the address alone.
     */
    public static final String FORMAT_REGEX_IP_ROUTE = "src (\\d{1,3}\\.){3}\\d{1,3}";
    /**
     * Four groups of one to three digits joined by dots. This is the same shape that
     * FORMAT_REGEX_IP_ROUTE matches after 'src ', written here with [0-9] and without a repeated
     * group.
     */
    public static final String FORMAT_REGEX_IP = "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}";
    /**
     * One to five digits; against the whole string, '5060' passes and '123456' or '50a' does not.
     */
    public static final String FORMAT_REGEX_SERVER_PORT = "\\d{1,5}";
    /**
     * REG_NAME, USER_NAME and DEVICE_NUMBER share one rule: 1 to 32 characters with no whitespace.
     * DISPLAY_NAME, PASSWORD and DEVICE_NAME accept 1 to 32 characters of any kind, spaces and
     * line breaks included, because [\s\S] covers every character.
     */
    public static final String FORMAT_REGEX_REG_NAME = "[^\\s]{1,32}";
    public static final String FORMAT_REGEX_DISPLAY_NAME = "[\\s\\S]{1,32}";
    public static final String FORMAT_REGEX_PASSWORD = "[\\s\\S]{1,32}";
    public static final String FORMAT_REGEX_USER_NAME = "[^\\s]{1,32}";
    /**
     * A run of letters, digits, dots, underscores or hyphens, then a dot and two to six letters. A
     * purely numeric dotted address does not fit, because its last part is digits.
     */
    public static final String FORMAT_REGEX_URL = "[a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6}";
    public static final String FORMAT_REGEX_DEVICE_NAME = "[\\s\\S]{1,32}";
    /**
     * One to eight characters drawn from the digits, '*' and '#', for example '1234#'.
     */
    public static final String FORMAT_REGEX_DEVICE_UNLOCK_DTMF = "[0-9\\*\\#]{1,8}";
    public static final String FORMAT_REGEX_DEVICE_NUMBER = "[^\\s]{1,32}";
    public static final String FORMAT_REGEX_RTSP_HEADER = "rtsp://";
    /**
     * A dotted four-group address followed by a slash and one or two digits, the prefix-length
     * notation as in a /24 network.
     */
    public static final String FORMAT_REGEX_GATE ="(\\d{1,3}\\.){3}\\d{1,3}/\\d{1,2}";

    /**
     * 'ip route show' prints the routing table, whose lines FORMAT_REGEX_IP_ROUTE fits. 'getprop
     * net.dns1' and 'getprop net.dns2' print the Android system property of that name.
     */
    public static final String CMD_GET_IP = "ip route show";
    public static final String CMD_GET_DNS_1 = "getprop net.dns1";
    public static final String CMD_GET_DNS_2 = "getprop net.dns2";

    // log file config
    public static final String LOG_DATE_FORMAT = "yyyy-MM-dd-HH_mm";
    /**
     * Read as java.text.SimpleDateFormat letters, LOG_DATE_FORMAT gives a four-digit year,
     * two-digit month and day, a 24-hour hour and the minute. They are separated only by '-' and
     * '_', so the formatted text holds no ':' or '/'.
     */
    public static final String LOG_FILE_SUFFIX = "_log.txt";

    /**
     * These are two sentinel ids, -1 and 0; a real device id has to avoid both values to be told
     * apart from 'none' and 'all'.
     */
    public static final int DEVICE_ID_NONE = -1;
    public static final int DEVICE_ID_ALL = 0;

    public static final String CONFIG_TYPE_INDOOR = "Indoor";
    public static final String CONFIG_TYPE_OUTDOOR = "Outdoor";
    public static final int CONFIG_START_TIME_ID = 1;
    public static final int CONFIG_END_TIME_ID = 2;

    /**
     * INFORMATION_ID_NONE reuses -1 like DEVICE_ID_NONE, while the two real kinds are 1 and 2.
     */
    public static final int INFORMATION_ID_NONE = -1;
    public static final int INFORMATION_ID_MESSAGE = 1;
    public static final int INFORMATION_ID_ALARM = 2;

    // temp private key info
    public static final int TMP_PRIVATE_KET_USE_TIME = 1;
    /**
     * Both limits are -100, but NO_TIME_LIMIT is a long and NO_USE_TIMES_LIMIT an int. Java widens
     * the int in a mixed comparison, so -100 == -100L still holds.
     */
    public static final long NO_TIME_LIMIT = -100;
    public static final int NO_USE_TIMES_LIMIT = -100;

    // Anim config start
    public static final int ANIMATION_DURATION = 400;
    // Anim config end

    // log dir
    public static final String LOG_INIT_PATH = "log";

    // private key config dir
    public static final String PRIVATE_KEY_CONFIG = "config";
    public static final int PRIVATE_KET_MODE = 3;

    // time to exit splash page
    public static final int HANDLER_EXIT_SPLASH_ACTIVITY_DELAY_MILLIS = 1000;

    public static final int RUNNABLE_DEALY_INTERVAL = 1000;

    /**
     * The long toast time, 3000, is exactly twice the short one, 1500.
     */
    public static final int TOAST_SHORT_SHOW_TIME = 1500;
    public static final int TOAST_LONG_SHOW_TIME = 3000;
}
