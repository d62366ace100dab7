package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of followed users, plus ret and msg.
 */
public class UserFollowsBean {
    public String ret;
    public String msg;
    public List<UserFollowsBean$UserFollows> data;
}
