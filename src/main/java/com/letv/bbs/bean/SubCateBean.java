/*
 * Holds a list of sub-category entries, each giving id, name, images, description, member and post
 * counts and a user level, all as Strings.
 */
package com.letv.bbs.bean;

import java.util.List;

public class SubCateBean {
    public String msg;
    public String ret;
    public List<SubCate> data;

    public class SubCate {
        public String fid;
        public String fname;
        public String icon;
        public String banner;
        public String description;
        public String membernum;
        public String threads;
        public String posts;
        public String todayposts;
        public String userlevel;
    }
}
