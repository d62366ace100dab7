/*
 * Wraps the ret and msg strings around a single TopicThreadCreate whose only content is ttid,
 * printed for a ttid of 5 as TopicThreadCreate{ttid='5'}.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class TopicThreadCreateBean {
    public String ret;
    public String msg;
    public TopicThreadCreate data;

    public static class TopicThreadCreate implements Serializable {
        public String ttid;

        @Override
        public String toString() {
            return "TopicThreadCreate{" +
                    "ttid='" + ttid + '\'' +
                    '}';
        }
    }
}
