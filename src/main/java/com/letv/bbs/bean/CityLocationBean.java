/*
 * Response holder for one Serializable entry rather than a list, a single fid and fname pair;
 * toString prints both values in quotes.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class CityLocationBean {

    public CityLocation data;
    public String msg;
    public String ret;

    public class CityLocation implements Serializable {

        public String fid;
        public String fname;

        @Override
        public String toString() {
            return "CityLocation{" +
                    "fid='" + fid + '\'' +
                    ", fname='" + fname + '\'' +
                    '}';
        }
    }

}
