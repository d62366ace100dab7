/*
 * Response holder for a list of entries, each holding fid, title, icon, isgroup, url and key
 * strings. Every field is stored as text, including isgroup, so callers must parse values
 * themselves.
 */
package com.letv.bbs.bean;

import java.util.List;

public class CateGoriesBean {

    public List<CateGories> data;
    public String msg;
    public String ret;

    public class CateGories{

        public String fid;
        public String title;
        public String icon;
        public String isgroup;
        public String url;
        public String key;

        @Override
        public String toString() {
            return "CateGories [fid=" + fid + ", title=" + title + ", icon="
                    + icon + ", isgroup=" + isgroup + ", url=" + url + ", key="
                    + key + "]";
        }

    }

}
