/*
 * Holds two int constants that share the value 1.
 */
package com.belvalix.mobile.libcommon.defined;

public class DclientDefined {
    public static final int REPORT_LOGIN_ACCOUNT_SEQ = 1;
    public static final int DCLIENT_CONNECT_SUCCESS = 1;
}
