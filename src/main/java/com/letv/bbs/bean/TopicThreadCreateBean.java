package com.letv.bbs.bean;

/**
 * Response wrapper returning the id of a newly created topic thread.
 */
public class TopicThreadCreateBean {
    public String ret;
    public String msg;
    public TopicThreadCreateBean$TopicThreadCreate data;
}
