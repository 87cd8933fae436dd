package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Kind of plug-and-play provisioning url.
 */
public final class PnpUrlTypeWrap {
    public static final int PNP_URL_TYPE_NORMAL = 0;
}
