/*
 * Holds one video's play and praise figures: ret and msg around a VideoShow payload. Unlike
 * VideoListBean.VideoList, duration and comments are Strings here, while vid, views and replies
 * are ints. Values therefore cannot be moved directly between the two types.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * 视频播放量、点赞数量
 */
public class VideoShowBean {
    public String ret;
    public VideoShow data;
    public String msg;
    public class VideoShow implements Serializable
    {
        public int vid;
        public String vname;
        public String duration;
        public String cover;
        public String dispatch;
        public int views;
        public int replies;
        public String comments;
        /**
         * allowdel and judged default to false when absent; toString prints all ten fields.
         */
        public boolean allowdel;
        public boolean judged;

        @Override
        public String toString() {
            return "VideoShow{" +
                    "vid='" + vid + '\'' +
                    ", vname='" + vname + '\'' +
                    ", duration='" + duration + '\'' +
                    ", cover='" + cover + '\'' +
                    ", dispatch='" + dispatch + '\'' +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", comments='" + comments + '\'' +
                    ", allowdel='" + allowdel + '\'' +
                    ", judged='" + judged + '\'' +
                    '}';
        }
    }
}
