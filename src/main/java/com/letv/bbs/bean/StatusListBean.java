/*
 * Holds an answer whose data is a list of StatusList posts, each with author details, text,
 * images, counts and two embedded arrays, Commentlist and Judgelist. The nested types are all
 * Serializable, so a whole post, arrays included, can be serialized.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Statuses (short photo posts).
 */
public class StatusListBean {

    public String ret;

    public String msg;

    public List<StatusList> data;

    public static class StatusList implements Serializable {

        public String stid;

        public String uid;

        public String username;

        public String avatar;

        public String avatar_frame;

        public String timestamp;

        public String message;

        /**
         * comments and imagenums are strings, so they need parsing before any math.
         */
        public String comments;

        public String product;

        public String imagenums;

        /**
         * images and images_preview are separate arrays, and nothing here keeps their lengths
         * equal.
         */
        public String[] images;

        public String[] images_preview;

        /**
         * Both flags default to false when absent.
         */
        public boolean judged;

        public boolean allowdel;

        /**
         * commentlist and judgelist are fixed-size arrays. Adding an entry means building a new
         * array and assigning it, and either array may be null.
         */
        public Commentlist[] commentlist;

        public Judgelist[] judgelist;

        /**
         * A StatusList can be serialized only while Commentlist and Judgelist stay Serializable,
         * since arrays of them are fields.
         */
        public static class Commentlist implements Serializable {

            public String cid;

            public String uid;

            public String username;

            public String content;

            public String replieduid;

            public String replieduname;

            public String timestamp;

            /**
             * These setters only assign their fields, the same as writing the public fields
             * directly.
             */
            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setReplieduid(String replieduid) {
                this.replieduid = replieduid;
            }

            public void setReplieduname(String replieduname) {
                this.replieduname = replieduname;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }

        public static class Judgelist implements Serializable {

            public String jid;

            public String icon;

            public String jname;

            /**
             * num is a String, so it must be parsed before counting.
             */
            public String num;
        }
    }
}
