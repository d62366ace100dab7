/*
 * Holds a server answer with ret and msg strings and a data payload typed only as Object, so a
 * reader has to cast it or ignore it.
 */
package com.letv.bbs.bean;

/**
 * The answer to praising or unpraising a comment.
 */
public class CommonPraiseUnpraiseBean {

    public String ret;

    public String msg;

    public Object data;
}
