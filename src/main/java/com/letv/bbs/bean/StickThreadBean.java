/*
 * Holds a list of pinned thread entries, each with a tid, subject and displayorder string.
 */
package com.letv.bbs.bean;

import java.util.List;

public class StickThreadBean {
    public String msg;
    public String ret;
    public List<ChildThread> data;

    public class ChildThread {
        public String tid;
        public String subject;
        public String displayorder;
    }
}
