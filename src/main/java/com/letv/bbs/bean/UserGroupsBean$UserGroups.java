package com.letv.bbs.bean;

/**
 * Group entry with todayposts as a numeric count.
 */
public class UserGroupsBean$UserGroups {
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
