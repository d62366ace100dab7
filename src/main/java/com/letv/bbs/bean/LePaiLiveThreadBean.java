/*
 * Holds an answer whose items are LePaiLiveThread, a type that only renames
 * HotThreadBean.HotThread.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * Live threads.
 */
public class LePaiLiveThreadBean {

    public String ret;

    public String msg;

    public List<LePaiLiveThread> data;

    public static class LePaiLiveThread extends HotThreadBean.HotThread {
    }
}
