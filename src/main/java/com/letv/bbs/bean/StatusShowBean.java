/*
 * Holds the detail of one status post: StatusShow carries author fields, the message, a comment
 * count, a product string, two image arrays and allowdel and judged flags. Judgelist, declared
 * beside it, holds an id, icon, name and count. Both nested types are non-static and Serializable,
 * so each instance is tied to an enclosing StatusShowBean.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 查看二级动态详情
 */
public class StatusShowBean {

    public String msg;
    public String ret;
    public StatusShow data;

    public class Judgelist implements Serializable {
        public String jid;
        public String icon;
        public String jname;
        public String num;

        @Override
        public String toString() {
            return "Judgelist{" +
                    "jid='" + jid + '\'' +
                    ", icon='" + icon + '\'' +
                    ", jname='" + jname + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }

    public class StatusShow implements Serializable{

        public String stid;
        public String uid;
        public String username;
        public String avatar;
        /**动态头像框*/
        public String avatar_frame;
        public String timestamp;
        public boolean allowdel;
        /**
         * images and images_preview are separate arrays; toString prints them with
         * Arrays.toString, so their contents, or null, appear instead of array identities.
         */
        public String[] images;
        public String[] images_preview;
        public String message;
        public String comments;

        public String product;
        /**
         * judged and allowdel are booleans, yet toString wraps them in quotes like the String
         * fields.
         */
        public boolean judged;

        @Override
        public String toString() {
            return "StatusShow{" +
                    "stid='" + stid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", allowdel='" + allowdel + '\'' +
                    ", images='" + Arrays.toString(images) + '\'' +
                    ", images_preview='" + Arrays.toString(images_preview) + '\'' +
                    ", message='" + message + '\'' +
                    ", comments='" + comments + '\'' +
                    ", product='" + product + '\'' +
                    ", judged='" + judged + '\'' +
                    '}';
        }
    }
}
