/*
 * Holds an evaluations answer whose data is one LeparEvaluates: an average and a total as strings,
 * plus a list of LeparEvaluate entries.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's evaluations.
 */
public class LeparEvaluatesBean {

    public String ret;

    public String msg;

    public LeparEvaluates data;

    public static class LeparEvaluates implements Serializable {

        /**
         * average and total are strings and need parsing before any math, for example "4.5" and
         * "12".
         */
        public String average;

        public String total;

        public List<LeparEvaluate> list;
    }

    /**
     * score is a String here, unlike the int and float scores on the shop beans, and images may be
     * null.
     */
    public static class LeparEvaluate implements Serializable {

        public String uid;

        public String username;

        public String avatar;

        public String content;

        public String score;

        public String product;

        public String saletime;

        public String[] images;
    }
}
