package com.letv.bbs.bean;

import java.util.List;

/**
 * Here ret is an int, while every other wrapper uses a String.
 */
public class UserGroupsBean {
    public int ret;
    public String msg;
    public List<UserGroupsBean$UserGroups> data;
}
