/*
 * Response holder for a list of Serializable entries, each holding fid, fname and pinyin strings;
 * toString prints all three values in quotes.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class CityListBean {

    public List<CityList> data;
    public String msg;
    public String ret;

    public class CityList implements Serializable{

        public String fid;
        public String fname;
        public String pinyin;

        @Override
        public String toString() {
            return "CityList{" +
                    "fid='" + fid + '\'' +
                    ", fname='" + fname + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }

}
