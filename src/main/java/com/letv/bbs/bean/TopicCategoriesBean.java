/*
 * Holds a list of topic categories, each just a catid and catname; the non-static, Serializable
 * TopicCategories entries print both through toString.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class TopicCategoriesBean {
    public String ret;
    public String msg;
    public List<TopicCategories> data;

    public class TopicCategories implements Serializable{
        public String catid;
        public String catname;

        @Override
        public String toString() {
            return "TopicCategories{" +
                    "catid='" + catid + '\'' +
                    ", catname='" + catname + '\'' +
                    '}';
        }
    }
}
