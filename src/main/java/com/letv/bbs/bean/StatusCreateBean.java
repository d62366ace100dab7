/*
 * Response whose data carries one stid string, shown by toString, alongside msg and ret.
 */
package com.letv.bbs.bean;

public class StatusCreateBean {

    public String msg;
    public String ret;
    public StatusCreate data;

    public class StatusCreate {
        public String stid;

        @Override
        public String toString() {
            return "StatusCreate{" +
                    "stid='" + stid + '\'' +
                    '}';
        }
    }
}
