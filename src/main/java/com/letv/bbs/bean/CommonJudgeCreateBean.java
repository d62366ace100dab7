/*
 * Response holder whose one data object carries jrid and commentid strings; that object is
 * Serializable, and its toString prints both ids in quotes.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class CommonJudgeCreateBean {

    public CommonJudgeCreate data;
    public String msg;
    public String ret;

    public class CommonJudgeCreate implements Serializable {

        public String jrid;
        public String commentid;

        @Override
        public String toString() {
            return "CommonJudgeCreate{" +
                    "jrid='" + jrid + '\'' +
                    ", commentid='" + commentid + '\'' +
                    '}';
        }
    }

}
