package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Topic header with counts and subscription state; its tag list uses the non-serializable Taglist
 * type.
 */
public class TopicShowBean$TopicShow implements Serializable {
    public String tagid;
    public String name;
    public String icon;
    public int discussions;
    public int subscriptions;
    public boolean subscribed;
    /**
     * Taglist does not implement Serializable, so serializing a TopicShow with a non-empty list
     * fails.
     */
    public List<TopicShowBean$Taglist> taglist;

    @Override
    public String toString() {
        return "TopicShow{" +
                "tagid='" + tagid + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", discussions='" + discussions + '\'' +
                ", subscriptions='" + subscriptions + '\'' +
                ", subscribed='" + subscribed + '\'' +
                ", taglist='" + taglist + '\'' +
                '}';
    }
}
