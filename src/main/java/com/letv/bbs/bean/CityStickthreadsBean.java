/*
 * Response holder for a list of Serializable thread entries, each with tid, typename, typeid,
 * subject and displayorder. All five fields are text, including typeid and displayorder, so any
 * ordering needs a numeric parse. toString prints each value in quotes.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class CityStickthreadsBean {

    public List<CityStickthreads> data;
    public String msg;
    public String ret;

    public class CityStickthreads implements Serializable {

        public String tid;
        public String typename;
        public String typeid;
        public String subject;
        public String displayorder;

        @Override
        public String toString() {
            return "CityStickthreads{" +
                    "tid='" + tid + '\'' +
                    ", typename='" + typename + '\'' +
                    ", typeid='" + typeid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", displayorder='" + displayorder + '\'' +
                    '}';
        }
    }

}
