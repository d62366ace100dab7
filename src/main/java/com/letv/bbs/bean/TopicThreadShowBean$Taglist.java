package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Tag attached to a thread, holding id and name only.
 */
public class TopicThreadShowBean$Taglist implements Serializable {
    public String tagid;
    public String name;

    @Override
    public String toString() {
        return "Taglist{" +
                "tagid='" + tagid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
