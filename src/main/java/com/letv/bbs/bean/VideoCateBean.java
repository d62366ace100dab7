/*
 * Holds a video-category response: ret and msg around a list of VideoCate entries, each a catid
 * and catname pair printed by toString.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频分类
 */
public class VideoCateBean {
    public String ret;
    public List<VideoCate> data;
    public String msg;
    public class VideoCate implements Serializable
    {
        public String catid;
        public String catname;

        @Override
        public String toString() {
            return "VideoCate{" +
                    "catid='" + catid + '\'' +
                    ", catname='" + catname + '\'' +
                    '}';
        }
    }
}
