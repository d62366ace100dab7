package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Category entry returned after a delete, with its id and name.
 */
public class TopicThreadDeleteBean$TopicThreadDelete implements Serializable {
    public String catid;
    public String catname;

    @Override
    public String toString() {
        return "TopicThreadDelete{" +
                "catid='" + catid + '\'' +
                ", catname='" + catname + '\'' +
                '}';
    }
}
