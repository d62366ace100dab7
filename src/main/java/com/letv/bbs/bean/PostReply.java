/*
 * Holds the answer to a posted reply, whose data is a Reply carrying one pid string.
 */
package com.letv.bbs.bean;

/**
 * The answer to a posted reply.
 */
public class PostReply {

    public String ret;

    public String msg;

    public Reply data;

    /** The new post's id. */
    public static class Reply {

        public String pid;
    }
}
