/*
 * Eleven report codes, each ConstantsWrap.MSG_S2P ORed with its own number from 0x01 to 0x0B, so
 * that the one bit marks the direction and the low number tells the reports apart.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

/**
 * Reports from the stack to the phone; each carries the ConstantsWrap.MSG_S2P bit.
 */
public final class MsgSip2PhoneDefinedWrap {
    /**
     * Each number may be used only once in this class; two reports sharing a number would carry
     * the same code.
     */
    public static final int MSG_S2P_REG_STATUS = ConstantsWrap.MSG_S2P | 0x01;
    public static final int MSG_S2P_INCOMING = ConstantsWrap.MSG_S2P | 0x02;
    public static final int MSG_S2P_TRYING = ConstantsWrap.MSG_S2P | 0x03;
    public static final int MSG_S2P_RINGBACK = ConstantsWrap.MSG_S2P | 0x04;
    public static final int MSG_S2P_ESTABLISHED_CALL = ConstantsWrap.MSG_S2P | 0x05;
    public static final int MSG_S2P_FINISHED_CALL = ConstantsWrap.MSG_S2P | 0x06;
    public static final int MSG_S2P_FAILED_CALL = ConstantsWrap.MSG_S2P | 0x07;
    public static final int MSG_S2P_REINVITE_ALERT = ConstantsWrap.MSG_S2P | 0x08;
    public static final int MSG_S2P_RESET_MWI = ConstantsWrap.MSG_S2P | 0x09;
    public static final int MSG_S2P_START_SEND_OUTBOUND_OPTION = ConstantsWrap.MSG_S2P | 0x0A;
    /**
     * 0x0B is the last number in use; a new report would take 0x0C.
     */
    public static final int MSG_S2P_TXT_MSG = ConstantsWrap.MSG_S2P | 0x0B;
}
