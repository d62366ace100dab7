package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying topic search results as a list, plus ret and msg.
 */
public class TopicSearchBean {
    public String ret;
    public String msg;
    public List<TopicSearchBean$TopicSearch> data;
}
