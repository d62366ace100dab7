/*
 * Response holder with ret, msg and a data object that carries a single cid string.
 */
package com.letv.bbs.bean;

public class CommonCommentCreateBean {

    public CommonCommentCreate data;
    public String msg;
    public String ret;

    public class CommonCommentCreate {

        public String cid;

        @Override
        public String toString() {
            return "CommonCommentCreate{" +
                    "cid='" + cid + '\'' +
                    '}';
        }
    }

}
