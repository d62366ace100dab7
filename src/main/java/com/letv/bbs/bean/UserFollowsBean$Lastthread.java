package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Latest thread of a followed user; its debug text is labelled Thread.
 */
public class UserFollowsBean$Lastthread implements Serializable {
    public String subject;
    public String dateline;

    @Override
    public String toString() {
        return "Thread{" +
                "subject='" + subject + '\'' +
                ", dateline='" + dateline + '\'' +
                '}';
    }
}
