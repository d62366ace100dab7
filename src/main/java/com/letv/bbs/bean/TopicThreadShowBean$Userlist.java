package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Author statistics shown on a thread, plus whether the viewer follows the author.
 */
public class TopicThreadShowBean$Userlist implements Serializable {
    public int threads;
    public int statuses;
    public int fans;
    public boolean followed;

    @Override
    public String toString() {
        return "Userlist{" +
                "threads='" + threads + '\'' +
                ", statuses='" + statuses + '\'' +
                ", fans='" + fans + '\'' +
                ", followed='" + followed + '\'' +
                '}';
    }
}
