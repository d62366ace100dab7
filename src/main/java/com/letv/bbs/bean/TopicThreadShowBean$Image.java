package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * One image attached to a thread; its debug text is labelled Userlist.
 */
public class TopicThreadShowBean$Image implements Serializable {
    public String picid;
    public String images;

    @Override
    public String toString() {
        return "Userlist{" +
                "picid='" + picid + '\'' +
                ", images='" + images + '\'' +
                '}';
    }
}
