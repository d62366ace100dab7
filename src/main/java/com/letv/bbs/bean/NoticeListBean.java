/*
 * Holds an answer whose data is a list of Notice entries: an id, the note text, the object type
 * and id it points to, a time and images.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's notices.
 */
public class NoticeListBean {

    public String ret;

    public String msg;

    public List<Notice> data;

    public static class Notice implements Serializable {

        public String id;

        public String note;

        public String objtype;

        public String objid;

        /**
         * dateline is a long, unlike the string times in most other beans, so it needs no parsing.
         */
        public long dateline;

        public List<String> images;
    }
}
