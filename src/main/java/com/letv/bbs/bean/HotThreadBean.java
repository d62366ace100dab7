/*
 * Holds a thread-list answer whose items carry id, author, time, counts, images and live fields.
 * The nested item class is extended by the item types of the latest and Lepai lists, so any field
 * added or renamed here changes all of them.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot threads. Its item holds every field of the thread lists; the latest, Lepai hot and Lepai live
 * lists use it under their own names.
 */
public class HotThreadBean {

    public String ret;

    public String msg;

    public List<HotThread> data;

    /**
     * Counts such as views, replies and praises are strings, so callers parse them before doing
     * arithmetic. Only haspraised is typed, and it defaults to false. The subclasses inherit
     * Serializable from this class.
     */
    public static class HotThread implements Serializable {

        public String tid;

        public String fid;

        public String subject;

        public String summary;

        public String author;

        public String authorid;

        public String avatar;

        public String dateline;

        public String views;

        public String replies;

        public String praises;

        public String praises_extra;

        public String product;

        /**
         * images is an array and may be null when absent, so check it before reading its length.
         */
        public String[] images;

        public String liveid;

        public String livestatus;

        public boolean haspraised;
    }
}
