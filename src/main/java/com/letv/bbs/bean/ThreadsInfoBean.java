/*
 * Holds a list of thread entries much like a thread list but with the full message, an images
 * list, read and ad markers, a url and a forum icon.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class ThreadsInfoBean {
    public String msg;
    public String ret;
    public List<ThreadsBean> data;

    public class ThreadsBean implements Serializable{

        /**
         * Prints only ficon wrapped in braces, so a null ficon gives ThreadsBean{null}.
         */
        @Override
        public String toString() {
            return "ThreadsBean{" + ficon + '}';
        }

        public String fid;
        public String tid;
        public String subject;

        public String message;

        public List<String> images;


        public String authorid;
        public String author;
        public String avatar;

        public String dateline;
        public boolean haspraised;
        public String isad;
        /**
         * isread is a boolean while isad stays a String.
         */
        public boolean isread;

        public String views;
        public String replies;
        public String praises;
        public String stick;

        public String liveid;
        public String livestatus;

        public String product;

        public String url;

        public String fname;
        public String ficon;
    }
}
