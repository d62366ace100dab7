/*
 * Holds a user's image-gallery response: ret and msg around a UserImages payload. The payload
 * holds a list of Iageslist entries (id, image, num) plus a separate list of preview strings. Both
 * holders are inner, non-static classes, so creating one directly needs an enclosing
 * UserImagesBean instance.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户主页图片相关
 */
public class UserImagesBean {
    public String ret;
    public UserImages data;
    public String msg;

    /**
     * toString prints both lists through List.toString, so each image entry appears through
     * Iageslist.toString and a null list appears as null.
     */
    public class UserImages implements Serializable {
        public List<Iageslist> images_list;
        public List<String> images_preview;
        @Override
        public String toString() {
            return "UserImages{" +
                    "images_list='" + images_list + '\'' +
                    ", images_preview='" + images_preview + '\'' +
                    '}';
        }
    }
    public class Iageslist implements Serializable
    {
        public int id;
        public String image;
        public int num;

        @Override
        public String toString() {
            return "UserImages{" +
                    "id='" + id + '\'' +
                    ", image='" + image + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }
}
