/*
 * Holds a user's thread list: ret and msg around a list of UserThread entries. Ids, counts, times
 * and the haspraised flag are all Strings, and images is a String array. There is no toString, so
 * printing an entry shows only the default Object text.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * 用户主页帖子相关
 */
public class UserThreadBean {
    public String ret;
    public List<UserThread> data;
    public String msg;

    public class UserThread
    {
        public String tid;
        public String fid;
        public String authorid;
        public String author;
        public String subject;
        public String dateline;
        public String replies;
        public String views;
        public String lastposter;
        public String lastpost;
        public String avatar;
        public String praises;
        public String summary;
        public String[] images;
        public String haspraised;
    }
}
