/*
 * Pairs the ret and msg strings with a list of TopicThreadEdit records; catid 2 and catname News
 * print as TopicThreadEdit{catid='2', catname='News'}.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class TopicThreadEditBean {
    public String ret;
    public String msg;
    public List<TopicThreadEdit> data;

    public static class TopicThreadEdit implements Serializable {
        public String catid;
        public String catname;

        @Override
        public String toString() {
            return "TopicThreadEdit{" +
                    "catid='" + catid + '\'' +
                    ", catname='" + catname + '\'' +
                    '}';
        }
    }
}
