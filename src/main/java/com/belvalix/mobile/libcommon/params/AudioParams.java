/*
 * Public mutable fields with no checks or behavior; until they are filled, ints read 0 and
 * remoteAddr and codecName read null.
 */
package com.belvalix.mobile.libcommon.params;

/**
 * Audio stream settings built from the call's media params.
 */
public class AudioParams {
    public String remoteAddr;
    public int localPort;
    public int remotePort;
    public String codecName;
    public int rxPt;
    public int ptime;
    public int ecMode;
    public int cng;
    public int vad;
    public int agcSend;
    public int agcRecv;
    public int agcTarget;
    public int filtForgetFactor;
    public int preview;
    public int sendrecv;
}
