/*
 * Holds an answer whose data is one GroupShow: id, name, icon, whether the user joined, and two
 * int counts.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * One forum group.
 */
public class GroupShowBean {

    public String ret;

    public String msg;

    public GroupShow data;

    public static class GroupShow implements Serializable {

        public String fid;

        public String fname;

        public String icon;

        /**
         * joined defaults to false, and both counts default to 0, when the answer leaves them out.
         */
        public boolean joined;

        public int membernum;

        public int threads;
    }
}
