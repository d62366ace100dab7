/*
 * Response holder for a list of Serializable thread entries. Each entry carries ids, subject,
 * images, author, last-reply, view and praise data. Every field is stored as text except images, a
 * string array, and haspraised, a boolean.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CityThreadsBean {

    public List<CityThreads> data;
    public String msg;
    public String ret;

    public class CityThreads implements Serializable {

        public String fid;
        public String tid;
        public String subject;
        /**
         * Starts as null rather than an empty array; Arrays.toString in toString prints it as
         * null.
         */
        public String[] images = null;
        public String product;// 产品名
        public String liveid;// 直播明细号
        public String livestatus;// 直播状态
        public String summary;// 摘要
        public String authorid;// 楼主ID
        public String author;// 楼主username
        public String avatar;// 楼主头像
        public String avatar_frame;// 楼主头像框
        public String dateline;
        public String lastposter;// 最后回复人
        public String lastpost;// 最后回复时间
        public String views;// 浏览量
        public String replies;// 回复量
        public String praises_extra;// 点赞附加文字
        public String praises;// 点赞量
        /**
         * Left false, the Java default, when the parsed data does not set it.
         */
        public boolean haspraised;// 我是否点过赞

        @Override
        public String toString() {
            // Wraps even the array and the boolean in quotes, so every value in the output reads
            // as text.
            return "CityThreads{" +
                    "fid='" + fid + '\'' +
                    ", tid='" + tid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", images='" + Arrays.toString(images) + '\'' +
                    ", product='" + product + '\'' +
                    ", product='" + product + '\'' +
                    ", liveid='" + liveid + '\'' +
                    ", livestatus='" + livestatus + '\'' +
                    ", summary='" + summary + '\'' +
                    ", authorid='" + authorid + '\'' +
                    ", author='" + author + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", lastposter='" + lastposter + '\'' +
                    ", lastpost='" + lastpost + '\'' +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", praises='" + praises + '\'' +
                    ", haspraised='" + haspraised + '\'' +
                    ", avatar_frame='" + avatar_frame + '\'' +
                    '}';
        }
    }

}
