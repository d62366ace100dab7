/*
 * Holds an answer whose data is a list of group DataBean entries, each with id, name, icon,
 * description, counts and url. Getters return the public fields unchanged. RecommendGroup extends
 * this class, so any change here also reaches that answer.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The groups the user joined.
 */
public class MyJoinGroup {

    public String ret;

    public String msg;

    public List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, and returns null when the answer had no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String fid;

        public String fname;

        public String icon;

        public String description;

        /**
         * threads and todayposts are strings, so sorting or summing them needs parsing.
         */
        public String threads;

        public String todayposts;

        public String url;

        public String getFid() {
            return fid;
        }

        public String getFname() {
            return fname;
        }

        public String getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }

        public String getThreads() {
            return threads;
        }

        public String getTodayposts() {
            return todayposts;
        }

        public String getUrl() {
            return url;
        }
    }
}
