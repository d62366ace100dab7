package com.letv.bbs.bean;

/**
 * Response wrapper carrying version information for an update check.
 */
public class UpdateBean {
    public String ret;
    public String msg;
    public UpdateBean$Version data;
}
