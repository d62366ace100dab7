/*
 * Response holder for a two-level list. Each top entry has catid, catname and groupnum plus its
 * own list of child entries. Each child has id fields, an icon, a banner and counts, all stored as
 * strings.
 */
package com.letv.bbs.bean;

import java.util.List;

public class CateListBean {

    public List<CateList> data;
    public String msg;
    public String ret;

    public class CateList{

        public String catid;
        public String catname;
        public String groupnum;
        public List<ChildCate> list;

        public class ChildCate{
            public String fup;
            public String fname;
            public String fid;
            public String icon;
            public String posts;
            public String banner;
            public String membernum;
            public String todayposts;
            public String threads;
        }
    }
}
