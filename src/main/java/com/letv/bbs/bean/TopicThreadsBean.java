/*
 * Carries a ret/msg pair and a list of TopicThreads, each summarising one thread with its id,
 * subject, image strings, date, product, comment count, stick flag and author details.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;

import java.util.List;

public class TopicThreadsBean {
    public String ret;
    public String msg;
    public List<TopicThreads> data;

    public static class TopicThreads implements Serializable {
        public String ttid;
        public String subject;
        /**
         * A plain array rather than a List, so toString formats it with Arrays.toString: images
         * {"a","b"} prints as '[a, b]' and a null array as 'null'.
         */
        public String[] images;
        public String dateline;
        public String product;
        public int comments;
        public boolean stick;
        public String uid;
        public String username;
        public String avatar;
        public String identity_icon;
        public String avatar_frame;


        @Override
        public String toString() {
            return "TopicThreads{" +
                    "ttid='" + ttid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", images='" + Arrays.toString(images) + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", product='" + product + '\'' +
                    ", comments='" + comments + '\'' +
                    ", stick='" + stick + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", identity_icon='" + identity_icon + '\'' +
                    ", avatar_frame='" + avatar_frame + '\'' +
                    '}';
        }
    }
}
