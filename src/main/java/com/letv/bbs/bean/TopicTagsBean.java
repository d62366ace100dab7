package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of topic tags, plus ret and msg.
 */
public class TopicTagsBean {
    public String ret;
    public String msg;
    public List<TopicTagsBean$TopicTags> data;
}
