/*
 * Checks a string against a regular expression, returning 0 on a full match and -1 otherwise,
 * including when the context or the string is null; checkFormatWithTips also shows a toast for the
 * failure.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegExTools {
    public static int checkFormat(Context context, String checkStr, String regEx) {
        if (null == context || null == checkStr) {
            return -1;
        }

        int ret = -1;

        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(checkStr);
        if (mat.matches()) {
            ret = 0;
        }
        return ret;
    }

    public static int checkFormatWithTips(Context context, String checkStr, int emptyTipId,
                                          String regEx, int unmatchTipId) {
        if (null == context || null == checkStr) {
            return -1;
        }

        int ret = -1;
        // An empty string skips the pattern. With emptyTipId -1 it is accepted as 0; otherwise the
        // empty tip is shown and -1 is returned.
        if (checkStr.isEmpty()) {
            if (-1 != emptyTipId) {
                ToastTools.showTips(context, emptyTipId);
            } else {
                ret = 0;
            }
        } else {
            Pattern pat = Pattern.compile(regEx);
            Matcher mat = pat.matcher(checkStr);

            if (!mat.matches()) {
                ToastTools.showTips(context, unmatchTipId);
            } else {
                ret = 0;
            }
        }

        return ret;
    }
}
