package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Feed entry; objtype and action together describe what happened to objid.
 */
public class UserFeedsBean$UserFeeds implements Serializable {
    public String feedid;
    public String uid;
    public String username;
    public String avatar;
    public String avatar_frame;
    public String objtype;
    public String objid;
    public String title;
    public String action;
    public String product;
    public int comments;
    public List<String> images;
    public String dateline;
    public UserFeedsBean$Objlist objlist;
    /**
     * groupid is a string here, but an int in the fans, follows and favourites beans.
     */
    public String groupid;
    public List<UserFeedsBean$Followlist> followlist;

    @Override
    public String toString() {
        return "UserFeeds{" +
                "feedid='" + feedid + '\'' +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", objtype='" + objtype + '\'' +
                ", objid='" + objid + '\'' +
                ", title='" + title + '\'' +
                ", action='" + action + '\'' +
                ", product='" + product + '\'' +
                ", comments='" + comments + '\'' +
                ", images='" + images + '\'' +
                ", dateline='" + dateline + '\'' +
                ", objlist='" + objlist + '\'' +
                ", groupid='" + groupid + '\'' +
                ", followlist='" + followlist + '\'' +
                ", avatar_frame='" + avatar_frame + '\'' +
                '}';
    }
}
