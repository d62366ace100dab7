package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of fans, plus ret and msg.
 */
public class UserFansBean {
    public String ret;
    public String msg;
    public List<UserFansBean$UserFans> data;
}
