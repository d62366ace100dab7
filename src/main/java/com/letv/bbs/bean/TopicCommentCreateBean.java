/*
 * Response whose data is a list of created-comment entries, each holding a single cid string shown
 * by toString, next to ret and msg.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class TopicCommentCreateBean {
    public String ret;
    public String msg;
    public List<TopicCommentCreate> data;

    public class TopicCommentCreate implements Serializable{
        public String cid;

        @Override
        public String toString() {
            return "TopicCommentCreate{" +
                    "cid='" + cid + '\'' +
                    '}';
        }
    }
}
