/*
 * Holds a list of thread summaries; each ThreadList entry carries ids, subject, summary, images,
 * author and last-post data, counts, live fields and forum name and icon, and toString lists them.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ThreadListBean {
    public String msg;
    public String ret;
    public List<ThreadList> data;

    public class ThreadList implements Serializable {

        /**
         * Declared before the fields it reads, which Java allows inside a class body; images goes
         * through Arrays.toString so its elements print rather than the array identity.
         */
        @Override
        public String toString() {
            return "ThreadList{" +
                    "fid='" + fid + '\'' +
                    ", tid='" + tid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", summary='" + summary + '\'' +
                    ", images='" + Arrays.toString(images) + '\'' +
                    ", authorid='" + authorid + '\'' +
                    ", author='" + author + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", lastposter='" + lastposter + '\'' +
                    ", lastpost='" + lastpost + '\'' +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", praises='" + praises + '\'' +
                    ", praises_extra='" + praises_extra + '\'' +
                    ", haspraised='" + haspraised + '\'' +
                    ", product='" + product + '\'' +
                    ", liveid='" + liveid + '\'' +
                    ", livestatus='" + livestatus + '\'' +
                    ", fname='" + fname + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }

        public String fid;
        public String tid;
        public String subject;
        public String summary;
        /**
         * images is an array, and the counts views, replies, praises and praises_extra are Strings
         * that need parsing before any arithmetic.
         */
        public String[] images;

        public String authorid;
        public String author;
        public String avatar;

        public String dateline;
        public String lastposter;
        public String lastpost;

        public String views;
        public String replies;
        public String praises;
        public String praises_extra;
        public boolean haspraised;
        public String stick;
        public String product;

        public String liveid;
        /**
         * liveid and livestatus come as Strings, and nothing here checks their values.
         */
        public String livestatus;

        /**
         * 获取指定分区帖子，不影响下列结构
         */
        public String fname;
        public String icon;
    }
}
