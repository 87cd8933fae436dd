/*
 * Builds a readable name for an account from its string map, falling back to a generated label
 * when names are missing.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.bean.AccountData;

public final class AccountDataTools
{
    public static String getAccountDisplayName(final AccountData currentAccount,final Context context) {
        String name = currentAccount.stringMap.get("DisplayName");
        if (null == name || name.equals("")) {
            name = currentAccount.stringMap.get("UserName");
            if (null == name || name.equals("")) {
                // For example, accountId 0 with empty DisplayName and UserName yields the
                // common_account string, a space and 1. currentAccount and its stringMap must be
                // non-null because they are dereferenced directly.
                name = context.getResources().getString(R.string.common_account) + " " + (currentAccount.accountId + 1);
            }
        }
        return name;
    }

    public static String getAccountUserName(final AccountData currentAccount, final Context context) {
        String name = currentAccount.stringMap.get("UserName");
        if (null == name || name.equals("")) {
            name = context.getResources().getString(R.string.common_account) + " " + ( currentAccount.accountId + 1);
        }
        return name;
    }
}
