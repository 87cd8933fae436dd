/*
 * A lazily created singleton engine callback. Key-frame requests for a channel go straight to
 * av.ave_ViE_SendIFrame, and that call's result is returned. Statistics updates become a
 * CTRL_VOIP_CALL_STATES MessageEvent posted on the default EventBus with the "CallActivity" tag.
 */
package com.belvalix.mobile.libcommon.model.media;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;

import org.almenex.engine.Callback;
import org.almenex.engine.av;
import org.simple.eventbus.EventBus;

public class MediaCallBack extends Callback {
    
    private static MediaCallBack mInstance = null;

    private MediaCallBack() {
        super();
    }

    public static MediaCallBack getInstance() {
        if (mInstance == null) {
            mInstance = new MediaCallBack();
        }

        return mInstance;
    }

    @Override
    public int requestKeyFrame(int channel) {
        return av.ave_ViE_SendIFrame(channel);
    }

    @Override
    public int updateStats(int channel, int in_frame, int in_kbps, int drop_frame,
                           int out_frame, int out_kbps) {
        MessageEvent mse = new MessageEvent();
        mse.id = BaseMessageDefined.CTRL_VOIP_CALL_STATES;
        // Only the inbound frame count, inbound kbps and channel are put on the event; dropped and
        // outbound figures are not, and 0 is always returned.
        mse.arg1 = in_frame;
        mse.arg2 = in_kbps;
        mse.object = channel;
        EventBus.getDefault().post(mse, "CallActivity");
        return 0;
    }

}
