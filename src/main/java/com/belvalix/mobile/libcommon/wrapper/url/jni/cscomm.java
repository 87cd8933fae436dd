package com.belvalix.mobile.libcommon.wrapper.url.jni;

/**
 * cscomm, Java entry points of the native cscomm module
 */
public class cscomm {

    /**
     * init cscomm module
     *
     * @param server_ip cscomm server IP
     * @param port      cscomm server port
     * @return native result code
     */
    public static int cscomm_init(String server_ip, short port) {
        return cscommJNI.cscomm_init(server_ip, port);
    }


    /**
     * release cscomm module
     *
     * @return native result code
     */
    public static int cscomm_release() {
        return cscommJNI.cscomm_release();
    }

    /**
     * get app config from the server
     *
     * @param dev      the device
     * @param time_out the time out value for getting the app config
     * @param url      buffer to receive the config
     * @param url_size size of the buffer
     * @return native result code
     */
    public static int cscomm_get_app_cfg(String dev, int time_out, String url, int url_size) {
        return cscommJNI.cscomm_get_app_cfg(dev, time_out, url, url_size);
    }

    /**
     * get app config url from the server
     *
     * @param dev      the device
     * @param time_out the time out value for getting the app config
     * @return the config url
     */
    public static String cscomm_get_app_cfg_url(String dev, int time_out) {
        return cscommJNI.cscomm_get_app_cfg_url(dev, time_out);

    }
}
