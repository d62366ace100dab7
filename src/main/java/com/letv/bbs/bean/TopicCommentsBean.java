/*
 * Models a comment listing: the outer object pairs the ret and msg strings with a list of
 * TopicComments. Each TopicComments is a flat record of one comment's ids, text, author and
 * replied-to user, avatar data, praise state and a deletion flag, and has a toString for debug
 * output.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class TopicCommentsBean {
    public String ret;
    public String msg;
    public List<TopicComments> data;

    public static class TopicComments implements Serializable {
        public String cid;
        public String uid;
        public String replieduid;
        public String content;
        public String username;
        public String replieduname;
        public String avatar;
        public String avatar_frame;
        public boolean praised;
        public int praises;
        public String timestamp;
        public boolean allowdel;

        @Override
        public String toString() {
            // Primitive fields are printed inside quotes just like strings, so praises of 3
            // appears as praises='3'; a null String field prints as null.
            return "TopicComments{" +
                    "cid='" + cid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", replieduid='" + replieduid + '\'' +
                    ", replieduname='" + replieduname + '\'' +
                    ", content='" + content + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", praised='" + praised + '\'' +
                    ", praises='" + praises + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ",allowdel=" + allowdel +
                    ",avatar_frame=" + avatar_frame +
                    '}';
        }
    }
}
