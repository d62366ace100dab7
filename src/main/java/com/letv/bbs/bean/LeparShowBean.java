/*
 * Holds one shop answer whose data is a LeparShow with contact details, location, a float score,
 * service names and pinned threads.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One shop.
 */
public class LeparShowBean {

    public String ret;

    public String msg;

    public LeparShow data;

    public static class LeparShow implements Serializable {

        public String uid;

        public String name;

        public String address;

        public String telephone;

        public String lat;

        public String lng;

        public String saletime;

        /**
         * A float, so a missing score reads as 0.0.
         */
        public float score;

        /**
         * An array of service names here, where LeparList uses a List.
         */
        public String[] service;

        public List<Stickthread> stickthreads;
    }

    public static class Stickthread implements Serializable {

        public String tid;

        public String subject;

        public String activeId;
    }
}
