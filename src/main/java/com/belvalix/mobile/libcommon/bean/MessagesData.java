package com.belvalix.mobile.libcommon.bean;

import java.util.LinkedList;

/**
 * The messages of one device: all of them, and the unread ones (the same objects).
 */
public class MessagesData {
    public DeviceData deviceData;
    public LinkedList<MessageData> messageDatas = new LinkedList<>();
    public LinkedList<MessageData> unReadMessageDatas = new LinkedList<>();
}
