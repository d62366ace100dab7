/*
 * Response holder with ret, msg and a list of entries, each holding catid, catname and groupnum
 * strings.
 */
package com.letv.bbs.bean;

import java.util.List;

public class CateBean {

    public List<Cate> data;
    public String msg;
    public String ret;

    public class Cate{
        public String catid;
        public String catname;
        public String groupnum;
    }
}
