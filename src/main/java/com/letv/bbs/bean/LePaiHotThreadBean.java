package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot photo and live threads.
 */
public class LePaiHotThreadBean {

    public String ret;

    public String msg;

    public List<LePaiHotThread> data;

    public static class LePaiHotThread implements Serializable {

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

        public String praises_extra;

        public String[] images;

        public String liveid;

        public String livestatus;

        public boolean haspraised;
    }
}
