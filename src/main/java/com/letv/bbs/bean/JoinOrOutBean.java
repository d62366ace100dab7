/*
 * Holds the answer to a group membership change, whose data holds membernum as a String.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * The answer to joining or leaving a group: its new member count.
 */
public class JoinOrOutBean {

    public String ret;

    public String msg;

    public JoinOrOut data;

    public static class JoinOrOut implements Serializable {

        /**
         * A String here, whereas GroupShow.membernum is an int, so it must be parsed before it can
         * replace that count.
         */
        public String membernum;
    }
}
