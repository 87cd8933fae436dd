/*
 * Serializable pair of a remote user name and a video mode number.
 */
package com.belvalix.mobile.libcommon.bean;

import java.io.Serializable;

public class MakeCallBean implements Serializable{
    public String remoteUserName;
    public int callVideoMode;
}
