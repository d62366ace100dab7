package com.letv.bbs.bean;

/**
 * Response wrapper carrying a single topic's details rather than a list.
 */
public class TopicShowBean {
    public String ret;
    public String msg;
    public TopicShowBean$TopicShow data;
}
