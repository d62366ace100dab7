/*
 * Holds a user-profile response: ret and msg around one Serializable UserShow payload. UserShow
 * combines the profile strings seen in UserInfoBean with int counters and flags and with nested
 * NewData30, LevelInfo and Share objects. NewData30 repeats most of those counters with uid as an
 * int, so a response can carry the same figures twice. toString methods on every holder flatten
 * the data into text for inspection. No field is checked or derived: unset references stay null
 * and unset ints stay 0.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserShowBean {
    public String ret;
    public UserShow data;
    public String msg;


    /**
     * Inner class, so constructing it directly needs an enclosing UserShowBean instance.
     */
    public class UserShow implements Serializable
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
        /**
         * The only int among the forum counters that otherwise stay Strings, so a missing reply
         * reads as 0 rather than null.
         */
        public int reply;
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
         * Reads fields declared further down, which Java allows for instance fields. new_data_30,
         * level_info and share print through their own toString methods, extcredits prints through
         * List.toString, and any null reference prints as null.
         */
        @Override
        public String toString() {
            return "UserShow{" +
                    "uid='" + uid + '\'' +
                    ", email='" + email + '\'' +
                    ", username='" + username + '\'' +
                    ", adminid='" + adminid + '\'' +
                    ", admingrouptitle='" + admingrouptitle + '\'' +
                    ", admingroupcolor='" + admingroupcolor + '\'' +
                    ", groupid='" + groupid + '\'' +
                    ", grouptitle='" + grouptitle + '\'' +
                    ", groupcolor='" + groupcolor + '\'' +
                    ", regdate='" + regdate + '\'' +
                    ", realname='" + realname + '\'' +
                    ", gender='" + gender + '\'' +
                    ", spacename='" + spacename + '\'' +
                    ", spacedescription='" + spacedescription + '\'' +
                    ", friends='" + friends + '\'' +
                    ", reply='" + reply + '\'' +
                    ", threads='" + threads + '\'' +
                    ", digestposts='" + digestposts + '\'' +
                    ", doings='" + doings + '\'' +
                    ", blogs='" + blogs + '\'' +
                    ", albums='" + albums + '\'' +
                    ", sharings='" + sharings + '\'' +
                    ", views='" + views + '\'' +
                    ", feeds='" + feeds + '\'' +
                    ", follower='" + follower + '\'' +
                    ", following='" + following + '\'' +
                    ", regip='" + regip + '\'' +
                    ", lastip='" + lastip + '\'' +
                    ", lastvisit='" + lastvisit + '\'' +
                    ", lastactivity='" + lastactivity + '\'' +
                    ", lastpost='" + lastpost + '\'' +
                    ", credits='" + credits + '\'' +
                    ", extcredits='" + extcredits + '\'' +
                    ", new_data_30='" + new_data_30 + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", username='" + username + '\'' +
                    ", is_vip='" + is_vip + '\'' +
                    ", level_info='" + level_info + '\'' +
                    ", sightml='" + sightml + '\'' +
                    ", is_hi='" + is_hi + '\'' +
                    ", hinum='" + hinum + '\'' +
                    ", share='" + share + '\'' +
                    ", feednum='" + feednum + '\'' +
                    ", imagenum='" + imagenum + '\'' +
                    ", follownum='" + follownum + '\'' +
                    ", fannum='" + fannum + '\'' +
                    ", favornum='" + favornum + '\'' +
                    ", is_fan='" + is_fan + '\'' +
                    ", phone='" + phone + '\'' +
                    ", avatar_frame='" + avatar_frame + '\'' +
                    '}';
        }

        public String sightml;
        public String avatar;
        public String avatar_frame;
        public List<String> extcredits;
        public String credits;
        /**
         * Second snapshot of the profile. Its counters can differ from the top-level ones, since
         * nothing here copies one into the other.
         */
        public NewData30 new_data_30;
        public LevelInfo level_info;
        public Share share;
        //newdata30
        public int is_hi;

        /**
         * These counters repeat NewData30 field names at top level. As ints, an absent value reads
         * as 0.
         */
        public int feednum;
        /**
         * Flags such as is_vip, is_hi and is_fan are held as ints; the shown code does not fix
         * which values mean yes.
         */
        public int is_vip;
        public int imagenum;
        public int hinum;
        public int follownum;
        public int fannum;

        public int favornum;
        public int is_fan;
        public String phone;

    }

    /**
     * Static nested and Serializable, so it can be built or serialized without a UserShowBean. uid
     * is an int here, unlike the String uid on UserShow.
     */
    public static class NewData30 implements Serializable
    {
        public int uid;
        public String avatar;
        public String username;
        public int is_vip;
        public LevelInfo level_info;
        public String sightml;
        public int is_hi;
        public int hinum;
        public Share share;
        public int feednum;
        public int imagenum;
        public int follownum;
        public int fannum;
        public int favornum;
        public int is_fan;
        public String phone;

        /**
         * Prints every field, with level_info and share going through their own toString methods.
         */
        @Override
        public String toString() {
            return "NewData30{" +
                    "uid='" + uid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", username='" + username + '\'' +
                    ", is_vip='" + is_vip + '\'' +
                    ", level_info='" + level_info + '\'' +
                    ", sightml='" + sightml + '\'' +
                    ", is_hi='" + is_hi + '\'' +
                    ", hinum='" + hinum + '\'' +
                    ", share='" + share + '\'' +
                    ", feednum='" + feednum + '\'' +
                    ", imagenum='" + imagenum + '\'' +
                    ", follownum='" + follownum + '\'' +
                    ", fannum='" + fannum + '\'' +
                    ", favornum='" + favornum + '\'' +
                    ", is_fan='" + is_fan + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }
    }
    /**
     * A separate type from UserIdentityBean.LevelInfo despite the same name and fields, so the two
     * cannot be assigned to each other.
     */
    public static class LevelInfo implements Serializable
    {
        public int level;
        public String icon;
        public String title;

        @Override
        public String toString() {
            return "LevelInfo{" +
                    "level='" + level + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
    /**
     * Likewise distinct from UserIdentityBean.Share; here it is Serializable so that it can sit
     * inside UserShow and NewData30.
     */
    public static class Share implements Serializable
    {
        public String icon;
        public String content;
        public String url;

        @Override
        public String toString() {
            return "Share{" +
                    "icon='" + icon + '\'' +
                    ", content='" + content + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
