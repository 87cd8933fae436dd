package com.belvalix.mobile.libcommon.utils;

import android.media.ToneGenerator;

/**
 * Maps a DTMF character to the event code the media engine sends and ToneGenerator plays.
 */
public final class DtmfTools {

    /**
     * '0'-'9', '*' and '#' give their code; any other character gives -1.
     */
    public static int getDtmfId(char dtmf) {
        if (dtmf >= '0' && dtmf <= '9') {
            return ToneGenerator.TONE_DTMF_0 + (dtmf - '0');
        }
        if (dtmf == '*') {
            return ToneGenerator.TONE_DTMF_S;
        }
        if (dtmf == '#') {
            return ToneGenerator.TONE_DTMF_P;
        }
        return -1;
    }
}
