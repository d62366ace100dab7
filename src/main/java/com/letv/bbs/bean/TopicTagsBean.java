/*
 * Carries a ret/msg pair and a list of TopicTags, each describing one tag with its id, name, icon,
 * title, image, category and counts, plus subscription, default and selection flags.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class TopicTagsBean {
    public String ret;
    public String msg;
    public List<TopicTags> data;

    public static class TopicTags implements Serializable {
        public String tagid;
        public String name;
        public String icon;
        /**
         * Unlike in TopicShow, the discussion and subscription counts are strings here, so any
         * arithmetic on them needs parsing first.
         */
        public String discussions;
        public String subscriptions;
        public boolean subscribed;
        public String title;
        public String image;
        public boolean tdefault;
        public String catid;
        public String catname;
        /**
         * As a non-transient field, isClick is written out with the rest of the record under Java
         * serialization.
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
}
