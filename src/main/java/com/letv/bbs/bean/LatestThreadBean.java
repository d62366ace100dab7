/*
 * Holds an answer whose items are LatestThread, which adds nothing to HotThreadBean.HotThread but
 * its own type name.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * Latest threads.
 */
public class LatestThreadBean {

    public String ret;

    public String msg;

    public List<LatestThread> data;

    public static class LatestThread extends HotThreadBean.HotThread {
    }
}
