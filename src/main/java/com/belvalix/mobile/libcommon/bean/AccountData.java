/*
 * Holds one SIP-style account's settings; the constructor seeds stringMap with nine keys mapped to
 * null.
 */
package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class AccountData {
    public boolean isOutboundProxy;
    public int accountId;
    public boolean isLineEnabled;
    /**
     * Callers can see every expected key even before a value is set, since a null value still
     * counts as present.
     */
    public HashMap<String, String> stringMap = new HashMap<>();

    public AccountData() {
        stringMap.put("RegName", null);
        stringMap.put("UserName", null);
        stringMap.put("Password", null);
        stringMap.put("DisplayName", null);
        stringMap.put("RegServerIP", null);
        stringMap.put("RegServerPort", null);
        stringMap.put("ProxyServerURL", null);
        stringMap.put("ProxyServerPort", null);
        stringMap.put("BindCode",null);
    }
}
