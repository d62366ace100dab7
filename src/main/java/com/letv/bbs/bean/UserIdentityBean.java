/*
 * Holds a user-identity response as plain public fields. The outer envelope has ret and msg plus a
 * single UserIdentity payload, and static nested holders cover level, share, sign-in, identity
 * indices and activity entries. UserIdentity and NewData repeat much the same profile fields, and
 * UserIdentity points to a NewData through new_data_30, so one response can carry two profile
 * snapshots. The only logic is toString methods that join chosen fields into text. Nothing
 * validates or copies the data, so an unset reference stays null and an unset int stays 0.
 */
package com.letv.bbs.bean;

/**
 * 用户身份
 */
public class UserIdentityBean {
    /**
     * ret is an int here, while the other beans in this package declare it as a String, so code
     * that checks result codes must match each bean's type.
     */
    public int ret;
    public UserIdentity data;
    public String msg;

    /**
     * Static nested, so it can be created without an enclosing UserIdentityBean instance.
     */
    public static class UserIdentity
    {
        public String uid;
        public String username;
        public String avatar;
        public String avatar_frame;
        public String feedback;

        /**
         * Prints only uid, title, icon, status, link and new_data_30. The counters, sign-in,
         * activity and share fields are left out, and new_data_30 is rendered through
         * NewData.toString, or as null when absent.
         */
        @Override
        public String toString() {
            return "LevelInfo{" +
                    "uid='" + uid + '\'' +
                    ", title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", status='" + status + '\'' +
                    ", link='" + link + '\'' +
                    ", new_data_30='" + new_data_30 + '\'' +
                    '}';
        }

        public String title;
        public String icon;
        /**
         * An int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
         */
        public int status;
        public String link;
        /**
         * Uses the LevelInfo holder below, the same type NewData uses.
         */
        public LevelInfo level_info;
        public String sightml;
        public IdentityList identity_list;
        public String identity_link;
        public int hinum;
        public int feednum;
        public int imagenum;
        public int follownum;
        public int fannum;
        public int lecoin;
        public Signin signin;
        public String act_center;
        public CmsAct activity;
        public EggAct act_egg;

        public int favornum;
        public String coupon;
        public Share share;
        /**
         * Second profile block nested inside the first. Nothing here keeps its counters in step
         * with the ones declared directly on UserIdentity.
         */
        public NewData new_data_30;
    }

    /**
     * Mirrors most UserIdentity profile fields but declares uid as an int rather than a String, so
     * the same id has different types in the two blocks.
     */
    public static class NewData{
        public int uid;
        public String username;
        public String avatar;
        public LevelInfo level_info;
        public String sightml;
        public IdentityList identity_list;
        public String identity_link;
        public int hinum;
        public int feednum;
        public int imagenum;
        public int follownum;
        public int fannum;
        public int lecoin;
        public Signin signin;
        public String act_center;
        public CmsAct activity;
        public EggAct act_egg;

        public int favornum;
        public String coupon;
        public String feedback;
        public Share share;

        /**
         * level_info, identity_list and signin print through their own toString methods, and a
         * null one prints as null. act_center, activity, act_egg, feedback and share are not
         * included.
         */
        @Override
        public String toString() {
            return "UserIdentity{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", level_info='" + level_info + '\'' +
                    ", sightml='" + sightml + '\'' +
                    ", identity_list='" + identity_list + '\'' +
                    ", identity_link='" + identity_link + '\'' +
                    ", hinum='" + hinum + '\'' +
                    ", feednum='" + feednum + '\'' +
                    ", imagenum='" + imagenum + '\'' +
                    ", follownum='" + follownum + '\'' +
                    ", fannum='" + fannum + '\'' +
                    ", lecoin='" + lecoin + '\'' +
                    ", signin='" + signin + '\'' +
                    ", favornum='" + favornum + '\'' +
                    ", coupon='" + coupon + '\'' +
                    '}';
        }
    }

    /**
     * Shared by UserIdentity and NewData; a distinct type from UserShowBean.LevelInfo even though
     * the fields match.
     */
    public static class LevelInfo
    {
        public int level;
        public String title;
        public String icon;

        @Override
        public String toString() {
            return "LevelInfo{" +
                    "level='" + level + '\'' +
                    ", title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }
    public static class Share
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

    public static class Signin
    {
        public int add_lecoin;
        public String sign_link;

        @Override
        public String toString() {
            return "Signin{" +
                    "add_lecoin='" + add_lecoin + '\'' +
                    ", sign_link='" + sign_link + '\'' +
                    '}';
        }
    }

    public static class IdentityList
    {
        /**
         * All six indices are ints, so an absent value reads as 0.
         */
        public int consume_index;
        public int active_days;
        public int zhandou_index;
        public int zhaohuan_index;
        public int charm_index;
        public int life_index;

        @Override
        public String toString() {
            return "IdentityList{" +
                    "consume_index='" + consume_index + '\'' +
                    ", active_days='" + active_days + '\'' +
                    ", zhandou_index='" + zhandou_index + '\'' +
                    ", zhaohuan_index='" + zhaohuan_index + '\'' +
                    ", charm_index='" + charm_index + '\'' +
                    ", life_index='" + life_index + '\'' +
                    '}';
        }
    }

    public static class CmsAct
    {
        public int time;
        public String url;
        public String img;
        public String title;

        @Override
        public String toString() {
            return "CmsAct{" +
                    "time='" + time + '\'' +
                    ", url='" + url + '\'' +
                    ", img='" + img + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * has_packet is held as an int, and the shown code gives no fixed meaning to its values.
     */
    public static class EggAct
    {
        public String link;
        public int has_packet;

        @Override
        public String toString() {
            return "EggAct{" +
                    "link='" + link + '\'' +
                    ", has_packet='" + has_packet + '\'' +
                    '}';
        }
    }
}
