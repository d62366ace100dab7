package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper whose payload is a list of topic comments, alongside the ret and msg status
 * strings.
 */
public class TopicCommentsBean {
    public String ret;
    public String msg;
    public List<TopicCommentsBean$TopicComments> data;
}
