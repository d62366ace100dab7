/*
 * Models the detail view of one thread: ret and msg wrap a single TopicThreadShow. That object
 * combines the thread's text, author and permission flags with nested records for judgments,
 * images, tags and Userlist counts. All five nested types implement Serializable, so the whole
 * object graph can be serialized if its lists are serializable too.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class TopicThreadShowBean {
    public String ret;
    public String msg;
    public TopicThreadShow data;

    /**
     * One image entry, a picid plus an images string; a thread keeps a list of these in its images
     * field.
     */
    public static class Image implements Serializable {
        public String picid;
        public String images;

        @Override
        public String toString() {
            return "Userlist{" +
                    "picid='" + picid + '\'' +
                    ", images='" + images + '\'' +
                    '}';
        }
    }

    /**
     * jid is an int while num stays a string, so a count in num must be parsed before it is
     * compared or summed.
     */
    public static class Judgelist implements Serializable {
        public int jid;
        public String jname;
        public String icon;
        public String num;

        @Override
        public String toString() {
            return "Judgelist{" +
                    "jid='" + jid + '\'' +
                    ", jname='" + jname + '\'' +
                    ", icon='" + icon + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }

    public static class Taglist implements Serializable {
        public String tagid;
        public String name;

        @Override
        public String toString() {
            return "Taglist{" +
                    "tagid='" + tagid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class TopicThreadShow implements Serializable {
        public String ttid;
        public String subject;
        public int comments;
        public String uid;
        public String username;
        public String avatar;
        public String judged;//点赞
        public String avatar_frame;
        /**
         * Declared as List, so the runtime list must itself be serializable for a TopicThreadShow
         * to serialize.
         */
        public List<TopicThreadShowBean.Judgelist> judgelist;
        /**
         * userlist is one Userlist object rather than a list: thread, status and fan counts plus a
         * followed flag.
         */
        public TopicThreadShowBean.Userlist userlist;
        public List<TopicThreadShowBean.Image> images;
        public String message;
        public boolean allowdel;//是否允许删除
        public boolean allowedit;
        public boolean allowstick;
        public boolean isfavorite;
        public boolean isstick;//是否置顶
        public boolean isreport;
        /**
         * Refers to this bean's two-field Taglist, not TopicShowBean.Taglist, so tag levels are
         * not carried here.
         */
        public List<TopicThreadShowBean.Taglist> taglist;

        @Override
        public String toString() {
            // Lists print through their own toString, which delegates to each element, so one
            // judgment appears as [Judgelist{jid='1', ...}]; a null userlist prints as null.
            return "TopicThreadShow{" +
                    "ttid='" + ttid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", comments='" + comments + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", judged='" + judged + '\'' +
                    ", judgelist='" + judgelist + '\'' +
                    ", userlist='" + userlist + '\'' +
                    ", images='" + images + '\'' +
                    ", allowdel='" + allowdel + '\'' +
                    ", allowedit='" + allowedit + '\'' +
                    ", allowstick='" + allowstick + '\'' +
                    ", isfavorite='" + isfavorite + '\'' +
                    ", isstick='" + isstick + '\'' +
                    ", taglist='" + taglist + '\'' +
                    '}';
        }
    }

    /**
     * All fields are primitives, so an unset instance reports counts of 0 and followed false
     * rather than null.
     */
    public static class Userlist implements Serializable {
        public int threads;
        public int statuses;
        public int fans;
        public boolean followed;

        @Override
        public String toString() {
            return "Userlist{" +
                    "threads='" + threads + '\'' +
                    ", statuses='" + statuses + '\'' +
                    ", fans='" + fans + '\'' +
                    ", followed='" + followed + '\'' +
                    '}';
        }
    }
}
