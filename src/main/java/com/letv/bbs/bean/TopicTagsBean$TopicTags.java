package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Topic tag with category data; counts are strings here, unlike the int counts in TopicShow.
 */
public class TopicTagsBean$TopicTags implements Serializable {
    public String tagid;
    public String name;
    public String icon;
    public String discussions;
    public String subscriptions;
    public boolean subscribed;
    public String title;
    public String image;
    public boolean tdefault;
    public String catid;
    public String catname;
    /**
     * Not in the toString of any response bean, but printed here; holds selection state kept with
     * the tag.
     */
    public boolean isClick;


    @Override
    public String toString() {
        return "TopicTags{" +
                "tagid='" + tagid + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", discussions='" + discussions + '\'' +
                ", subscriptions='" + subscriptions + '\'' +
                ", subscribed='" + subscribed + '\'' +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", tdefault='" + tdefault + '\'' +
                ", catid='" + catid + '\'' +
                ", catname='" + catname + '\'' +
                ", isClick='" + isClick + '\'' +
                '}';
    }
}
