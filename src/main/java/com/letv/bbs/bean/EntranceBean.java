/*
 * Holds an answer whose data is a list of Entrance items, each a title, an image and a url string.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The entrances of the home page.
 */
public class EntranceBean {

    public String ret;

    public String msg;

    public List<Entrance> data;

    /**
     * Serializable, so a single entrance can be handed on apart from the list answer.
     */
    public static class Entrance implements Serializable {

        public String title;

        public String image;

        public String url;
    }
}
