/*
 * Pairs the ret and msg strings with a list of TopicSuggest records holding only a tag id and
 * name; only the nested record implements Serializable.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class TopicSuggestBean {
    public String ret;
    public String msg;
    public List<TopicSuggest> data;

    public static class TopicSuggest implements Serializable {
        public String tagid;
        public String name;

        @Override
        public String toString() {
            return "TopicSuggest{" +
                    "tagid='" + tagid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
