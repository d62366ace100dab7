/*
 * Holds a list of thread entries with forum and thread ids, author data, last-post info, counts
 * kept as Strings, a haspraised flag, an image array, a summary and a forum name.
 */
package com.letv.bbs.bean;

import java.util.List;

public class ThirtyMinuteLatestThreadsBean {
    public String msg;
    public String ret;
    public List<ThirtyMinuteLatestThread> data;

    public class ThirtyMinuteLatestThread {
        public String fid;
        public String tid;
        public String author;
        public String authorid;
        public String avatar;
        public String dateline;
        public String lastposter;
        public String lastpost;
        public String views;
        public String replies;
        public String praises;
        public boolean haspraised;
        public String subject;
        public String[] images;
        public String summary;
        public String fname;
    }
}
