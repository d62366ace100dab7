package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper for thread deletion; its payload is a list of category entries.
 */
public class TopicThreadDeleteBean {
    public String ret;
    public String msg;
    public List<TopicThreadDeleteBean$TopicThreadDelete> data;
}
