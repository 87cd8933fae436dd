/*
 * Static helpers that classify CallActivityParams by call status and flags, and map them to
 * localized status and name strings. With no Resources the string getters return null, and with
 * null params they return the "unknown" string. The predicates return false for null params.
 * CallPresenter uses these predicates to choose which call layout to show.
 */
package com.belvalix.mobile.module.call.utils;

import android.content.res.Resources;

import com.belvalix.mobile.libcommon.params.CallActivityParams;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.module.call.R;

public class CallActivityParamsTools {

    /**
     * Falls back to the username when the display name is null or empty, and that fallback can
     * itself be null.
     */
    public static String getRemoteDisplayname(Resources res, CallActivityParams params) {
        if (null == res) {
            return null;
        }

        if (null == params) {
            return res.getString(R.string.common_unknown);
        }

        if ((null == params.remoteDisplayname) || params.remoteDisplayname.isEmpty()) {
            return params.remoteUsername;
        }

        return params.remoteDisplayname;
    }

    public static String getRemoteUsername(Resources res, CallActivityParams params) {
        if (null == res) {
            return null;
        }

        if (null == params) {
            return res.getString(R.string.common_unknown);
        }

        return params.remoteUsername;
    }

    /**
     * Example: status INCOMING with callType TRANSFER_RECALL gives call_recall. TALKING with
     * isTransferring set gives call_transferring even if isConference is also set, because
     * transfer is checked first. Any status not listed gives common_unknown.
     */
    public static String getStatusDescription(Resources res, CallActivityParams params) {
        if (null == res) {
            return null;
        }

        if (null == params) {
            return res.getString(R.string.common_unknown);
        }

        if (CallStatusWrap.CALL_STATUS_INCOMING == params.callStatus) {
            if(ConstantsWrap.CALL_TYPE_TRANSFER_RECALL == params.callType) {
                return res.getString(R.string.call_recall);
            }
            else {
                return res.getString(R.string.call_incoming);
            }
        } else if ((CallStatusWrap.CALL_STATUS_TRYING == params.callStatus)
                || (CallStatusWrap.CALL_STATUS_RINGBACK == params.callStatus)) {
            return res.getString(R.string.call_connecting);
        } else if (CallStatusWrap.CALL_STATUS_TALKING == params.callStatus) {
            if(params.isTransferring) {
                return res.getString(R.string.call_transferring);
            }
            else if(params.isConference) {
                return res.getString(R.string.call_conference);
            }
            else {
                return res.getString(R.string.call_talking);
            }
        } else if (CallStatusWrap.CALL_STATUS_HOLD == params.callStatus) {
            if(params.isConference) {
                return res.getString(R.string.call_conference_hold);
            }
            else {
                return res.getString(R.string.call_local_hold);
            }
        } else if (CallStatusWrap.CALL_STATUS_HELD == params.callStatus) {
            return res.getString(R.string.call_remote_hold);
        } else {
            return res.getString(R.string.common_unknown);
        }
    }

    public static boolean isIncomingCall(CallActivityParams params) {
        return (null != params) && (CallStatusWrap.CALL_STATUS_INCOMING == params.callStatus);
    }

    /**
     * Both TRYING and RINGBACK count as outgoing.
     */
    public static boolean isOutgoingCall(CallActivityParams params) {
        boolean isOutgoingCall = false;

        if (null != params) {
            int callStatus = params.callStatus;
            isOutgoingCall = (CallStatusWrap.CALL_STATUS_TRYING == callStatus)
                    || (CallStatusWrap.CALL_STATUS_RINGBACK == callStatus);
        }

        return isOutgoingCall;
    }

    public static boolean isPreviewCall(CallActivityParams params) {
        return (null != params) && params.isPreview;
    }

    public static boolean isVideoTalkingCall(CallActivityParams params) {
        return (null != params)
                && (CallStatusWrap.CALL_STATUS_TALKING == params.callStatus)
                && (params.isVideo);
    }

    public static boolean isAudioTalkingCall(CallActivityParams params) {
        return (null != params)
                && (CallStatusWrap.CALL_STATUS_TALKING == params.callStatus)
                && (!params.isVideo);
    }

    /**
     * Unlocking needs the flag plus a non-empty DTMF string, which is the value
     * CallPresenter.unlockDoor sends.
     */
    public static boolean isUnlockEnable(CallActivityParams params) {
        return   null != params
                && params.isUnlockEnable
                && (null!= params.unlockDtmf)
                && !params.unlockDtmf.isEmpty();
    }

    public static boolean isIncomingInRtsp(CallActivityParams params) {
        // True only for an incoming call whose preview is set to use RTSP.
        return (null != params) && isIncomingCall(params) && params.isRtspUsageInPreview;
    }

    public static boolean isAudioTalkInRtsp(CallActivityParams params) {
        // The ternary binds after &&, so this reads as (params non-null and audio talking) ?
        // isRtspUsageInAudioTalk : false.
        return (null != params) && isAudioTalkingCall(params) ? params.isRtspUsageInAudioTalk : false;
    }
}
