package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * Followed user shown inside a feed entry; level and groupid are strings.
 */
public class UserFeedsBean$Followlist implements Serializable {
    public String username;
    public String avatar;
    public String bio;
    public String level;
    public String uid;
    public String groupid;

    @Override
    public String toString() {
        return "Followlist{" +
                "username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", bio='" + bio + '\'' +
                ", level='" + level + '\'' +
                ", uid='" + uid + '\'' +
                ", groupid='" + groupid + '\'' +
                '}';
    }
}
