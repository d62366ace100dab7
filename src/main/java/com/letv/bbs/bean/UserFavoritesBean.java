/*
 * Carries a ret/msg pair and a list of UserFavorites, each an item described by id and idtype plus
 * subject, author, product, date, comment count, group id and images.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;

import java.util.List;

public class UserFavoritesBean {
    public String ret;
    public String msg;
    public List<UserFavorites> data;

    public static class UserFavorites implements Serializable {
        public String uid;
        public String avatar;
        public String subject;
        public String id;
        public String idtype;
        public String username;
        public String product;
        public String dateline;
        /**
         * comments and groupid are ints, so an absent value reads as 0 rather than null.
         */
        public int comments;
        public int groupid;
        /**
         * Stored as an array, so toString uses Arrays.toString: an empty array prints as '[]' and
         * a null one as 'null'.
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
}
