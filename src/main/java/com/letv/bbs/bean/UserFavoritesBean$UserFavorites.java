package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Favourite item; idtype tells what kind of object id refers to.
 */
public class UserFavoritesBean$UserFavorites implements Serializable {
    public String uid;
    public String avatar;
    public String subject;
    public String id;
    public String idtype;
    public String username;
    public String product;
    public String dateline;
    public int comments;
    public int groupid;
    /**
     * Arrays.toString in toString prints "null" for a missing array.
     */
    public String[] images;

    @Override
    public String toString() {
        return "UserFavorites{" +
                "uid='" + uid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", subject='" + subject + '\'' +
                ", id='" + id + '\'' +
                ", idtype='" + idtype + '\'' +
                ", username='" + username + '\'' +
                ", product='" + product + '\'' +
                ", dateline='" + dateline + '\'' +
                ", comments='" + comments + '\'' +
                ", groupid='" + groupid + '\'' +
                ", images='" + Arrays.toString(images) + '\'' +
                '}';
    }
}
