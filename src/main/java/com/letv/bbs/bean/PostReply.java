package com.letv.bbs.bean;

/**
 * The answer to a posted reply.
 */
public class PostReply {

    public String ret;

    public String msg;
}
