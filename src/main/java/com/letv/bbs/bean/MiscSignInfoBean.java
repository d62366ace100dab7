/*
 * Holds an answer whose data is a SignInfo with two int counts and a url. SignInfo is not
 * Serializable.
 */
package com.letv.bbs.bean;

/**
 * The user's sign-in points.
 */
public class MiscSignInfoBean {

    public String ret;

    public String msg;

    public SignInfo data;

    public static class SignInfo {
        /** Days signed in. */
        public int total;

        /**
         * An int, so it reads as 0 when the answer leaves it out.
         */
        public int lecoin;

        /** The daily check-in page. */
        public String url;
    }
}
