package com.letv.bbs.bean;

/**
 * Response wrapper carrying an upload result.
 */
public class UploadBean {
    public String ret;
    public String msg;
    public UploadBean$Result data;
}
