/*
 * Holds a ret/msg pair and a list of TopicSearch entries, each a tag id and name that are set
 * through the constructor and can be changed later with the setters.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class TopicSearchBean {
    public String ret;
    public String msg;
    public List<TopicSearch> data;

    public static class TopicSearch implements Serializable {
        public int tagid;
        public String name;

        /**
         * Declaring this constructor removes the implicit no-argument one, so every TopicSearch
         * must be given both values when it is created.
         */
        public TopicSearch(int tagid, String name) {
            this.tagid = tagid;
            this.name = name;
        }

        @Override
        public String toString() {
            return "TopicSearch{" +
                    "tagid='" + tagid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        public void setTagid(int tagid) {
            this.tagid = tagid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
