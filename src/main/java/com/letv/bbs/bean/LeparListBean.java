/*
 * Holds an answer whose data is a list of LeparList shops with location, score, service names and
 * pinned threads.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shops.
 */
public class LeparListBean {

    public String ret;

    public String msg;

    public List<LeparList> data;

    public static class LeparList implements Serializable {

        public String uid;

        public String name;

        public String avatar;

        public String saletime;

        public String lat;

        public String lng;

        /**
         * An int here, while LeparShow.score is a float, so the same shop's score can read
         * differently in the list and on the detail view.
         */
        public int score;

        public List<String> service;

        /**
         * Reuses LeparShowBean.Stickthread, so changing that class also changes this list.
         */
        public List<LeparShowBean.Stickthread> stickthreads;
    }
}
