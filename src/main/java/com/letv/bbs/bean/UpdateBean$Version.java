package com.letv.bbs.bean;

/**
 * Update info with a version string, download url and change log text.
 */
public class UpdateBean$Version {
    public String ver;
    public String url;
    public String log;
}
