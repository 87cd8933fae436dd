/*
 * Holds one network interface's state and addressing, with toString giving a readable dump for
 * logs.
 */
package com.belvalix.mobile.libcommon.bean;

public final class NetData {
    public String name;
    public int state;
    public boolean isEnable;
    public boolean isStaticIp;
    public boolean isStaticDns;
    public String mac;
    public String ipAddr;
    public String netmask;
    public String gateway;
    public String server;
    public String priDns;
    public String bakDns;

    /**
     * Joins the fields one per line, each ending in ";" except the last; server is not included,
     * and null fields print as "null".
     */
    public String toString() {
        String retStr;

        retStr = "name = " + name + ";\n"
               + " state = " + state + ";\n"
               + " isEnable = " + isEnable + ";\n"
               + " isStaticIp = " + isStaticIp + ";\n"
               + " isStaticDns = " + isStaticDns + ";\n"
               + " mac = " + mac + ";\n"
               + " ipAddr = " + ipAddr + ";\n"
               + " netmask = " + netmask + ";\n"
               + " gateway = " + gateway + ";\n"
               + " priDns = " + priDns + ";\n"
               + " bakDns = " + bakDns;

        return retStr;
    }
}
