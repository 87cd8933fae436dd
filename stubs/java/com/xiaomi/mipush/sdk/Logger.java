// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, com.xiaomi.channel.commonutils), which no registry serves: written from its callers in this tree.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Holds the logger the SDK writes its log to.
 */
public class Logger {
    private static volatile LoggerInterface sLogger;

    public static void setLogger(Context context, LoggerInterface logger) {
        sLogger = logger;
    }

    static void log(String content) {
        LoggerInterface logger = sLogger;
        if (logger != null) {
            logger.log(content);
        }
    }
}
