/*
 * Plain data holder for a report record, with a public id, URL and creation time.
 */
package com.letv.component.datastatistics.bean;

public class ReportInfo {

    public ReportInfo(String id, String url, long createTime) {
        this.id = id;
        this.url = url;
        this.createtime = createTime;
    }
    public ReportInfo() {
    }

    public String id;
    public String url;
    public long createtime;

}
