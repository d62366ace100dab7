/*
 * Holds a video-list response: ret and msg around a list of VideoList entries. Each entry has ids,
 * name, duration, cover, counts and a judged flag, plus arrays of Judgelist and Commentlist
 * entries and one Recextra. Judgelist is Comparable so that its entries can be sorted by their num
 * count. All holders are inner classes and Serializable. Each has a toString that prints its
 * fields, with the arrays expanded element by element.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 视频列表
 */
public class VideoListBean {
    public String ret;
    public List<VideoList> data;
    public String msg;

    public class VideoList implements Serializable
    {
        public int vid;
        public String vname;
        public int duration;
        public String cover;
        public String dispatch;
        /**
         * Arrays rather than lists, so toString uses Arrays.toString to print their elements; a
         * null array prints as null.
         */
        public Judgelist[] judgelist;
        public Commentlist[] commentlist;
        /**
         * Single object, printed through Recextra.toString.
         */
        public Recextra recextra;
        public int views;
        public int comments;
        public boolean judged;

        @Override
        public String toString() {
            return "VideoList{" +
                    "vid='" + vid + '\'' +
                    ", vname='" + vname + '\'' +
                    ", duration='" + duration + '\'' +
                    ", cover='" + cover + '\'' +
                    ", views='" + views + '\'' +
                    ", comments='" + comments + '\'' +
                    ", dispatch='" + dispatch + '\'' +
                    ", judgelist='" + Arrays.toString(judgelist) + '\'' +
                    ", commentlist='" + Arrays.toString(commentlist) + '\'' +
                    ", recextra='" + recextra + '\'' +
                    ", judged='" + judged + '\'' +
                    '}';
        }
    }

    /**
     * A comment entry embedded in a video item, with ids and names as Strings.
     */
    public class Commentlist implements Serializable
    {
        public String cid;
        public String uid;
        public String username;
        public String replieduid;
        public String replieduname;
        public String content;

        @Override
        public String toString() {
            return "Commentlist{" +
                    "cid='" + cid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", replieduid='" + replieduid + '\'' +
                    ", replieduname='" + replieduname + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Comparable so that arrays or lists of Judgelist can be sorted by num.
     */
    public class Judgelist implements Serializable,Comparable<Judgelist>
    {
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

        /**
         * Orders entries by num parsed as an int, smallest first. For num "12" against "5" the
         * result is 7, which is positive, so "12" sorts after "5". Integer.parseInt throws
         * NumberFormatException when either num is null or not a decimal integer, so sorting fails
         * on such entries.
         */
        @Override
        public int compareTo(Judgelist judgelist) {
            int comResult = Integer.parseInt(this.num) - Integer.parseInt(judgelist.num);
            return comResult;
        }
    }

    /**
     * Holds the two strings reid and key; toString prints both.
     */
    public class Recextra implements Serializable
    {
        public String reid;
        public String key;

        @Override
        public String toString() {
            return "Recextra{" +
                    "reid='" + reid + '\'' +
                    ", key='" + key + '\'' +
                    '}';
        }
    }
}
