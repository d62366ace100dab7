package com.letv.bbs.bean;

/**
 * Response wrapper carrying a single thread's full detail.
 */
public class TopicThreadShowBean {
    public String ret;
    public String msg;
    public TopicThreadShowBean$TopicThreadShow data;
}
