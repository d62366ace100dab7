package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Category entry returned for an edit, with its id and name.
 */
public class TopicThreadEditBean$TopicThreadEdit implements Serializable {
    public String catid;
    public String catname;

    @Override
    public String toString() {
        return "TopicThreadEdit{" +
                "catid='" + catid + '\'' +
                ", catname='" + catname + '\'' +
                '}';
    }
}
