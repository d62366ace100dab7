package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * One reaction option on a thread; jid is numeric while num is a string.
 */
public class TopicThreadShowBean$Judgelist implements Serializable {
    public int jid;
    public String jname;
    public String icon;
    public String num;

    @Override
    public String toString() {
        return "Judgelist{" +
                "jid='" + jid + '\'' +
                ", jname='" + jname + '\'' +
                ", icon='" + icon + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
