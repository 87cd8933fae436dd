// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, com.xiaomi.channel.commonutils), which no registry serves: written from its callers in this tree.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * The push service's answer to a command ("register", "set-alias", ...): result code 0 for
 * success, the command's arguments (the regId for "register") or the reason it failed.
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
