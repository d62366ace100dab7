/*
 * Holds an answer whose data is a list of HotCate entries, each a forum id, a name, an icon and a
 * url.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The hot forum categories.
 */
public class HotCateBean {

    public String ret;

    public String msg;

    public List<HotCate> data;

    /**
     * Serializable, so one category can be passed on by itself.
     */
    public static class HotCate implements Serializable {

        public String fid;

        public String fname;

        public String icon;

        public String url;
    }
}
