/*
 * Models a feed: ret and msg wrap a list of UserFeeds entries. Each entry holds author details, an
 * objtype/objid pair, title, action, product, comment count, image strings and a date. It also
 * holds an Objlist and a list of Followlist user summaries. All three nested types implement
 * Serializable, so a feed entry can be serialized together with its parts.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class UserFeedsBean {
    public String ret;
    public String msg;
    public List<UserFeeds> data;

    public static class Followlist implements Serializable {
        public String username;
        public String avatar;
        public String bio;
        public String level;
        public String uid;
        public String groupid;

        @Override
        public String toString() {
            return "Followlist{" +
                    "username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", bio='" + bio + '\'' +
                    ", level='" + level + '\'' +
                    ", uid='" + uid + '\'' +
                    ", groupid='" + groupid + '\'' +
                    '}';
        }
    }

    /**
     * Holds a title, liveid and image list; toString prints only title and images.
     */
    public static class Objlist implements Serializable {
        public String title;
        public String liveid;
        public List<String> images;

        @Override
        public String toString() {
            return "Objlist{" +
                    "title='" + title + '\'' +
                    ", images='" + images + '\'' +
                    '}';
        }
    }

    public static class UserFeeds implements Serializable {
        public String feedid;
        public String uid;
        public String username;
        public String avatar;
        public String avatar_frame;
        public String objtype;
        public String objid;
        public String title;
        public String action;
        public String product;
        public int comments;
        /**
         * images here is a List<String>, not an array as in TopicThreadsBean, so it prints through
         * the list's own toString.
         */
        public List<String> images;
        public String dateline;
        /**
         * A single Objlist object, not a list, despite the name; it holds its own images list.
         */
        public UserFeedsBean.Objlist objlist;
        public String groupid;
        public List<UserFeedsBean.Followlist> followlist;

        @Override
        public String toString() {
            // objlist and followlist print through their own toString methods, so one follower
            // shows as followlist='[Followlist{username='a', ...}]'.
            return "UserFeeds{" +
                    "feedid='" + feedid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", objtype='" + objtype + '\'' +
                    ", objid='" + objid + '\'' +
                    ", title='" + title + '\'' +
                    ", action='" + action + '\'' +
                    ", product='" + product + '\'' +
                    ", comments='" + comments + '\'' +
                    ", images='" + images + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", objlist='" + objlist + '\'' +
                    ", groupid='" + groupid + '\'' +
                    ", followlist='" + followlist + '\'' +
                    ", avatar_frame='" + avatar_frame + '\'' +
                    '}';
        }
    }
}
