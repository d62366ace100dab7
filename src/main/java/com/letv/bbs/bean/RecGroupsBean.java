/*
 * Holds a list of group entries next to ret and msg strings, each entry keeping its id, name,
 * counts, level, icon, description and url as Strings.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class RecGroupsBean {
    public String ret;
    public String msg;
    public List<RecGroups> data;

    /**
     * Non-static inner class, so every RecGroups instance keeps a reference to an enclosing
     * RecGroupsBean; counts such as threads and membernum stay Strings and need parsing before
     * arithmetic.
     */
    public class RecGroups implements Serializable{
        public String fid;
        public String fname;
        public String threads;
        public String membernum;
        public String level;
        public String icon;
        public String description;
        public String url;

        @Override
        public String toString() {
            return "RecGroups{" +
                    "fid='" + fid + '\'' +
                    ", fname='" + fname + '\'' +
                    ", threads='" + threads + '\'' +
                    ", membernum='" + membernum + '\'' +
                    ", level='" + level + '\'' +
                    ", icon='" + icon + '\'' +
                    ", description='" + description + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
