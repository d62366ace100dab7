/*
 * Pairs ret and msg with a list of UserGroups, each a forum id, name, icon and todayposts count;
 * UserGroups is not Serializable.
 */
package com.letv.bbs.bean;

import java.util.List;

public class UserGroupsBean {
    /**
     * ret is an int here, whereas the other beans with a ret field declare it as a String, so the
     * two are not interchangeable.
     */
    public int ret;
    public String msg;
    public List<UserGroups> data;

    public static class UserGroups {
        public String fid;
        public String fname;
        public String icon;
        public int todayposts;

        @Override
        public String toString() {
            return "UserGroups{" +
                    "fid='" + fid + '\'' +
                    ", fname='" + fname + '\'' +
                    ", icon='" + icon + '\'' +
                    ", todayposts='" + todayposts + '\'' +
                    '}';
        }
    }
}
