/*
 * Holds a list of recommended activity entries next to ret and msg strings; each entry carries a
 * title, image and url plus a start and end value.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class RecActivitiesBean {
    public List<RecActivities> data;
    public String msg;
    public String ret;

    public class RecActivities implements Serializable {
        public String title;
        public String image;
        public String url;
        /**
         * starttime and endtime are ints, unlike the String fields beside them; toString still
         * prints them inside quotes.
         */
        public int starttime;
        public int endtime;

        @Override
        public String toString() {
            return "RecActivities{" +
                    "title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", url='" + url + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", endtime='" + endtime + '\'' +
                    '}';
        }
    }
}
