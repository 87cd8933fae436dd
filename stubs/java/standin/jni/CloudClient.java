/*
 * Stand-in for the native cloud client (libdclientapi): the handler of dclientJNI's natives (see
 * NativeBridge), plus the cloud side's API for the cloud stand-in, a run or a test. Written from
 * the callers in this tree (MainService, DclientTread, CbDclientWrap). The client works on its own
 * thread and reports to the registered ICbDclient through dclientJNI's SwigDirector upcalls, with
 * the structs filled in the struct store (Swig). Struct fields keep their SWIG names. It opens no
 * connection: "connected" means initialised with a server address.
 */
package standin.jni;

import com.belvalix.mobile.libcommon.wrapper.dclient.jni.ICbDclient;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.dclientJNI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class CloudClient {
    // DCLIENT_WRAP_IPC_MSG_TYPE values this client hands out and reports with.
    private static final int MSG_NONE = 0, MSG_ALARM = 1, MSG_ALARM_DEAL_NOTIFY = 2, MSG_BIND_CHANGE = 3,
            MSG_UNBIND_CODE = 4, MSG_RECONNECT_NOTIFY = 5, MSG_CONNECT_STATUS_CHANGE = 6,
            MSG_CONF_CHANGE_NOTIFY = 7, MSG_APP_REPORT_STATUS_ACK = 8, MSG_APP_REQUEST_STATUS = 9,
            MSG_DEVICELIST_CHANGE_NOTIFY = 10, MSG_LOGOUT_SIP = 11;

    private static volatile ICbDclient callback;
    private static volatile int status;
    private static final Map<String, Object> server = new ConcurrentHashMap<>();
    private static final Map<String, Object> network = new ConcurrentHashMap<>();
    private static final Map<String, Object> identity = new ConcurrentHashMap<>();
    private static final AtomicInteger seq = new AtomicInteger();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dclient");
        t.setDaemon(true);
        return t;
    });

    private CloudClient() {
    }

    // ---------------------------------------------------------------- enum and size getters

    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_NONE_get(Object[] a) { return MSG_NONE; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_get(Object[] a) { return MSG_ALARM; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_ALARM_DEAL_NOTIFY_get(Object[] a) { return MSG_ALARM_DEAL_NOTIFY; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_BIND_CHANGE_get(Object[] a) { return MSG_BIND_CHANGE; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_UNBIND_CODE_get(Object[] a) { return MSG_UNBIND_CODE; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_RECONNECT_NOTIFY_get(Object[] a) { return MSG_RECONNECT_NOTIFY; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_CONNECT_STATUS_CHANGE_get(Object[] a) { return MSG_CONNECT_STATUS_CHANGE; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_CONF_CHANGE_NOTIFY_get(Object[] a) { return MSG_CONF_CHANGE_NOTIFY; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_APP_REPORT_STATUS_ACK_get(Object[] a) { return MSG_APP_REPORT_STATUS_ACK; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_APP_REQUEST_STATUS_get(Object[] a) { return MSG_APP_REQUEST_STATUS; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_DEVICELIST_CHANGE_NOTIFY_get(Object[] a) { return MSG_DEVICELIST_CHANGE_NOTIFY; }
    public static Object DCLIENT_WRAP_IPC_MSG_TYPE_LOGOUT_SIP_get(Object[] a) { return MSG_LOGOUT_SIP; }
    public static Object DCLIENT_WRAP_SEND_MSG_TYPE_BINDCODE_get(Object[] a) { return 0; }
    public static Object DCLIENT_WRAP_SEND_MSG_TYPE_DELETE_BINDCODE_get(Object[] a) { return 1; }
    public static Object DCLIENT_WRAP_SEND_MSG_TYPE_ALARM_DEAL_get(Object[] a) { return 2; }
    public static Object DCLIENT_WRAP_SEND_MSG_TYPE_ANDROID_REPORT_STATUS_get(Object[] a) { return 3; }
    public static Object DCLIENT_WRAP_SEND_MSG_TYPE_IOS_REPORT_STATUS_get(Object[] a) { return 4; }
    public static Object DCLIENT_WRAP_BIND_CODE_STATUS_NONE_get(Object[] a) { return 0; }
    public static Object DCLIENT_WRAP_BIND_CODE_STATUS_NEWBIND_get(Object[] a) { return 1; }
    public static Object DCLIENT_WRAP_BIND_CODE_STATUS_UNBIND_get(Object[] a) { return 2; }
    public static Object DCLIENT_WRAP_ALARM_ADDR_SIZE_get(Object[] a) { return 128; }
    public static Object DCLIENT_WRAP_ALARM_ID_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_ALARM_TYPE_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_ALARM_DEAL_USER_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_ALARM_DEAL_RESULT_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_PASSWD_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_USER_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_VALUE_SIZE_get(Object[] a) { return 256; }
    public static Object DCLIENT_WRAP_SEQUENCE_NUM_SIZE_get(Object[] a) { return 32; }
    public static Object DCLIENT_WRAP_BIND_CODE_SIZE_get(Object[] a) { return 32; }
    public static Object DCLIENT_WRAP_URL_SIZE_get(Object[] a) { return 512; }
    public static Object DCLIENT_WRAP_FCMTOKEN_SIZE_get(Object[] a) { return 256; }
    public static Object DCLIENT_WRAP_IP_SIZE_get(Object[] a) { return 64; }
    public static Object DCLIENT_WRAP_TIME_SIZE_get(Object[] a) { return 32; }

    // ---------------------------------------------------------------- dclientJNI natives

    /** (cbPtr, cb) */
    public static Object registerDclientCb(Object[] a) {
        callback = (ICbDclient) a[1];
        return 0;
    }

    public static Object unregisterDclientCb(Object[] a) {
        callback = null;
        return 0;
    }

    /** (ptr, DCLIENT_WRAP_SERVER_ADDRESS) */
    public static Object setServerAddr(Object[] a) {
        keep(server, (Long) a[0], "ipaddr", "port");
        return 0;
    }

    /** (ptr, DCLIENT_WRAP_NETWORK_INFO) */
    public static Object setNetworkStatus(Object[] a) {
        keep(network, (Long) a[0], "ipaddr", "mask", "gateway", "dns1", "dns2");
        return 0;
    }

    /** Connects to the server set before; the app may call it again (each login). */
    public static Object dclientInit(Object[] a) {
        if (String.valueOf(server.getOrDefault("ipaddr", "")).isEmpty()) {
            return -1;
        }
        worker.execute(() -> {
            status = 1;
            report(MSG_CONNECT_STATUS_CHANGE, 0, 1);
            report(MSG_APP_REQUEST_STATUS, 0, 0);
        });
        return 0;
    }

    public static Object dclientDeInit(Object[] a) {
        worker.execute(() -> {
            if (status != 0) {
                status = 0;
                report(MSG_CONNECT_STATUS_CHANGE, 0, 0);
            }
        });
        return 0;
    }

    public static Object getConnectStatus(Object[] a) {
        return status;
    }

    /** (type, lParam, wParam, ptr, DCLIENT_WRAP_APP_REPORT_STATUS): kept, then acknowledged. */
    public static Object sendAppIdentityMsg(Object[] a) {
        if (status != 1) {
            return -1;
        }
        identity.clear();
        keep(identity, (Long) a[3], "nMsgSeq", "nModuleID", "szUsr", "szPasswd", "szDeviceToken", "szFcmToken");
        worker.execute(() -> report(MSG_APP_REPORT_STATUS_ACK, 0, 0));
        return 0;
    }

    // ---------------------------------------------------------------- cloud side

    /** The cloud pushes an alarm (ALARM with a DCLIENT_WRAP_ALARM_INFO). */
    public static boolean raiseAlarm(String alarmId, String alarmType, String address, String alarmTime) {
        return await(cb -> {
            long h = Swig.alloc("DCLIENT_WRAP_ALARM_INFO");
            Swig.set(h, "alarm_id", alarmId);
            Swig.set(h, "alarm_type", alarmType);
            Swig.set(h, "address", address);
            Swig.set(h, "alarm_time", alarmTime);
            Swig.set(h, "msg_seq", String.valueOf(seq.incrementAndGet()));
            Swig.set(h, "device_type", 0L);
            Swig.set(h, "ext", 0L);
            dclientJNI.SwigDirector_ICbDclient_reportMessage__SWIG_1(cb, MSG_ALARM, 0, 0, h);
            Swig.free(h);
        });
    }

    /** The cloud tells that an alarm was dealt (ALARM_DEAL_NOTIFY with DCLIENT_WRAP_ALARM_DEAL_INFO). */
    public static boolean reportAlarmDealt(String alarmId, String user, String result, String type, String time) {
        return await(cb -> {
            long h = Swig.alloc("DCLIENT_WRAP_ALARM_DEAL_INFO");
            Swig.set(h, "szID", alarmId);
            Swig.set(h, "szUser", user);
            Swig.set(h, "szResult", result);
            Swig.set(h, "szType", type);
            Swig.set(h, "szTime", time);
            dclientJNI.SwigDirector_ICbDclient_reportMessage__SWIG_4(cb, MSG_ALARM_DEAL_NOTIFY, 0, 0, h);
            Swig.free(h);
        });
    }

    /** The cloud logs the account out (LOGOUT_SIP). */
    public static boolean forceLogout() {
        return await(cb -> dclientJNI.SwigDirector_ICbDclient_reportMessage__SWIG_0(cb, MSG_LOGOUT_SIP, 0, 0));
    }

    /** The connection to the cloud drops (reported as dclientDeInit reports it). */
    public static void dropConnection() {
        dclientDeInit(null);
    }

    /** The connection comes back (reported as dclientInit reports it: connected, then the status request). */
    public static void restoreConnection() {
        dclientInit(null);
    }

    public static boolean isConnected() {
        return status == 1 && callback != null;
    }

    /** The last identity report (SWIG field names: szUsr, szPasswd, szDeviceToken, szFcmToken, nModuleID, nMsgSeq). */
    public static Map<String, Object> identity() {
        return new HashMap<>(identity);
    }

    /** "host:port" given with setServerAddr. */
    public static String serverAddress() {
        return server.get("ipaddr") + ":" + server.get("port");
    }

    /** Local address given with setNetworkStatus. */
    public static String networkAddress() {
        return String.valueOf(network.get("ipaddr"));
    }

    /** Gateway given with setNetworkStatus. */
    public static String networkGateway() {
        return String.valueOf(network.get("gateway"));
    }

    // ---------------------------------------------------------------- helpers

    private static void keep(Map<String, Object> to, long handle, String... fields) {
        for (String f : fields) {
            Object v = Swig.get(handle, f);
            if (v != null) {
                to.put(f, v);
            }
        }
    }

    private static void report(int msg, int p1, int p2) {
        ICbDclient cb = callback;
        if (cb != null) {
            dclientJNI.SwigDirector_ICbDclient_reportMessage__SWIG_0(cb, msg, p1, p2);
        }
    }

    /** Runs a cloud-side report on the client's thread and waits for it; false when not connected. */
    private static boolean await(Consumer<ICbDclient> report) {
        if (!isConnected()) {
            return false;
        }
        Callable<Boolean> task = () -> {
            ICbDclient cb = callback;
            if (status != 1 || cb == null) {
                return false;
            }
            report.accept(cb);
            return true;
        };
        try {
            return worker.submit(task).get();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
