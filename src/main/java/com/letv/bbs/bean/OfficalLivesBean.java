/*
 * Holds an answer whose data is a list of OfficalLives shows, which sort by starttime through
 * compareTo.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The official live shows.
 */
public class OfficalLivesBean {

    public String ret;

    public String msg;

    public List<OfficalLives> data;

    /**
     * Comparable, so Collections.sort on the list orders the shows without an explicit comparator.
     */
    public static class OfficalLives implements Serializable, Comparable<OfficalLives> {

        public String title;

        public String subtitle;

        public String image;

        public String subimage;

        public String url;

        public String starttime;

        public String endtime;

        /** Earlier start first (starttime is epoch seconds). */
        @Override
        public int compareTo(OfficalLives another) {
            // Parses both starttime strings and compares them as numbers, so "100" comes before
            // "200". A null or non-numeric starttime makes parseLong throw NumberFormatException,
            // which aborts the whole sort.
            return Long.compare(Long.parseLong(starttime), Long.parseLong(another.starttime));
        }
    }
}
