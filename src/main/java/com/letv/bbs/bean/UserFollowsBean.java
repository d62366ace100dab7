/*
 * Carries a ret/msg pair and a list of UserFollows. Each entry describes one user with identity
 * and avatar data, group id, category, followed and fans counts, a saidhi flag, a lastthread
 * record, and mdefault and isClick flags.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class UserFollowsBean {
    public String ret;
    public String msg;
    public List<UserFollows> data;

    /**
     * Holds only a subject and a date string and is embedded once in each UserFollows as
     * lastthread.
     */
    public static class Lastthread implements Serializable {
        public String subject;
        public String dateline;

        @Override
        public String toString() {
            return "Thread{" +
                    "subject='" + subject + '\'' +
                    ", dateline='" + dateline + '\'' +
                    '}';
        }
    }

    public static class UserFollows implements Serializable {
        public String uid;
        public String username;
        public int groupid;
        public String avatar;
        public String sign;
        public String identity_icon;
        public boolean saidhi;
        public String category;
        /**
         * followed and fans are ints, so unset values read as 0.
         */
        public int followed;
        public int fans;
        public UserFollowsBean.Lastthread lastthread;
        public boolean mdefault;
        public boolean isClick;
        public String avatar_frame;

        @Override
        public String toString() {
            // lastthread prints through Lastthread.toString, giving for example
            // lastthread='Thread{subject='Hi', dateline='1'}', or 'null' when absent.
            return "LevelInfo{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", groupid='" + groupid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sign='" + sign + '\'' +
                    ", identity_icon='" + identity_icon + '\'' +
                    ", saidhi='" + saidhi + '\'' +
                    ", category='" + category + '\'' +
                    ", followed='" + followed + '\'' +
                    ", fans='" + fans + '\'' +
                    ", lastthread='" + lastthread + '\'' +
                    ", mdefault='" + mdefault + '\'' +
                    ", isClick='" + isClick + '\'' +
                    ", avatar_frame='" + avatar_frame + '\'' +
                    '}';
        }
    }
}
