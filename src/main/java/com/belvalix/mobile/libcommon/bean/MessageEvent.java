package com.belvalix.mobile.libcommon.bean;

/**
 * Event posted on the event bus: id says what happened, arg1/arg2/object carry its data.
 */
public class MessageEvent {
    public int id;
    public int arg1;
    public int arg2;
    public Object object;

    public MessageEvent() {
    }

    public MessageEvent(int id, int arg1, int arg2, Object object) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.object = object;
    }
}
