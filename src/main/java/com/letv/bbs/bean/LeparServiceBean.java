/*
 * Holds an answer whose data is a list of LeparService entries, each an id, a title and an isClick
 * flag.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The services a shop can offer.
 */
public class LeparServiceBean {

    public String ret;

    public String msg;

    public List<LeparService> data;

    public static class LeparService implements Serializable {

        public String id;

        public String title;

        /**
         * Defaults to false when the answer does not carry it.
         */
        public boolean isClick;
    }
}
