/*
 * Pairs the ret and msg strings with a Version holding three strings: ver, url and log.
 */
package com.letv.bbs.bean;

public class UpdateBean {
    public String ret;
    public String msg;
    public Version data;

    public static class Version {
        public String ver;
        public String url;
        public String log;
    }
}
