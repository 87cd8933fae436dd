// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, com.xiaomi.channel.commonutils), which no registry serves: written from its callers in this tree.
package com.xiaomi.channel.commonutils.logger;

/**
 * Where the push SDK writes its log.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
