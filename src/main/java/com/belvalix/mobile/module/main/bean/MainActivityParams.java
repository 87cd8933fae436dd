package com.belvalix.mobile.module.main.bean;

import com.belvalix.mobile.libcommon.bean.AccountData;

import java.util.ArrayList;

/**
 * The accounts shown on the main screen and the line status of each, by index.
 */
public class MainActivityParams
{
    public ArrayList<AccountData> accountDatas;
    public int[] accountStatus;
}
