/*
 * Response holder with ret, msg and a data object that carries a single id string.
 */
package com.letv.bbs.bean;

public class CommonCreateIdBean {

    public CommonCreateId data;
    public String msg;
    public String ret;

    public class CommonCreateId {

        public String id;

        @Override
        public String toString() {
            return "CommonCommentCreate{" +
                    "id='" + id + '\'' +
                    '}';
        }
    }

}
