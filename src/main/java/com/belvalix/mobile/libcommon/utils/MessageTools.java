/*
 * Keeps one static list of Android Messages guarded by mLock: addMsgToBuf appends, getMsgFromBuf
 * takes a message by its what code and drops everything older, and cloneMsg builds a new Message
 * from the same fields.
 */
package com.belvalix.mobile.libcommon.utils;

import android.os.Message;

import java.util.ArrayList;

/**
 * <br>类描述: 消息工具类</br>
 */
public final class MessageTools {
    private static String mLock = new String("AsyncMesageBufLock");

    private static ArrayList<Message> mMsgBuf = new ArrayList<>();

    /**
     * 向消息中心添加消息
     *
     * @param msg 消息
     * @return 添加结果
     */
    public static int addMsgToBuf(Message msg) {
        int ret = -1;
        if (null != msg && null != mMsgBuf) {
            synchronized (mLock) {
                mMsgBuf.add(msg);
            }
            ret = 0;
        }

        return ret;
    }

    /**
     * 从消息中心中获取消息
     *
     * @param messageId 消息id
     * @return 消息
     */
    public static Message getMsgFromBuf(int messageId) {
        Message ret = null;

        if (null == mMsgBuf || true == mMsgBuf.isEmpty()) {
            return null;
        }

        synchronized (mLock) {
            // Scans from the newest entry; on a match at index i it removes i+1 entries from the
            // front, so that message and all older ones go. With what codes [1, 2, 1] and id 2,
            // only the last 1 is left.
            for (int i = mMsgBuf.size() - 1; i >= 0; i--) {
                ret = mMsgBuf.get(i);
                if (messageId == ret.what) {
                    for (int j = 0; j <= i; j++) {
                        mMsgBuf.remove(0);
                    }
                    return ret;
                }
            }
        }
        ret = null;
        return ret;
    }

    /**
     * 复制一个新的消息
     *
     * @param msg 消息
     * @return 新的消息
     */
    public static Message cloneMsg(Message msg) {
        Message ret = null;
        if (null == msg) {
            ret = null;
            return ret;
        }
        ret = new Message();
        ret.what = msg.what;
        ret.arg1 = msg.arg1;
        ret.arg2 = msg.arg2;
        // obj is shared by reference; target, data and callback are not copied.
        ret.obj = msg.obj;

        return ret;
    }
}
