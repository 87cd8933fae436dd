/*
 * Receives SIP-side callbacks through the ICbMobileIpc reportMessage overloads and forwards them
 * to the rest of the app. Most overloads first test whether id shares any bit with
 * ConstantsWrap.MSG_S2P. If it does, the payload is wrapped and handed to the reportSipMessage
 * overload matching its type; if not, the id is logged in hex and -1 is returned. Plain and
 * call-data reports become MessageEvents posted on EventBus under the "MainService" tag, while
 * text messages go as android Message objects to mMainHandler. The String overload skips the mask
 * test and always posts.
 */
package com.belvalix.mobile.libcommon.wrapper;

import android.os.Handler;
import android.os.Message;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.wrapper.jni.CALL_DATA;
import com.belvalix.mobile.libcommon.wrapper.jni.ICbMobileIpc;
import com.belvalix.mobile.libcommon.wrapper.jni.SIP_SMS;
import com.belvalix.mobile.libcommon.wrapper.struct.CallDataWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MsgSip2PhoneDefinedWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.SmsDataWrap;

import org.simple.eventbus.EventBus;

public class CbIpcWrap extends ICbMobileIpc {

    private static CbIpcWrap mInstance = null;

    /**
     * Target for text-message reports; while it is null, the SmsDataWrap path sends nothing and
     * returns -1.
     */
    private Handler mMainHandler=null;

    public static CbIpcWrap getInstance() {
        if (mInstance == null) {
            mInstance = new CbIpcWrap();
        }
        return mInstance;
    }

    private CbIpcWrap() {
    }

    @Override
    public int reportMessage(int id, int param1, int param2) {
        int result=-1;
        // A nonzero AND means id has at least one bit in common with MSG_S2P. An id with none of
        // those bits is only logged, and the method returns the initial -1.
        if((ConstantsWrap.MSG_S2P&id)!=0){
            /**
             * just depend on eventbus way;
             * the "MainService" tag means only MainService subscribers
             * receive the message.
             */
            result= reportSipMessage(id,param1,param2);
        } else{
            Log.e("######## receive id = "+Integer.toHexString(id)+
                    "; param1 = "+param1+"; param2 = "+param2);
        }
        return result;
    }

    @Override
    public int reportMessage(int id, int param1, int param2, CALL_DATA data) {
        int result=-1;
        if((ConstantsWrap.MSG_S2P&id)!=0){
            // Wrapping the native CALL_DATA in CallDataWrap is what makes the call-data overload
            // of reportSipMessage handle it.
            result= reportSipMessage(id,param1,param2,new CallDataWrap(data));
        }else{
            Log.e("######## receive id = "+Integer.toHexString(id)+
                    "; param1 = "+param1+"; param2 = "+param2);
        }
        return result;
    }

    @Override
    public int reportMessage(int id, int param1, int param2, SIP_SMS data) {
        int result=-1;

        if((ConstantsWrap.MSG_S2P&id)!=0){
            // Wrapping in SmsDataWrap routes this report to the handler-based overload instead of
            // EventBus.
            result= reportSipMessage(id,param1,param2,new SmsDataWrap(data));
        }else{
            Log.e("######## receive id = "+Integer.toHexString(id)+
                    "; param1 = "+param1+"; param2 = "+param2);
        }
        return result;
    }

    @Override
    public int reportMessage(int id, int param1, int param2, String data) {
        MessageEvent mse=new MessageEvent();
        mse.arg1 = param1;
        mse.arg2 = param2;
        mse.object = data;
        // Only the failed-call id gets an mse.id. Any other id is still posted, with
        // MessageEvent's starting id and the string in mse.object, and the method returns 0.
        if( MsgSip2PhoneDefinedWrap.MSG_S2P_FAILED_CALL==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_FAILED_CALL;
        }

        EventBus.getDefault().post(mse, "MainService");
        return 0;
    }

    private int reportSipMessage(int id,int param1,int param2){
        // send the message to MainService through eventbus
        MessageEvent mse=new MessageEvent();
        mse.arg1 = param1;
        mse.arg2 = param2;
        // No payload travels on this path; subscribers read only arg1 and arg2.
        mse.object = null;

        // Four ids map to control ids. Any other id, even one that passed the MSG_S2P mask test,
        // is logged and returns -1 before anything is posted.
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_REG_STATUS==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_REG_STATUS;
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_RESET_MWI==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_RESET_SUBSCRIBE;
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_START_SEND_OUTBOUND_OPTION==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_SEND_OUTBOUND_OPTION;
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_FINISHED_CALL==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_FINISHED_CALL;
        }
        else{
            Log.e("######## receive id = "+Integer.toHexString(id)+
                    "; param1 = "+param1+"; param2 = "+param2);
            return -1;
        }

        EventBus.getDefault().post(mse, "MainService");
        return 0;
    }

    private int reportSipMessage(int id,int param1,int param2,CallDataWrap data){
        // send the message to MainService through eventbus
        MessageEvent mse=new MessageEvent();
        mse.arg1 = param1;
        mse.arg2 = param2;
        mse.object = data;
        // Five call-progress ids are mapped. Any other id returns -1 without posting, so the
        // CallDataWrap goes nowhere.
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_INCOMING==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_INCOMING_CALL;
            Log.e("#############");
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_TRYING==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_TRYING_CALL;
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_RINGBACK==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_RINGBACK_CALL;
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_ESTABLISHED_CALL==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_ESTABLISHED_CALL;
        } else
        if(MsgSip2PhoneDefinedWrap.MSG_S2P_REINVITE_ALERT==id){
            mse.id = BaseMessageDefined.CTRL_SIP_REPORT_REINVITE;
        } else{
            Log.e("######## receive id = "+Integer.toHexString(id)+
                    "; param1 = "+param1+"; param2 = "+param2);
            return -1;
        }

        EventBus.getDefault().post(mse, "MainService");
        return 0;
    }

    private int reportSipMessage(int id,int param1,int param2,SmsDataWrap data){
        int result=-1;
        // hand the text message to the main handler, if one is set
        if(mMainHandler!=null){
            // Message.obtain takes a Message from the shared pool. arg1, arg2 and obj mirror the
            // EventBus fields, so the handler reads the same values a subscriber would.
            Message msg=Message.obtain();
            msg.arg1=param1;
            msg.arg2=param2;
            msg.obj=data;

            // Only the text-message id is sent. For any other id the Message is built but not
            // sent, and result stays -1.
            if(MsgSip2PhoneDefinedWrap.MSG_S2P_TXT_MSG==id){
                mMainHandler.sendMessage(msg);
                result = 0;
            } else{
                Log.e("######## receive id = "+Integer.toHexString(id)+
                        "; param1 = "+param1+"; param2 = "+param2);
            }
        }

        return result;
    }

}
