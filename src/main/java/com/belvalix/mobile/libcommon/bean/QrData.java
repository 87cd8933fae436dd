/*
 * Holds a URL and a MAC value read together.
 */
package com.belvalix.mobile.libcommon.bean;

public class QrData {
    public String url;
    public String qrMac;
}
