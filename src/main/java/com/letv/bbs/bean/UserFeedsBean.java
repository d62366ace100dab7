package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of feed entries, plus ret and msg.
 */
public class UserFeedsBean {
    public String ret;
    public String msg;
    public List<UserFeedsBean$UserFeeds> data;
}
