/*
 * Holds a ret/msg pair and a list of UserFans, each with user id, name, group id, avatar,
 * signature, identity icon, avatar frame and a followed value.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

import java.util.List;

public class UserFansBean {
    public String ret;
    public String msg;
    public List<UserFans> data;

    public static class UserFans implements Serializable {
        public String uid;
        public String username;
        public int groupid;
        public String avatar;
        public String sign;
        public String identity_icon;
        public String avatar_frame;
        /**
         * followed is an int here, not a boolean, so code reading it must compare against numbers.
         */
        public int followed;

        @Override
        public String toString() {
            return "UserFans{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", groupid='" + groupid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sign='" + sign + '\'' +
                    ", identity_icon='" + identity_icon + '\'' +
                    ", followed='" + followed + '\'' +
                    '}';
        }
    }
}
