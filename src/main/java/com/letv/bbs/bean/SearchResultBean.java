/*
 * Wraps search results as a count string plus a list of entries, each with a type, rid, title and
 * dateline, next to ret and msg.
 */
package com.letv.bbs.bean;

import java.util.List;

public class SearchResultBean {
    public String ret;
    public String msg;
    public SearchData data;

    public class SearchData {
        public String count;
        public List<SearchResult> list;
    }

    public class SearchResult {
        public String type;
        public String rid;
        public String title;
        public String dateline;
    }
}
