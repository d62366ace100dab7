/*
 * Holds an answer whose data items are RecUsersBean.RecUsers entries, beside ret and msg.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * The users recommended for private messages.
 */
public class PmRecommendBean {

    public String ret;

    public String msg;

    public List<RecUsersBean.RecUsers> data;
}
