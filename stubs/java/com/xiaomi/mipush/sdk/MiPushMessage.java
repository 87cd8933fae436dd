// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, com.xiaomi.channel.commonutils), which no registry serves: written from its callers in this tree.
package com.xiaomi.mipush.sdk;

/**
 * A message from the push service and whom it was addressed to (topic, alias or account).
 */
public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
