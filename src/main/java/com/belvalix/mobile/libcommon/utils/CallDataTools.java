/*
 * Classifies a CallDataWrap by its status, type, transfer id, conference id, mute flag and media
 * flags, and picks remote names for display. Every predicate returns false for a null call, so
 * callers can pass an absent call without checking. The methods are independent and keep no state.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.res.Resources;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.wrapper.struct.CallDataWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.CallStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.CallVideoModeWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.MediaParamsWrap;

public final class CallDataTools
{
    public static boolean isIncomingCall(final CallDataWrap callinfo)
    {
        return (null != callinfo)
                &&(CallStatusWrap.CALL_STATUS_INCOMING == callinfo.getStatus());
    }

    public static boolean isReCall(final CallDataWrap callinfo)
    {
        return (null != callinfo)
                &&(ConstantsWrap.CALL_TYPE_TRANSFER_RECALL == callinfo.getType());
    }

    /**
     * Outgoing means still being set up, that is trying or ringback; an answered call no longer
     * counts.
     */
    public static boolean isOutgoingCall(final CallDataWrap callinfo)
    {
        boolean flag = false;
        if(null != callinfo)
        {
            int status = callinfo.getStatus();
            flag = (CallStatusWrap.CALL_STATUS_TRYING == status)
                    || (CallStatusWrap.CALL_STATUS_RINGBACK == status);
        }
        return flag;
    }

    public static boolean isTransOutgoingCall(final CallDataWrap callinfo)
    {
        boolean flag = false;
        if(null != callinfo)
        {
            int status = callinfo.getStatus();
            // A positive transfer call id marks the call as part of a transfer, and it must be
            // combined with the trying or ringback states.
            flag = (callinfo.getTrans_cid() > 0)&&((CallStatusWrap.CALL_STATUS_TRYING == status)
                    || (CallStatusWrap.CALL_STATUS_RINGBACK == status));
        }
        return flag;
    }

    public static boolean isTalkingCall(final CallDataWrap callinfo)
    {
        return (null != callinfo)
                &&(CallStatusWrap.CALL_STATUS_TALKING == callinfo.getStatus());
    }

    /**
     * Covers both hold states; isLocalHoldingCall and isRemoteHoldingCall test HOLD and HELD
     * separately.
     */
    public static boolean isHoldingCall(final CallDataWrap callinfo)
    {
        boolean flag = false;
        if(null != callinfo)
        {
            int status = callinfo.getStatus();
            flag = (CallStatusWrap.CALL_STATUS_HOLD == status)
                    || (CallStatusWrap.CALL_STATUS_HELD == status);
        }
        return flag;
    }

    public static boolean isLocalHoldingCall(final CallDataWrap callinfo)
    {
        return (null != callinfo)
                &&(CallStatusWrap.CALL_STATUS_HOLD == callinfo.getStatus());
    }

    public static boolean isRemoteHoldingCall(final CallDataWrap callinfo)
    {
        return (null != callinfo)
                &&(CallStatusWrap.CALL_STATUS_HELD == callinfo.getStatus());
    }

    public static boolean isTransferringCall(final CallDataWrap callinfo)
    {
        boolean flag = false;
        if(null != callinfo)
        {
            int status = callinfo.getStatus();
            // True for a call with a positive transfer id in any of five states: talking, trying,
            // ringback, hold or held. Incoming and other states return false even with a transfer
            // id.
            flag = (callinfo.getTrans_cid() > 0)&&((CallStatusWrap.CALL_STATUS_TALKING == status)
                    || (CallStatusWrap.CALL_STATUS_TRYING == status)
                    || (CallStatusWrap.CALL_STATUS_RINGBACK == status)
                    || (CallStatusWrap.CALL_STATUS_HOLD == status)
                    || (CallStatusWrap.CALL_STATUS_HELD == status));
        }
        return flag;
    }

    public static boolean isMuteCall(final CallDataWrap callinfo)
    {
        return (null != callinfo)
                &&(ConstantsWrap.TRUE == callinfo.getMute());
    }

    public static boolean isVideoCall(final CallDataWrap callinfo)
    {
        // Only the video-with-audio mode counts; any other video mode returns false.
        return (null != callinfo)
                &&(CallVideoModeWrap.CALL_VIDEO_MODE_VIDEO_WITH_AUDIO == callinfo.getVideo_mode());
    }

    public static boolean isPreviewCall(final CallDataWrap callinfo) {
        boolean flag = false;
        if (null != callinfo) {
            // The preview flag lives in the voice media parameters, so they are wrapped in a
            // MediaParamsWrap before it is read.
            MediaParamsWrap media_voice = new MediaParamsWrap(callinfo.getVoice());
            flag = (ConstantsWrap.TRUE == media_voice.getPreview());
        }
        return flag;
    }

    public static boolean isConfCall(final CallDataWrap callinfo)
    {
        // A positive conference id marks a conference call; 0 or a negative value means none.
        return (null != callinfo)&&(callinfo.getConf_id() > 0);
    }

    // 0 none, 1 dialled, 2 received, 3 missed, 4 forwarded
    public static int getHistoryType(final CallDataWrap callinfo)
    {
        // Types other than the four listed, such as a transfer recall, leave the result at 0.
        int type = 0;
        if(null != callinfo)
        {
            int calltype = callinfo.getType();
            if(calltype == ConstantsWrap.CALL_TYPE_DIALIN)
            {
                type = 2;
            }
            else if(calltype == ConstantsWrap.CALL_TYPE_DIALOUT)
            {
                type = 1;
            }
            else if(calltype == ConstantsWrap.CALL_TYPE_MISSED)
            {
                type = 3;
            }
            else if(calltype == ConstantsWrap.CALL_TYPE_FORWARD)
            {
                type = 4;
            }
        }
        return type;
    }

    /**
     * Returns null when res is null and the unknown label when params is null. Otherwise it
     * returns the display name, falling back to the username when the display name is null or
     * empty; the username itself may still be null.
     */
    public static String getRemoteDisplayname(final Resources res, final CallDataWrap params) {
        String entry = null;
        if (null != res) {
            if (null == params) {
                entry = res.getString(R.string.common_unknown);
            }
            else {
                entry = params.getRemote_displayname();
                if (null == entry || entry.isEmpty()) {
                    entry = params.getRemote_username();
                }
            }
        }
        return entry;
    }

    /**
     * Same null handling as getRemoteDisplayname, but without the display-name fallback.
     */
    public static String getRemoteUsername(final Resources res, final CallDataWrap params) {
        String entry = null;
        if (null != res) {
            if (null == params) {
                entry = res.getString(R.string.common_unknown);
            }
            else {
                entry = params.getRemote_username();
            }
        }
        return entry;
    }
}
