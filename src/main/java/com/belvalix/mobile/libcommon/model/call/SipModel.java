/*
 * A process-wide singleton that owns one SipModelWrap and turns call, configuration, network and
 * text-message requests into messages queued with addMsg. Each message id has an account id packed
 * into it by attachAccountId. initModel creates, initialises and starts the wrapper and then
 * queues a network-change message; deInitModel undoes these steps in reverse. While the wrapper is
 * null, every sender returns -1; otherwise most return the addMsg result.
 */
package com.belvalix.mobile.libcommon.model.call;

import android.content.Context;

import com.belvalix.mobile.libcommon.wrapper.CbConfigWrap;
import com.belvalix.mobile.libcommon.wrapper.CbDevctrlWrap;
import com.belvalix.mobile.libcommon.wrapper.CbIpcWrap;
import com.belvalix.mobile.libcommon.wrapper.SipModelWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.CallDataWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.InviteDataWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MsgPhone2SipDefinedWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.SmsDataWrap;

public class SipModel extends BaseCallModel {
    /**
     * Created lazily, and only when a non-null Context is given, so getInstance(null) before the
     * first real call returns null.
     */
    private static SipModel mInstance = null;
    /**
     * A null value means the model is not running; every public sender checks it before queueing.
     */
    private SipModelWrap mSipModelWrap = null;

    private SipModel(Context vContext) {
        initModel(vContext);
    }

    /**
     * Synchronized so two threads cannot each construct an instance; after creation the Context
     * argument is ignored.
     */
    public static synchronized SipModel getInstance(Context vContext) {
        if (null == mInstance && null != vContext) {
            mInstance = new SipModel(vContext);
        }
        return mInstance;
    }

    @Override
    protected int initModel(Context vContext) {
        // The base class is initialised first; the wrapper is built only when absent, so calling
        // initModel again does not restart it.
        super.initModel(vContext);

        if (null == mSipModelWrap) {
            mSipModelWrap = new SipModelWrap();
            mSipModelWrap.jniInit();
            // Callbacks are registered before start is called, with the fourth callback slot left
            // null.
            mSipModelWrap.registerCB(CbIpcWrap.getInstance(),
                    CbDevctrlWrap.getInstance(),
                    CbConfigWrap.getInstance(),
                    null);
            mSipModelWrap.start();
        }
        // The result of the network-change message becomes initModel's result, so a fresh start
        // always begins with a network notification.
        return notifyNetworkChanged();
    }

    @Override
    protected int deInitModel() {
        // Teardown runs stop, unregisterCB, then jniDeInit, the reverse of init, and nulling the
        // field makes later senders return -1.
        if (null != mSipModelWrap) {
            mSipModelWrap.stop();
            mSipModelWrap.unregisterCB();
            mSipModelWrap.jniDeInit();
            mSipModelWrap = null;
        }
        return super.deInitModel();
    }

    public int notifyConfigChanged() {
        int vRet = 0;

        if (null == mSipModelWrap) {
            vRet = -1;
        } else {
            // The direct-IP account is notified first, with its config id built the same way as
            // the loop's, CFG_ID_ACCOUNT_01 plus the account id.
            mSipModelWrap.addMsg(attachAccountId(
                            MsgPhone2SipDefinedWrap.MSG_P2S_CONFIG_CHANGED,
                            ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP),
                    ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP + ConstantsWrap.CFG_ID_ACCOUNT_01,
                    0);
            // The loop runs over account ids, up to the one mapped to CFG_ID_ACCOUNT_16. Individual
            // addMsg results are ignored, so this returns 0 whenever the wrapper exists.
            for (int i = 0;
                 i <= ConstantsWrap.CFG_ID_ACCOUNT_16 - ConstantsWrap.CFG_ID_ACCOUNT_01; i++) {
                // If CFG_ID_ACCOUNT_16 minus CFG_ID_ACCOUNT_01 is 15, i runs from 0 to 15 and
                // sixteen messages are queued, one per account, each paired with config id
                // CFG_ID_ACCOUNT_01 + i.
                mSipModelWrap.addMsg(attachAccountId(
                                MsgPhone2SipDefinedWrap.MSG_P2S_CONFIG_CHANGED,
                                i),
                        ConstantsWrap.CFG_ID_ACCOUNT_01 + i,
                        0);
            }
        }

        return vRet;
    }

    /**
     * Notifies the direct-IP account and then one account; the direct-IP result is discarded, so
     * only vAccountid's addMsg result is returned, and vAccountid is not range-checked.
     */
    public int notifyConfigChanged(int vAccountid) {
        int vRet = 0;

        if (null == mSipModelWrap) {
            vRet = -1;
        } else {

            mSipModelWrap.addMsg(attachAccountId(
                            MsgPhone2SipDefinedWrap.MSG_P2S_CONFIG_CHANGED,
                            ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP),
                    ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP + ConstantsWrap.CFG_ID_ACCOUNT_01,
                    0);

            vRet = mSipModelWrap.addMsg(attachAccountId(
                            MsgPhone2SipDefinedWrap.MSG_P2S_CONFIG_CHANGED,
                            vAccountid),
                    ConstantsWrap.CFG_ID_ACCOUNT_01 + vAccountid,
                    0);
        }

        return vRet;
    }

    public int notifyNetworkChanged() {
        // The network-change message carries account 0 and zero for both int arguments.
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_NETWORK_CHANGED,
                        0),
                0,
                0));
    }

    /**
     * Returns -1 if either the call data or the wrapper is null.
     */
    public int makeCall(int vAccountId, CallDataWrap vCallData) {
        int vRet = -1;

        if ((null != vCallData)
                && (null != mSipModelWrap)) {
            // The invite carries vCallData's own account id, while the account packed into the
            // message id comes from vAccountId; cid and flag travel as the message's int
            // arguments.
            InviteDataWrap vInviteData = new InviteDataWrap();
            vInviteData.setNAccountID(vCallData.getAid());
            vInviteData.setNVideoMode(vCallData.getVideo_mode());
            vInviteData.setSzCallNum(vCallData.getRemote_username());
            vRet = mSipModelWrap.addMsg(attachAccountId(
                            MsgPhone2SipDefinedWrap.MSG_P2S_INVITE,
                            vAccountId),
                    vCallData.getCid(),
                    vCallData.getFlag(),
                    vInviteData);
        }

        return vRet;
    }

    public int rejectCall(int vAccountId, int vCid, int vSipCode) {
        // Uses the same hangup message as hangupCall but lets the caller choose the SIP response
        // code.
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_HANGUP,
                        vAccountId),
                vCid,
                vSipCode));
    }

    public int hangupCall(int vAccountId, int vCid) {
        // 486 is the SIP "Busy Here" response code
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_HANGUP,
                        vAccountId),
                vCid,
                486));
    }

    public int switchCallAV(int vAccountId, int vCid, int vToMode) {
        // vToMode is passed through unchanged as the message's second int.
        return (null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_AUDIO_VIDEO_SWITCH,
                        vAccountId),
                vCid,
                vToMode);
    }

    public int readCall(int vAccountId, int vCid) {
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_READ_CALL,
                        vAccountId),
                vCid,
                0));
    }

    public int ringCall(int vAccountId, int vCid) {
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_RINGING,
                        vAccountId),
                vCid,
                0));
    }

    public int answerCall(int vAccountId, int vCid, int vToMode) {
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_ANSWER,
                        vAccountId),
                vCid,
                vToMode));
    }

    public int holdCall(int vAccountId, int vCid) {
        // Hold and resume share MSG_P2S_HOLD and differ only in ConstantsWrap.ON versus OFF.
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_HOLD,
                        vAccountId),
                vCid,
                ConstantsWrap.ON));
    }

    public int resumeCall(int vAccountId, int vCid) {
        return ((null == mSipModelWrap) ? -1 : mSipModelWrap.addMsg(
                attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_HOLD,
                        vAccountId),
                vCid,
                ConstantsWrap.OFF));
    }

    public int sendSms(int vAccountId, SmsDataWrap vSmsData) {
        // vAccountId is used twice: packed into the message id and again as the first int
        // argument.
        return ((null == vSmsData || null == mSipModelWrap) ?
                -1 :
                mSipModelWrap.addMsg(
                        attachAccountId(MsgPhone2SipDefinedWrap.MSG_P2S_SEND_TXT_MSG,
                                vAccountId),
                        vAccountId,
                        0,
                        vSmsData));
    }

    // Packs the account id into the high bits of the message id
    private int attachAccountId(int vMsg, int vAccountid) {
        // Assumes vMsg fits below the offset so the OR does not mix bits; for example, with an
        // offset of 16, account 2 and message 5 give (2 << 16) | 5 = 131077, and account bits
        // shifted past bit 31 are lost.
        return (vAccountid << ConstantsWrap.MSG_ACCOUNT_ID_BITOFFSET) | vMsg;
    }

}
