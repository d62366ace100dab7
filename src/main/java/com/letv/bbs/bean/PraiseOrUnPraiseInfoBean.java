/*
 * Holds an answer whose data carries a single praises count as a String.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * A thread's praise count after praising or unpraising.
 */
public class PraiseOrUnPraiseInfoBean {

    public String ret;

    public String msg;

    public PraiseOrUnPraiseInfo data;

    public static class PraiseOrUnPraiseInfo implements Serializable {

        /**
         * A String, so it must be parsed before any arithmetic, for example "15".
         */
        public String praises;
    }
}
