/*
 * Response whose data carries one cid string, shown by toString, alongside msg and ret.
 */
package com.letv.bbs.bean;

public class StatusCommentCreateBean {

    public String msg;
    public String ret;
    public StatusCommentCreate data;

    public class StatusCommentCreate {
        public String cid;

        @Override
        public String toString() {
            return "StatusCommentCreate{" +
                    "cid='" + cid + '\'' +
                    '}';
        }
    }
}
