package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper for thread editing; its payload is a list of category entries.
 */
public class TopicThreadEditBean {
    public String ret;
    public String msg;
    public List<TopicThreadEditBean$TopicThreadEdit> data;
}
