/*
 * Holds the ret and msg strings and a list of TopicThreadDelete records, each a category id and
 * name; it matches TopicThreadEditBean field for field but is a distinct type.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class TopicThreadDeleteBean {
    public String ret;
    public String msg;
    public List<TopicThreadDelete> data;

    public static class TopicThreadDelete implements Serializable {
        public String catid;
        public String catname;

        @Override
        public String toString() {
            return "TopicThreadDelete{" +
                    "catid='" + catid + '\'' +
                    ", catname='" + catname + '\'' +
                    '}';
        }
    }
}
