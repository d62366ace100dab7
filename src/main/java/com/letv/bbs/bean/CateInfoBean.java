/*
 * Response holder with ret, msg and one object holding member and post totals, all stored as
 * strings.
 */
package com.letv.bbs.bean;

public class CateInfoBean {

    public CateInfo data;
    public String msg;
    public String ret;

    public class CateInfo{
        public String totalmembers;
        public String todayposts;
        public String posts;
    }
}
