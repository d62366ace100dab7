package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Latest threads.
 */
public class LatestThreadBean {

    public String ret;

    public String msg;

    public List<LatestThread> data;

    public static class LatestThread implements Serializable {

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

        public String[] images;

        public String liveid;

        public String livestatus;
    }
}
