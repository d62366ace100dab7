/*
 * Holds a user-info response: ret and msg around one UserInfo payload. Its profile, group,
 * activity-count and login fields are all Strings, and extcredits is a list of Strings. There is
 * no conversion or toString, so callers parse any numbers they need, and absent fields stay null.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoBean {
    public String ret;
    public UserInfo data;
    public String msg;

    /**
     * Inner class, so constructing it directly needs an enclosing UserInfoBean instance.
     */
    public class UserInfo
    {
        public String uid;
        public String email;
        public String username;
        public String adminid;
        public String admingrouptitle;
        public String admingroupcolor;
        public String groupid;
        public String grouptitle;
        public String groupcolor;
        public String regdate;
        public String realname;
        public String gender;
        public String spacename;
        public String spacedescription;
        public String friends;
        public String reply;
        public String threads;
        public String digestposts;
        public String doings;
        public String blogs;
        public String albums;
        public String sharings;
        public String views;
        public String feeds;
        public String follower;
        public String following;
        public String regip;
        public String lastip;
        public String lastvisit;
        public String lastactivity;
        public String lastpost;

        /**
         * Kept as raw strings; nothing here turns them into numbers.
         */
        public List<String> extcredits;

        public String credits;
    }
}
