/*
 * Holds an answer whose data is a PmCheck with one boolean flag, isnew.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Whether there are new private messages.
 */
public class PmCheckBean {

    public String ret;

    public String msg;

    public PmCheck data;

    public static class PmCheck implements Serializable {

        /**
         * Defaults to false when the answer carries no value.
         */
        public boolean isnew;
    }
}
