package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of suggested topics, plus ret and msg.
 */
public class TopicSuggestBean {
    public String ret;
    public String msg;
    public List<TopicSuggestBean$TopicSuggest> data;
}
