/*
 * Holds an answer whose data carries two counts, newprompt and newprompt2, both as strings.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * How many notices are new.
 */
public class NoticeSumBean {

    public String ret;

    public String msg;

    public NoticeSum data;

    public static class NoticeSum implements Serializable {

        public String newprompt;

        public String newprompt2;
    }
}
