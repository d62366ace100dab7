package com.letv.bbs.bean;

/**
 * The user's sign-in points.
 */
public class MiscSignInfoBean {

    public String ret;

    public String msg;

    public Object data;
}
