/*
 * Holds the result of creating a video comment: ret and msg around a payload whose only field is
 * the new comment's cid.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * 视频评论创建
 */
public class VideoCommentCreateBean {
    public String ret;
    public VideoCommentCreate data;
    public String msg;
    public class VideoCommentCreate implements Serializable
    {
        public String cid;

        @Override
        public String toString() {
            return "VideoCommentCreate{" +
                    "cid='" + cid + '\'' +
                    '}';
        }
    }
}
