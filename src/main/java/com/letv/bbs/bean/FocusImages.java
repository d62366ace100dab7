/*
 * Holds an answer whose data is a list of FocusImage items, each a thread id, a title, an image
 * and a url.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The focus pictures at the top of a list.
 */
public class FocusImages {

    public String ret;

    public String msg;

    public List<FocusImage> data;

    /**
     * Serializable, so one picture entry can be passed on by itself.
     */
    public static class FocusImage implements Serializable {

        public String tid;

        public String title;

        public String image;

        public String url;
    }
}
