/*
 * Holds a video-comment list: ret and msg around a list of VideoComments. Each entry keeps its
 * ids, author, content, replied-to user, praise count and timestamp as Strings, plus the praised
 * and allowdel booleans. toString lists all twelve fields.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * 视频评论
 */
public class VideoCommentsBean {
    public String ret;
    public List<VideoComments> data;
    public String msg;
    /**
     * Inner class, so constructing it directly needs an enclosing VideoCommentsBean instance.
     */
    public class VideoComments
    {


        public String cid;
        public String uid;
        public String username;
        public String avatar;
        public String content;
        public String replieduid;
        public String replieduname;
        /**
         * praised and allowdel default to false when unset, while praises is a count kept as a
         * String.
         */
        public boolean praised;
        public String praises;
        public boolean allowdel;
        public String timestamp;
        public String avatar_frame;

        @Override
        public String toString() {
            return "VideoComments{" +
                    "cid='" + cid + '\'' +
                    ",uid='" + uid+'\'' +
                    ",username='" + username+'\'' +
                    ", avatar='" + avatar + '\'' +
                    ",content='" + content + '\'' +
                    ",replieduid='" + replieduid + '\'' +
                    ",replieduname='" + replieduname + '\'' +
                    ",praised='" + praised + '\'' +
                    ",praises='" + praises + '\'' +
                    ",allowdel='" + allowdel + '\'' +
                    ",timestamp='" + timestamp + '\'' +
                    ",avatar_frame='" + avatar_frame + '\'' +
                    '}';
        }
    }
}
