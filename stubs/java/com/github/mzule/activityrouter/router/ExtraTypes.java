// Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry serves: written from its callers in this tree.
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.Map;

/**
 * How a route's parameters become Intent extras: the names set as int extras are parsed with
 * Integer.parseInt, the others stay Strings; the transfer map renames a parameter's extra key.
 */
public class ExtraTypes {
    private String[] intExtra = new String[0];
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra == null ? new String[0] : intExtra;
    }

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    boolean isInt(String name) {
        return Arrays.asList(intExtra).contains(name);
    }

    String keyOf(String name) {
        return transfer != null && transfer.containsKey(name) ? transfer.get(name) : name;
    }
}
