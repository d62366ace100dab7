/*
 * Response holder: ret and msg strings plus a list of ads, each with image, title and url.
 */
package com.letv.bbs.bean;

import java.util.List;

public class ADBean {
    public List<AD> data;
    public String msg;
    public String ret;

    public class AD{
        public String image;
        public String title;
        public String url;
    }
}
