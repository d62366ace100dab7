package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Result of thread creation; ttid is the id of the new thread.
 */
public class TopicThreadCreateBean$TopicThreadCreate implements Serializable {
    public String ttid;

    @Override
    public String toString() {
        return "TopicThreadCreate{" +
                "ttid='" + ttid + '\'' +
                '}';
    }
}
