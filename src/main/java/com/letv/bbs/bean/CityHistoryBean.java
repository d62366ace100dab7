/*
 * Response holder for a list of Serializable entries, each a fid and fname pair, whose toString
 * prints both values in quotes.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class CityHistoryBean {

    public List<CityHistory> data;
    public String msg;
    public String ret;

    public class CityHistory implements Serializable {

        public String fid;
        public String fname;

        @Override
        public String toString() {
            return "CityHistory{" +
                    "fid='" + fid + '\'' +
                    ", fname='" + fname + '\'' +
                    '}';
        }
    }

}
