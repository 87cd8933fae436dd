/*
 * Holds one search result; the constructor stores the given display and number in stringMap.
 */
package com.belvalix.mobile.libcommon.bean;

import java.util.HashMap;

public class SearchData {
    public int id;
    public int type;
    public int accountId;
    public HashMap<String, String> stringMap = new HashMap<>();

    public SearchData(String display, String number) {
        stringMap.put("Display", display);
        stringMap.put("Number", number);
    }
}
