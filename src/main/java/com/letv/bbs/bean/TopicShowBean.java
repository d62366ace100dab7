/*
 * Models one topic's details: the ret and msg strings wrap a single TopicShow. That TopicShow
 * carries the topic's id, name, icon, discussion and subscription counts, the current subscription
 * state and a list of Taglist entries.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class TopicShowBean {
    public String ret;
    public String msg;
    public TopicShow data;

    /**
     * Nested in TopicShowBean, so it is a separate type from the Taglist of the same name in
     * TopicThreadShowBean, which has no level field.
     */
    public static class Taglist implements Serializable {
        public String tagid;
        public String name;
        public String level;

        @Override
        public String toString() {
            return "Taglist{" +
                    "tagid='" + tagid + '\'' +
                    ", name='" + name + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }

    /**
     * Topic header with counts and subscription state; its tag list uses the serializable Taglist
     * type.
     */
    public static class TopicShow implements Serializable {
        public String tagid;
        public String name;
        public String icon;
        public int discussions;
        public int subscriptions;
        public boolean subscribed;
        /**
         * Taglist implements Serializable, so a TopicShow with a non-empty list can be serialized.
         */
        public List<TopicShowBean.Taglist> taglist;

        @Override
        public String toString() {
            // taglist is formatted by the list's own toString, which calls Taglist.toString for
            // each element, so one tag prints as taglist='[Taglist{tagid='1', name='a',
            // level='2'}]'.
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
}
