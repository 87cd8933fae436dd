/*
 * Turns dclient callbacks, which arrive through the ICbDclient reportMessage overloads, into
 * MessageEvents posted on the default EventBus under the "MainService" tag. The plain overload
 * maps the IPC message type to a BaseMessageDefined control id and copies both params into arg1
 * and arg2. The alarm overloads first wrap the native info struct in a Java wrap object. The
 * wrap's static type then picks the private reportDclientMessage overload, and that overload fixes
 * the event id. Every path returns 0, and callers reach one shared instance through getInstance.
 */
package com.belvalix.mobile.libcommon.wrapper;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_ALARM_DEAL_INFO;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_ALARM_INFO;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.DCLIENT_WRAP_IPC_MSG_TYPE;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.ICbDclient;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmDealInfoWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.DclientAlarmInfoWrap;

import org.simple.eventbus.EventBus;

public class CbDclientWrap extends ICbDclient {

    /**
     * Lazily created by getInstance; the private constructor makes this the only instance handed
     * out.
     */
    private static CbDclientWrap mInstance = null;

    public static CbDclientWrap getInstance() {
        if (mInstance == null) {
            mInstance = new CbDclientWrap();
        }
        return mInstance;
    }

    private CbDclientWrap() {
    }

    @Override
    public int reportMessage(int msgid, int param1, int param2) {
        MessageEvent mse=new MessageEvent();
        mse.arg1 = param1;
        mse.arg2 = param2;
        // Each branch compares msgid with one IPC type. For the reconnect-notify type, and for any
        // type not listed, mse.id keeps whatever value MessageEvent starts with, and the event is
        // still posted below.
        if (DCLIENT_WRAP_IPC_MSG_TYPE.DCLIENT_WRAP_IPC_MSG_TYPE_RECONNECT_NOTIFY ==
                msgid) {
            // dclient上报状态，再连接成功
        } else if (DCLIENT_WRAP_IPC_MSG_TYPE.DCLIENT_WRAP_IPC_MSG_TYPE_CONNECT_STATUS_CHANGE ==
                msgid) {
            mse.id = BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_CONNECT_STATUS_CHANGE;
        } else if (DCLIENT_WRAP_IPC_MSG_TYPE.DCLIENT_WRAP_IPC_MSG_TYPE_APP_REQUEST_STATUS ==
                msgid) {
            mse.id = BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_CONNECT_DCLIENT_SUCCESS;
        } else if (DCLIENT_WRAP_IPC_MSG_TYPE.DCLIENT_WRAP_IPC_MSG_TYPE_APP_REPORT_STATUS_ACK ==
                msgid) {
            mse.id = BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_LOGININFO_SUCCESS;
        } else if (DCLIENT_WRAP_IPC_MSG_TYPE.DCLIENT_WRAP_IPC_MSG_TYPE_LOGOUT_SIP ==
                msgid) {
            mse.id = BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_LOGOUT_SIP;
        }
        // Posting happens on every branch, so subscribers must check mse.id; the return is 0
        // whatever msgid was.
        EventBus.getDefault().post(mse, "MainService");
        return 0;
    }

    @Override
    public int reportMessage(int msgid,int param1,int param2, DCLIENT_WRAP_ALARM_INFO info) {
        // The native struct is wrapped before posting, so subscribers find a DclientAlarmInfoWrap
        // in mse.object. The wrap's type selects the overload that tags the event as a received
        // alarm.
        return reportDclientMessage(msgid,param1, param2, new DclientAlarmInfoWrap(info));
    }

    @Override
    public int reportMessage(int msgid,int param1,int param2, DCLIENT_WRAP_ALARM_DEAL_INFO info) {
        // Wrapping in DclientAlarmDealInfoWrap selects the overload that tags the event as a
        // dealt-with alarm rather than a received one.
        return reportDclientMessage(msgid,param1, param2, new DclientAlarmDealInfoWrap(info));
    }

    private int reportDclientMessage(int msgid, int param1, int param2, DclientAlarmInfoWrap dat) {
        MessageEvent mse=new MessageEvent();
        // The event id is fixed by the payload type alone; msgid does not change it.
        mse.id = BaseMessageDefined.CTRL_DCLIENT_REPORT_RECV_ALARM;
        mse.arg1 = param1;
        mse.arg2 = param2;
        mse.object = dat;
        EventBus.getDefault().post(mse, "MainService");
        return 0;
    }

    private int reportDclientMessage(int msgid, int param1, int param2, DclientAlarmDealInfoWrap dat) {
        MessageEvent mse=new MessageEvent();
        mse.id = BaseMessageDefined.CTRL_DCLIENT_REPORT_DEAL_ALARM;
        mse.arg1 = param1;
        mse.arg2 = param2;
        mse.object = dat;
        EventBus.getDefault().post(mse, "MainService");
        return 0;
    }


}
