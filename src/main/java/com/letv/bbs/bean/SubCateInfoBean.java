/*
 * Describes one sub-category in detail: SubCateInfo holds its id, texts, counts, a moderator
 * array, a thread-type array and a posting flag, and nests Moderator and ThreadType as its own
 * inner classes. All three nested types are Serializable and non-static, so each Moderator or
 * ThreadType is tied to an enclosing SubCateInfo, which in turn is tied to an enclosing
 * SubCateInfoBean.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;

public class SubCateInfoBean {
    public String ret;
    public String msg;
    public SubCateInfo data;

    public class SubCateInfo implements Serializable{

        /**
         * fid is an int here, unlike the String ids elsewhere in these beans; toString still
         * quotes it.
         */
        public int fid;
        public String fname;
        public String icon;
        public String banner;
        public String description;
        public Moderator[] moderators;
        public String membernum;
        public String threads;
        public String posts;
        public String todayposts;
        public String dateline;
        public ThreadType[] threadtypes;
        public boolean allowpost;
        public String userlevel;

        /**
         * Arrays.toString renders moderators and threadtypes element by element through their own
         * toString methods, and prints null when an array is absent.
         */
        @Override
        public String toString() {
            return "SubCateInfo{" +
                    "fid='" + fid + '\'' +
                    ", fname='" + fname + '\'' +
                    ", icon='" + icon + '\'' +
                    ", banner='" + banner + '\'' +
                    ", description='" + description + '\'' +
                    ", moderators='" + Arrays.toString(moderators) + '\'' +
                    ", membernum='" + membernum + '\'' +
                    ", threads='" + threads + '\'' +
                    ", posts='" + posts + '\'' +
                    ", todayposts='" + todayposts + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", threadtypes='" + Arrays.toString(threadtypes) + '\'' +
                    ", allowpost='" + allowpost + '\'' +
                    ", userlevel='" + userlevel + '\'' +
                    '}';
        }

        public class Moderator implements Serializable {
            public String uid;
            public String username;
            public String avatar;
            public String level;
            /**
             * online is an int rather than a boolean; nothing here gives its values a meaning
             * beyond printing them.
             */
            public int online;

            @Override
            public String toString() {
                return "Moderator{" +
                        "uid='" + uid + '\'' +
                        ", username='" + username + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", level='" + level + '\'' +
                        ", online='" + online + '\'' +
                        '}';
            }
        }

        public class ThreadType implements Serializable{
            public String typeid;
            public String typename;

            @Override
            public String toString() {
                return "ThreadType{" +
                        "typeid='" + typeid + '\'' +
                        ", typename='" + typename + '\'' +
                        '}';
            }
        }
    }
}
