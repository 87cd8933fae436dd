package com.belvalix.mobile.libcommon.receiver;

import android.content.Context;
import android.content.Intent;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.base.BaseReceiver;
import com.belvalix.mobile.libcommon.bean.MessageEvent;

import org.simple.eventbus.EventBus;

/**
 * Registered at run time for the network state broadcasts; reports each change as event 16 to
 * the tag given at construction.
 */
public class NetReceiver extends BaseReceiver
{
    private String mTag = null;

    public NetReceiver(String tag)
    {
        mTag = tag;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        MessageEvent msg = new MessageEvent(BaseMessageDefined.CTRL_NET_CONNECT_CHANGE, 0, 0, null);
        EventBus.getDefault().post(msg, mTag);

        super.onReceive(context, intent);
    }
}
