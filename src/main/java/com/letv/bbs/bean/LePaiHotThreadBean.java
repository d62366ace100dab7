/*
 * Holds an answer whose items are LePaiHotThread, a type that only renames
 * HotThreadBean.HotThread.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * Hot photo and live threads.
 */
public class LePaiHotThreadBean {

    public String ret;

    public String msg;

    public List<LePaiHotThread> data;

    public static class LePaiHotThread extends HotThreadBean.HotThread {
    }
}
