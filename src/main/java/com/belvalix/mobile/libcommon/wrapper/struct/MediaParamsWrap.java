/*
 * Holds a VOICE_PARAMS media parameter set, built either empty or as a property-by-property copy
 * of another set. The copy constructor first runs the no-arg superclass constructor implicitly. It
 * then reads each listed property from the source through its getter and writes it back through
 * the matching setter. Because the class is final, no subclass can change this copy logic.
 */
package com.belvalix.mobile.libcommon.wrapper.struct;

import com.belvalix.mobile.libcommon.wrapper.jni.VOICE_PARAMS;

/**
 * Copy of a VOICE_PARAMS media parameter set.
 */
public final class MediaParamsWrap extends VOICE_PARAMS {
    public MediaParamsWrap() {
        super();
    }

    /**
     * Copies agc, echo cancellation, cng and vad switches, codec names and payload types, local
     * and remote addresses, RTP and RTCP ports, bandwidths, h264 and other video settings, and
     * SRTP parameters. A VOICE_PARAMS property not named below keeps the value from the no-arg
     * superclass constructor, so each new property needs its own line here. A null argument throws
     * NullPointerException at the first getter.
     */
    public MediaParamsWrap(VOICE_PARAMS that) {
        setAgc_recv(that.getAgc_recv());
        setAgc_send(that.getAgc_send());
        setAgc_target(that.getAgc_target());
        setChannel(that.getChannel());
        setEcho_cancellation(that.getEcho_cancellation());
        setCng(that.getCng());
        setCodec_rate(that.getCodec_rate());
        setColor_enh(that.getColor_enh());
        setDec_name(that.getDec_name());
        setDec_payload(that.getDec_payload());
        setDtmf_payload(that.getDtmf_payload());
        setEnc_name(that.getEnc_name());
        setEnc_payload(that.getEnc_payload());
        setFilter_forget_factor(that.getFilter_forget_factor());
        setFir(that.getFir());
        setFramerate(that.getFramerate());
        setH264_idr(that.getH264_idr());
        setH264_level(that.getH264_level());
        setH264_profile(that.getH264_profile());
        setH264_ratecontrol(that.getH264_ratecontrol());
        setHw_dec_accelerate(that.getHw_dec_accelerate());
        setHw_enc_accelerate(that.getHw_enc_accelerate());
        setIFrame_sipinfo(that.getIFrame_sipinfo());
        setImage_quality(that.getImage_quality());
        setLocal_bandwidth(that.getLocal_bandwidth());
        setLocal_ipaddr(that.getLocal_ipaddr());
        setLocal_rtcp_port(that.getLocal_rtcp_port());
        setLocal_rtcp_videoport(that.getLocal_rtcp_videoport());
        setLocal_rtp_port(that.getLocal_rtp_port());
        setLocal_rtp_videoport(that.getLocal_rtp_videoport());
        setLocal_video_bandwidth(that.getLocal_video_bandwidth());
        setMtu(that.getMtu());
        setNack(that.getNack());
        setPacketization_mode(that.getPacketization_mode());
        setPreview(that.getPreview());
        setProfile_level(that.getProfile_level());
        setProtection_FEC(that.getProtection_FEC());
        setRemote_bandwidth(that.getRemote_bandwidth());
        setRemote_ipaddr(that.getRemote_ipaddr());
        setRemote_rtcp_port(that.getRemote_rtcp_port());
        setRemote_rtcp_videoport(that.getRemote_rtcp_videoport());
        setRemote_rtp_port(that.getRemote_rtp_port());
        setRemote_rtp_videoport(that.getRemote_rtp_videoport());
        setRemote_video_bandwidth(that.getRemote_video_bandwidth());
        setReserved(that.getReserved());
        setSend_recv(that.getSend_recv());
        setSrtp_dec_param(that.getSrtp_dec_param());
        setSrtp_enc_param(that.getSrtp_enc_param());
        setTmmbr(that.getTmmbr());
        setVideo_mode(that.getVideo_mode());
        setVad(that.getVad());
        setVideo_dec_name(that.getVideo_dec_name());
        setVideo_dec_payload(that.getVideo_dec_payload());
        setVideo_enc_name(that.getVideo_enc_name());
        setVideo_enc_payload(that.getVideo_enc_payload());
        setVideo_max_br(that.getVideo_max_br());
        setVideo_max_mbps(that.getVideo_max_mbps());
    }
}
