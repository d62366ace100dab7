/*
 * Holds a tag-list response: ret and msg around a list of UserTags entries. Each entry is a
 * Serializable static holder of tag, count and category strings. isClick is the one boolean; it
 * defaults to false, and toString prints it along with every other field.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户标签
 */
public class UserTagsBean {
    public String ret;
    public List<UserTags> data;
    public String msg;

    public static class UserTags implements Serializable
    {
        public String tagid;
        public String name;
        public String icon;
        public String discussions;
        public String subscriptions;
        public String title;
        public String image;
        public String catid;
        public String catname;
        /**
         * No shown code sets isClick, so it stays false until other code assigns it. It is part of
         * the serialized state.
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
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", catid='" + catid + '\'' +
                    ", catname='" + catname + '\'' +
                    ", isClick='" + isClick + '\'' +
                    '}';
        }
    }
}
