/*
 * Response whose data holds a single scid, printed by toString, next to ret and msg strings.
 */
package com.letv.bbs.bean;

public class SentenceCreateBean {
    public String ret;
    public String msg;
    public SentenceCreate data;

    public class SentenceCreate {
        public String scid;

        @Override
        public String toString() {
            return "SentenceCreate{" +
                    "scid='" + scid + '\'' +
                    '}';
        }
    }
}
