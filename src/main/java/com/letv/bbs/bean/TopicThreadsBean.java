package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of threads, plus ret and msg.
 */
public class TopicThreadsBean {
    public String ret;
    public String msg;
    public List<TopicThreadsBean$TopicThreads> data;
}
